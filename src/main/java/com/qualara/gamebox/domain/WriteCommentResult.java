/*
 * Read-only holder of strings a and b, without setters.
 */
package com.qualara.gamebox.domain;

public class WriteCommentResult {

    private String a;
    private String b;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }
}
