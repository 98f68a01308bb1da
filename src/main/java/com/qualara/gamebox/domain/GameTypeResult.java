/*
 * Holds a list of CBean types, each a name with a selected flag.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class GameTypeResult {

    private String a;
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {

        private String name;
        /**
         * selected starts false and only setSelected changes it, so nothing here clears the other
         * beans when one is selected.
         */
        private boolean selected;

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
