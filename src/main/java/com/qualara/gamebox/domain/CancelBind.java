/*
 * Read-only holder for one string value, b, with no other logic.
 */
package com.qualara.gamebox.domain;

public class CancelBind {

    private String b;

    public String getB() {
        return b;
    }
}
