/*
 * Read-only model under c. CBean holds fanli and box_content strings, plus lists of ListsBean
 * links (post_title, openurl), CardBean packs, CardpayBean packs, which inherit every CardBean
 * field, and CouponsBean entries with two money amounts and a time. Only CardBean.status has a
 * setter, so a card's state can be changed in place without reloading.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class WelfareResult {

    private String a;
    private CBean c;

    public String getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private String fanli;
        private String box_content;
        /**
         * Each of the four lists is null, not empty, until filled, so check each one before
         * iterating.
         */
        private List<ListsBean> lists;
        private List<CardBean> card;
        /**
         * CardpayBean is a CardBean, but List<CardpayBean> is not a List<CardBean> because generic
         * lists are invariant. Code taking List<CardBean> cannot take this list directly, though
         * each element can be passed as a CardBean.
         */
        private List<CardpayBean> cardpay;
        private List<CouponsBean> coupons;

        public String getFanli() {
            return fanli;
        }

        public String getBox_content() {
            return box_content;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public List<CardBean> getCard() {
            return card;
        }

        public List<CardpayBean> getCardpay() {
            return cardpay;
        }

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public static class ListsBean {

            private String post_title;
            private String openurl;

            public String getPost_title() {
                return post_title;
            }

            public String getOpenurl() {
                return openurl;
            }
        }

        public static class CardBean {

            private String id;
            private String name;
            private String card_image;
            private String excerpt;
            private String card_context;
            private String end_time;
            /**
             * A string, so parse it before comparing it with 0.
             */
            private String remain_num;
            /**
             * A string, so compare it with equals rather than ==. The setter also works on
             * CardpayBean entries through inheritance.
             */
            private String status;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCard_image() {
                return card_image;
            }

            public String getExcerpt() {
                return excerpt;
            }

            public String getCard_context() {
                return card_context;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getRemain_num() {
                return remain_num;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * A paid gift pack carries the same fields as a free one.
         */
        public static class CardpayBean extends CardBean {
        }

        public static class CouponsBean {

            private String id;
            /**
             * Both amounts are unparsed strings, so parse them before comparing or subtracting.
             */
            private String coupon_money;
            private String pay_money;
            private String time;

            public String getId() {
                return id;
            }

            public String getCoupon_money() {
                return coupon_money;
            }

            public String getPay_money() {
                return pay_money;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
