/*
 * Wraps a CBean of three strings: number, money and bigword. Because number and money are strings,
 * any arithmetic on them needs parsing first.
 */
package com.qualara.gamebox.domain;

public class InvateResult {

    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private String number;
        private String money;
        private String bigword;

        public String getNumber() {
            return number;
        }

        public String getMoney() {
            return money;
        }

        public String getBigword() {
            return bigword;
        }
    }
}
