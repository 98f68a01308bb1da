/*
 * Lists the same 30 data binding property ids, under the same names and numbers as
 * com.chad.library.BR, so an id taken from either class refers to the same property.
 */
package com.qualara.gamebox;

public class BR {
    /**
     * Id 0 is the data binding id for "all properties changed", not a real field.
     */
    public static final int _all = 0;
    public static final int avatar = 1;
    public static final int clickListener = 2;
    public static final int collect = 3;
    public static final int data = 4;
    public static final int exp = 5;
    public static final int fans = 6;
    public static final int game = 7;
    public static final int gameList = 8;
    public static final int gameName = 9;
    public static final int getgood = 10;
    public static final int gold = 11;
    public static final int good = 12;
    public static final int height = 13;
    public static final int isH5 = 14;
    public static final int isHot = 15;
    public static final int is_good = 16;
    public static final int iscollect = 17;
    public static final int isgood = 18;
    public static final int level = 19;
    public static final int listener = 20;
    public static final int login = 21;
    public static final int login2 = 22;
    public static final int money = 23;
    public static final int nicename = 24;
    public static final int read = 25;
    public static final int supermemberlevel = 26;
    public static final int uinfo = 27;
    public static final int url = 28;
    /**
     * The ids end at 29 with no gaps, each following the ASCII order of its name.
     */
    public static final int width = 29;
}
