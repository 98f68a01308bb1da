/*
 * Holds one comment reply: the author's uid, avatar, nick and level, the content, floor and
 * losttime, the toNick it answers, like counts and a layout type. floor, good, isgood, count and
 * type have setters, so a list can renumber or update a row in place; the rest are read-only.
 * isNeedReply and isGood turn toNick and isgood into booleans for the row.
 */
package com.qualara.gamebox.domain;

import android.text.TextUtils;

/**
 * 帖子评论的回复; InvitationComment extends it for a top-level comment.
 */
public class InvitationCommentReply {

    private int id;
    private String uid;
    private String avatar;
    private String nick;
    private String content;
    private int level;
    private int floor;
    private String losttime;
    private String toNick;
    private int good;
    private int isgood;
    private int count;
    /**
     * Picks the row layout: 0 is a top-level comment, any other value a reply, which is what
     * parsed replies are.
     */
    private int type = 1;

    public int getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public String getContent() {
        return content;
    }

    public int getLevel() {
        return level;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public String getLosttime() {
        return losttime;
    }

    public String getToNick() {
        return toNick;
    }

    /**
     * A reply names the user it answers only when the server sent that user's nick.
     */
    public boolean isNeedReply() {
        // TextUtils.isEmpty is true for null and for zero length, so either case gives false; any
        // nick with at least one character gives true.
        return !TextUtils.isEmpty(toNick);
    }

    public int getGood() {
        return good;
    }

    /**
     * Changes only the count, so toggling a like means calling setIsgood as well, or isGood and
     * the count disagree.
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
     * Only exactly 1 counts as liked; 0, 2 or -1 all return false.
     */
    public boolean isGood() {
        return isgood == 1;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
