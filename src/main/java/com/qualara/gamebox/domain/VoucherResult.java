/*
 * Read-only voucher page holding a string a and a CBean with paging counters and a list of
 * ListsBean entries, each with a gamename and a money string.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class VoucherResult {

    private String a;
    private CBean c;

    public String getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {

        /**
         * Null until filled, so check it before iterating.
         */
        private List<ListsBean> lists;
        /**
         * Both counters default to 0 when absent.
         */
        private int now_page;
        private int total_page;

        public List<ListsBean> getLists() {
            return lists;
        }

        public int getNow_page() {
            return now_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public static class ListsBean {

            private String gamename;
            /**
             * An unparsed string, so parse it before any arithmetic.
             */
            private String money;

            public String getGamename() {
                return gamename;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
