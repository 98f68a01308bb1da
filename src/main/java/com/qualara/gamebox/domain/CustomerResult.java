/*
 * Wraps two strings, qq and tel, in a nested CBean under c, read through getters only.
 */
package com.qualara.gamebox.domain;

public class CustomerResult {

    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private String qq;
        private String tel;

        public String getQq() {
            return qq;
        }

        public String getTel() {
            return tel;
        }
    }
}
