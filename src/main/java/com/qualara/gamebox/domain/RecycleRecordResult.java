/*
 * Read-only model of one page of records under c. CBean carries now_page, total_page and a list of
 * ListsBean rows, each with id, username, gid, a status, pic1, time, gamename, nickname, title and
 * prices. Only status and status_str have setters, so code holding a row can change its shown
 * status in place without reloading the page.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class RecycleRecordResult {

    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {

        /**
         * Both counters default to 0 when absent, so a page of 0 out of 0 means nothing was
         * filled.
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

            private String id;
            private String username;
            private String gid;
            /**
             * status is numeric and status_str is its text. Neither setter updates the other, so
             * set both to keep them in step.
             */
            private int status;
            private String status_str;
            private String pic1;
            private String time;
            private String gamename;
            private String nickname;
            private String title;
            /**
             * Kept as an unparsed string, so parse it before any arithmetic.
             */
            private String prices;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getGid() {
                return gid;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatus_str() {
                return status_str;
            }

            public void setStatus_str(String status_str) {
                this.status_str = status_str;
            }

            public String getPic1() {
                return pic1;
            }

            public String getTime() {
                return time;
            }

            public String getGamename() {
                return gamename;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTitle() {
                return title;
            }

            public String getPrices() {
                return prices;
            }
        }
    }
}
