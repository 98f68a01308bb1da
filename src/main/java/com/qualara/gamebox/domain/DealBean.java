/*
 * Paged deal list: a string a plus a CBean with page numbers and ListsBean rows, each holding id,
 * two pictures, game name, title, prices, hint, an int sell and a time string.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class DealBean {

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

            private String id;
            /**
             * pic1 and gamepic are separate picture strings; a row can carry either one, both or
             * neither.
             */
            private String pic1;
            private String gamepic;
            private String gamename;
            private String title;
            /**
             * prices is a string, so sorting rows by it as text would put "100" before "20"; parse
             * before ordering.
             */
            private String prices;
            private String hint;
            /**
             * sell is the only int in the row and defaults to 0 when absent, while the other
             * fields stay null.
             */
            private int sell;
            private String time;

            public String getId() {
                return id;
            }

            public String getPic1() {
                return pic1;
            }

            public String getGamepic() {
                return gamepic;
            }

            public String getGamename() {
                return gamename;
            }

            public String getTitle() {
                return title;
            }

            public String getPrices() {
                return prices;
            }

            public String getHint() {
                return hint;
            }

            public int getSell() {
                return sell;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
