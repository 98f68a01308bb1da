/*
 * Holds a list of CBean entries, each with an image, name, quantity, price and details, all
 * read-only strings.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class MallDetialResult {

    private String a;
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {

        private String image;
        private String name;
        /**
         * quantity and price are strings, so comparing or summing them needs parsing; a
         * non-numeric value would fail at that parsing step, not here.
         */
        private String quantity;
        private String price;
        private String details;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getPrice() {
            return price;
        }

        public String getDetails() {
            return details;
        }
    }
}
