/*
 * Pairs a flag with a path, both fixed by the constructor since neither has a setter, so changing
 * a cell means building a new instance.
 */
package com.qualara.gamebox.domain;

/**
 * One cell of a photo picker grid: flag 1 is the "add" cell, flag 2 a chosen photo at path.
 */
public class DealsellPhotoBean {

    private int flag;
    private String path;

    public DealsellPhotoBean(int flag, String path) {
        this.flag = flag;
        this.path = path;
    }

    public int getFlag() {
        return flag;
    }

    public String getPath() {
        return path;
    }
}
