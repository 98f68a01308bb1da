/*
 * A row for a sectioned list adapter: either a game entry built from a Game, or a header or time
 * row carrying a text. isHeader() overrides the library's flag and tells the adapter which kind of
 * row this is.
 */
package com.qualara.gamebox.domain;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class ServerList extends JSectionEntity {
    private boolean isHeader;
    private String time;
    private boolean isTime;

    private ServiceListResult.Server.Game game;

    public ServerList(ServiceListResult.Server.Game game) {
        this.game = game;
    }

    public ServerList(boolean isHeader, String time, boolean isTime) {
        this.isHeader = isHeader;
        this.time = time;
        this.isTime = isTime;
    }


    /**
     * Same as the three-argument constructor with isTime false.
     */
    public ServerList(boolean isHeader, String s) {
        this.isHeader = isHeader;
        this.time = s;
        this.isTime = false;

    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ServiceListResult.Server.Game getGame() {
        return game;
    }

    public void setGame(ServiceListResult.Server.Game game) {
        this.game = game;
    }

    public boolean isTime() {
        return isTime;
    }

    /**
     * Overloads setTime(String) but sets the isTime flag, not the time text.
     */
    public void setTime(boolean time) {
        isTime = time;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
