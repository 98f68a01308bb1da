/*
 * Carries the author's uid, avatar, nick and level, the gid and gamename, a title, pic1,
 * content_url, losttime and counters. comments_num, good, isgood, iscollect and isfocus can change
 * after loading, and each setter only assigns its own field. isGood, isCollect and isFocus each
 * return true only when their int is exactly 1.
 */
package com.qualara.gamebox.domain;

/**
 * 帖子详情的头部信息
 */
public class InvitationTop {

    private int id;
    private String uid;
    private String gid;
    private String avatar;
    private String pic1;
    private String nick;
    private String title;
    private String gamename;
    private String losttime;
    private int level;
    private String content_url;
    private int comments_num;
    private int good;
    private int isgood;
    /**
     * iscollect has a setter but no int getter, so it is read only through isCollect.
     */
    private int iscollect;
    private int isfocus;

    public int getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getGid() {
        return gid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPic1() {
        return pic1;
    }

    public String getNick() {
        return nick;
    }

    public String getTitle() {
        return title;
    }

    public String getGamename() {
        return gamename;
    }

    public String getLosttime() {
        return losttime;
    }

    public int getLevel() {
        return level;
    }

    public String getContent_url() {
        return content_url;
    }

    public int getComments_num() {
        return comments_num;
    }

    /**
     * The setter only assigns the field, so a caller that adds a comment must pass the new total,
     * for example 8 after 7.
     */
    public void setComments_num(int comments_num) {
        this.comments_num = comments_num;
    }

    public int getGood() {
        return good;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public int getIsgood() {
        return isgood;
    }

    public void setIsgood(int isgood) {
        this.isgood = isgood;
    }

    public boolean isGood() {
        return isgood == 1;
    }

    public void setIscollect(int iscollect) {
        this.iscollect = iscollect;
    }

    public boolean isCollect() {
        return iscollect == 1;
    }

    public int getIsfocus() {
        return isfocus;
    }

    public void setIsfocus(int isfocus) {
        this.isfocus = isfocus;
    }

    public boolean isFocus() {
        return isfocus == 1;
    }
}
