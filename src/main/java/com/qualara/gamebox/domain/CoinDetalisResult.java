/*
 * Detail of one item: a string a plus a CBean with detail_pic, title, qishu, num and total, all
 * strings.
 */
package com.qualara.gamebox.domain;

public class CoinDetalisResult {

    private String a;
    private CBean c;

    public String getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private String detail_pic;
        private String title;
        private String qishu;
        /**
         * num and total are both strings, so a ratio such as num "30" of total "100" needs both
         * parsed before dividing.
         */
        private String num;
        private String total;

        public String getDetail_pic() {
            return detail_pic;
        }

        public String getTitle() {
            return title;
        }

        public String getQishu() {
            return qishu;
        }

        public String getNum() {
            return num;
        }

        public String getTotal() {
            return total;
        }
    }
}
