/*
 * One game entry with id, pic1, name and h5 strings, all read-only through getters.
 */
package com.qualara.gamebox.domain;

public class ChangeGameResult {

    private String id;
    private String pic1;
    private String gamename;
    private String h5;

    public String getId() {
        return id;
    }

    public String getPic1() {
        return pic1;
    }

    public String getGamename() {
        return gamename;
    }

    public String getH5() {
        return h5;
    }
}
