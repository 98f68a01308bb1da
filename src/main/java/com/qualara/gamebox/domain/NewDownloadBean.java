/*
 * Read-only holder of three strings a, b and c; with no setters or constructor, only reflection or
 * this class can fill them.
 */
package com.qualara.gamebox.domain;

public class NewDownloadBean {

    private String a;
    private String b;
    private String c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }
}
