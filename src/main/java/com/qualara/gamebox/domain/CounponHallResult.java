/*
 * Paged coupon hall: c holds page numbers and ListsBeanX games, each with its own list of
 * ListsBean coupons. Lists nest two deep, so a page of games carries every coupon of each game.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class CounponHallResult {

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
         * Outer list of games; the X suffix only sets this type apart from the inner ListsBean.
         */
        private List<ListsBeanX> lists;
        private int now_page;
        private int total_page;

        public List<ListsBeanX> getLists() {
            return lists;
        }

        public int getNow_page() {
            return now_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public static class ListsBeanX {

            /**
             * The game id is an int, while the coupon's own id is a string.
             */
            private int id;
            private String pic1;
            private String gamename;
            private String typeword;
            private String gamesize;
            private String downloadnum;
            private List<ListsBean> lists;

            public int getId() {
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

            public String getGamesize() {
                return gamesize;
            }

            public String getDownloadnum() {
                return downloadnum;
            }

            public List<ListsBean> getLists() {
                return lists;
            }

            public static class ListsBean {

                private String id;
                /**
                 * gid is an int, the same type as the outer game id, while the coupon's id stays a
                 * string.
                 */
                private int gid;
                /**
                 * coupon_money and pay_money are strings, and as text "100" sorts before "20", so
                 * parse both before comparing.
                 */
                private String coupon_money;
                private String pay_money;
                private String name;
                private String time;

                public String getId() {
                    return id;
                }

                public int getGid() {
                    return gid;
                }

                public String getCoupon_money() {
                    return coupon_money;
                }

                public String getPay_money() {
                    return pay_money;
                }

                public String getName() {
                    return name;
                }

                public String getTime() {
                    return time;
                }
            }
        }
    }
}
