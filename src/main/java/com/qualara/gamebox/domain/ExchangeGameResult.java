/*
 * Holds a list of CBean options, each pairing a gamename with a string id.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class ExchangeGameResult {

    private String a;
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {

        private String gamename;
        private String id;

        public String getGamename() {
            return gamename;
        }

        public String getId() {
            return id;
        }

        /**
         * The game picker lists each option by its toString(), so it shows the game's name.
         */
        @Override
        public String toString() {
            // Returns gamename unchanged, so an option with a null gamename yields null instead of
            // text, and two games with the same name look alike.
            return gamename;
        }
    }
}
