/*
 * Searched user with id, avatar, nick and follow. isfocus can be set, but it is only read back as
 * a boolean.
 */
package com.qualara.gamebox.domain;

/**
 * 社区搜索到的用户
 */
public class User {

    private int id;
    private String avatar;
    private String nick;
    private String follow;
    private int isfocus;

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public String getFollow() {
        return follow;
    }

    public void setIsfocus(int isfocus) {
        this.isfocus = isfocus;
    }

    /**
     * Only the exact value 1 counts as focused, so 0, 2 or an unfilled field all give false.
     */
    public boolean isFocus() {
        return isfocus == 1;
    }
}
