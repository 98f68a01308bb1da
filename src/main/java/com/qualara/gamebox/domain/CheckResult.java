/*
 * Holds strings a and b plus a CBean with a real name and an id_card value, all read through
 * getters only.
 */
package com.qualara.gamebox.domain;

public class CheckResult {

    private String a;
    private String b;
    private CBean c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private String realname;
        private String id_card;

        public String getRealname() {
            return realname;
        }

        public String getId_card() {
            return id_card;
        }
    }
}
