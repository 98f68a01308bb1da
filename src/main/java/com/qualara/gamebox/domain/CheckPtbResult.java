/*
 * Wraps a single gold value, kept as a string, in a nested CBean under c.
 */
package com.qualara.gamebox.domain;

public class CheckPtbResult {

    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private String gold;

        public String getGold() {
            return gold;
        }
    }
}
