/*
 * Nested holder whose c field is a CBean with a nickname, two string amounts and a GameinfoBean
 * carrying a game name.
 */
package com.qualara.gamebox.domain;

public class AccountDetailResult {

    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private GameinfoBean gameinfo;
        private String nickname;
        /**
         * allsum and price are kept as strings, so any arithmetic on them needs parsing first.
         */
        private String allsum;
        private String price;

        public GameinfoBean getGameinfo() {
            return gameinfo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAllsum() {
            return allsum;
        }

        public String getPrice() {
            return price;
        }

        public static class GameinfoBean {

            private String gamename;

            public String getGamename() {
                return gamename;
            }
        }
    }
}
