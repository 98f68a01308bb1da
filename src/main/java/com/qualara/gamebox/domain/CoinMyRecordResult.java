/*
 * Paged record list: c holds the current page, the page count and ListsBean rows, each with int
 * qid and id plus picture, title, qishu, time, my_num, flag and treasure strings.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class CoinMyRecordResult {

    private String a;
    private CBean c;

    public String getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {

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

            /**
             * qid and id are separate ints, both 0 when missing, so a 0 cannot be told apart from
             * an absent value.
             */
            private int qid;
            private int id;
            private String index_big_pic;
            private String title;
            private String qishu;
            private String time;
            private String my_num;
            /**
             * flag and treasure are raw strings with no decoding here, so "1" and "01" are
             * distinct to any string comparison.
             */
            private String flag;
            private String treasure;

            public int getQid() {
                return qid;
            }

            public int getId() {
                return id;
            }

            public String getIndex_big_pic() {
                return index_big_pic;
            }

            public String getTitle() {
                return title;
            }

            public String getQishu() {
                return qishu;
            }

            public String getTime() {
                return time;
            }

            public String getMy_num() {
                return my_num;
            }

            public String getFlag() {
                return flag;
            }

            public String getTreasure() {
                return treasure;
            }
        }
    }
}
