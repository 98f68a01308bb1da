/*
 * Wraps a CBean whose only content is a code string; every field is read-only.
 */
package com.qualara.gamebox.domain;

public class GiftCode {

    private int a;
    private String b;
    private CBean c;

    public int getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private String code;

        public String getCode() {
            return code;
        }
    }
}
