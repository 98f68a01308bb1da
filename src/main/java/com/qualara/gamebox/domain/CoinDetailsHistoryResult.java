/*
 * Paged history list: c holds the current page, the page count and ListsBean rows, each with
 * avatar, qishu, nickname, treasure_time, num and treasure_code strings.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class CoinDetailsHistoryResult {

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
         * Page numbers are ints defaulting to 0, so a response without them reads as page 0 of 0.
         */
        private int now_page;
        private int total_page;
        private List<ListsBean> lists;

        public int getNow_page() {
            return now_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {

            private String avatar;
            private String qishu;
            private String nickname;
            private String treasure_time;
            /**
             * num is a string, so comparing values as text puts "12" below "9"; parse it before
             * any comparison or sum.
             */
            private String num;
            private String treasure_code;

            public String getAvatar() {
                return avatar;
            }

            public String getQishu() {
                return qishu;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTreasure_time() {
                return treasure_time;
            }

            public String getNum() {
                return num;
            }

            public String getTreasure_code() {
                return treasure_code;
            }
        }
    }
}
