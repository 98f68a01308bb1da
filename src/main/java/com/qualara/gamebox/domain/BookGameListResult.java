/*
 * Paged list of games: c holds a CBean with the current page, the page count and ListsBean
 * entries, each with id, picture, name, type word and status strings.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class BookGameListResult {

    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private List<ListsBean> lists;
        /**
         * Both page fields default to 0 when absent, so a check like now_page < total_page finds
         * no next page for an empty result.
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

            private String id;
            private String pic1;
            private String gamename;
            private String typeword;
            private String status;

            public String getId() {
                return id;
            }

            public String getPic1() {
                return pic1;
            }

            public String getGamename() {
                return gamename;
            }

            public String getTypeword() {
                return typeword;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
