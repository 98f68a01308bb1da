/*
 * Holds a list of CBean entries. Each is a gamename with a nested GameinfoBean that repeats the
 * gamename and adds pic1, box_discount, typeword and a fuli list of strings.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class FilterGameBean {

    private String a;
    private String b;
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {

        private String gamename;
        private GameinfoBean gameinfo;

        public String getGamename() {
            return gamename;
        }

        public GameinfoBean getGameinfo() {
            return gameinfo;
        }

        /**
         * Its gamename is read separately from the outer CBean's gamename, so the two can differ
         * if they are filled from different values.
         */
        public static class GameinfoBean {

            private String gamename;
            private String pic1;
            private String box_discount;
            private String typeword;
            private List<String> fuli;

            public String getGamename() {
                return gamename;
            }

            public String getPic1() {
                return pic1;
            }

            /**
             * box_discount is a string, so a caller that needs a number must parse it and handle
             * values that don't parse.
             */
            public String getBox_discount() {
                return box_discount;
            }

            public String getTypeword() {
                return typeword;
            }

            public List<String> getFuli() {
                return fuli;
            }
        }
    }
}
