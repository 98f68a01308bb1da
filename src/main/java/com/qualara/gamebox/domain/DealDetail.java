/*
 * Detail of one deal: c holds a CBean combining a GameinfoBean for the game, a TransactionInfoBean
 * for the listing and a flag string. Both nested parts are read-only, so the result is only read
 * once filled. Any value is reached in three steps, such as
 * getC().getTransaction_info().getPrices(), and each step may return null.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class DealDetail {

    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private GameinfoBean gameinfo;
        private TransactionInfoBean transaction_info;
        /**
         * flag is a raw string with no decoding in this class.
         */
        private String flag;

        public GameinfoBean getGameinfo() {
            return gameinfo;
        }

        public TransactionInfoBean getTransaction_info() {
            return transaction_info;
        }

        public String getFlag() {
            return flag;
        }

        public static class GameinfoBean {

            private String id;
            private String pic1;
            private String gamename;
            private String gamesize;
            private String gametype;
            /**
             * device_type2 is kept under its own name next to gametype, as a plain string.
             */
            private String device_type2;

            public String getId() {
                return id;
            }

            public String getPic1() {
                return pic1;
            }

            public String getGamename() {
                return gamename;
            }

            public String getGamesize() {
                return gamesize;
            }

            public String getGametype() {
                return gametype;
            }

            public String getDevice_type2() {
                return device_type2;
            }
        }

        public static class TransactionInfoBean {

            private String id;
            /**
             * xiaohao_id is a string id separate from the listing's own id.
             */
            private String xiaohao_id;
            private String nickname;
            private String server;
            /**
             * prices and gathering are both strings, so a difference such as 100 minus 95 needs
             * both parsed first.
             */
            private String prices;
            private String gathering;
            private String title;
            private String describe;
            /**
             * secondary_code is held as plain text and returned as-is by its getter.
             */
            private String secondary_code;
            private String deviceinfo;
            private String time;
            private String day;
            private String hint;
            /**
             * The picture list has no initializer, so it stays null, not empty, when absent.
             */
            private List<String> pic;

            public String getId() {
                return id;
            }

            public String getXiaohao_id() {
                return xiaohao_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getServer() {
                return server;
            }

            public String getPrices() {
                return prices;
            }

            public String getGathering() {
                return gathering;
            }

            public String getTitle() {
                return title;
            }

            public String getDescribe() {
                return describe;
            }

            public String getSecondary_code() {
                return secondary_code;
            }

            public String getDeviceinfo() {
                return deviceinfo;
            }

            public String getTime() {
                return time;
            }

            public String getDay() {
                return day;
            }

            public String getHint() {
                return hint;
            }

            public List<String> getPic() {
                return pic;
            }
        }
    }
}
