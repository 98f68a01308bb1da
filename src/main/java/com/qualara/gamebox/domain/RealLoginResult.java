/*
 * Read-only login answer holding strings a and b and a nested CBean with id, username, nicename
 * and avatar strings.
 */
package com.qualara.gamebox.domain;

public class RealLoginResult {

    private String a;
    private String b;
    /**
     * Stays null unless filled, so check it before reading any CBean field.
     */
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

        private String id;
        private String username;
        private String nicename;
        private String avatar;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getNicename() {
            return nicename;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
