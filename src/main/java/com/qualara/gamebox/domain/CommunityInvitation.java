/*
 * One item of the community post list: ids, game, title, text, author details, counts and a list
 * of picture strings. Only the like count and like state can be changed after creation.
 */
package com.qualara.gamebox.domain;

import java.util.List;

/**
 * 社区帖子列表的一项
 */
public class CommunityInvitation {

    private int id;
    private String gameid;
    private String gamename;
    private String title;
    private String content;
    private String avatar;
    private String nick;
    private int level;
    private String losttime;
    private int comments_num;
    private int good;
    private int isgood;
    private List<String> pic;

    public int getId() {
        return id;
    }

    public String getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public int getLevel() {
        return level;
    }

    public String getLosttime() {
        return losttime;
    }

    public int getComments_num() {
        return comments_num;
    }

    public int getGood() {
        return good;
    }

    /**
     * A like toggle sets both fields, e.g. isgood 0 to 1 and good 4 to 5; nothing here keeps the
     * two in step.
     */
    public void setGood(int good) {
        this.good = good;
    }

    public int getIsgood() {
        return isgood;
    }

    public void setIsgood(int isgood) {
        this.isgood = isgood;
    }

    /**
     * Reads isgood as a flag: exactly 1 counts as liked, so 0, 2 or -1 all return false.
     */
    public boolean isGood() {
        return isgood == 1;
    }

    public List<String> getPic() {
        return pic;
    }
}
