/*
 * Read-only model of a list c of games. Each CBean carries gid, pic1, gamename, a fuli list of
 * strings and a list of XiaohaoBean entries, each holding an id, username and nickname.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class RecycleGameResult {

    private List<CBean> c;

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {

        private String gid;
        private String pic1;
        private String gamename;
        /**
         * Both lists are null, not empty, until filled, so check them before iterating.
         */
        private List<String> fuli;
        private List<XiaohaoBean> xiaohao;

        public String getGid() {
            return gid;
        }

        public String getPic1() {
            return pic1;
        }

        public String getGamename() {
            return gamename;
        }

        public List<String> getFuli() {
            return fuli;
        }

        public List<XiaohaoBean> getXiaohao() {
            return xiaohao;
        }

        /**
         * Holds only strings, so an id compared with other ids is compared as text.
         */
        public static class XiaohaoBean {

            private String id;
            private String username;
            private String nickname;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
