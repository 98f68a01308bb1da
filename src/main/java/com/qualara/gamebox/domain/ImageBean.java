/*
 * Holds an image url; the three-argument constructor also records width and height, while the
 * one-argument constructor leaves both at 0.
 */
package com.qualara.gamebox.domain;

public class ImageBean {

    private String url;
    private int width;
    private int height;

    public ImageBean(String url) {
        this.url = url;
    }

    public ImageBean(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }
}
