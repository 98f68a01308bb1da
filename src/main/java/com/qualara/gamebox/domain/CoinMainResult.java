/*
 * Paged main list: c holds a CBean with page numbers and ListsBean rows, each with an int id and
 * index_big_pic, title, qishu, num and total strings.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class CoinMainResult {

    private String a;
    private CBean c;

    public String getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private List<ListsBean> lists;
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

            /**
             * id is an int here while list entries elsewhere in this package keep ids as strings,
             * so values need converting when passed between them.
             */
            private int id;
            private String index_big_pic;
            private String title;
            private String qishu;
            /**
             * num and total are strings; showing 30 of 100 as 30% means parsing both first.
             */
            private String num;
            private String total;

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

            public String getNum() {
                return num;
            }

            public String getTotal() {
                return total;
            }
        }
    }
}
