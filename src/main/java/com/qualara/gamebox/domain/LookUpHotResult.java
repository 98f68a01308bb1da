/*
 * Holds one game's id, gamename and pic1, with h5 as an int that reads 0 when never filled.
 */
package com.qualara.gamebox.domain;

public class LookUpHotResult {

    private String id;
    private int h5;
    private String gamename;
    private String pic1;

    public String getId() {
        return id;
    }

    public int getH5() {
        return h5;
    }

    public String getGamename() {
        return gamename;
    }

    public String getPic1() {
        return pic1;
    }
}
