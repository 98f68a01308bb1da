/*
 * Plain holder for three string values, a, b and c, each with a getter and a setter and no other
 * logic.
 */
package com.qualara.gamebox.domain;

public class ABCResult {

    private String a;
    private String b;
    private String c;

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }
}
