/*
 * Wraps a CBean page holding now_page, total_page and a list of ListsBean rows, each with
 * card_image, name, card_info and time strings.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class MyGift {

    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {

        /**
         * now_page and total_page read 0 when never filled and lists reads null, so a caller must
         * check lists before iterating.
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

            private String card_image;
            private String name;
            private String card_info;
            private String time;

            public String getCard_image() {
                return card_image;
            }

            public String getName() {
                return name;
            }

            public String getCard_info() {
                return card_info;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
