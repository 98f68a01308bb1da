/*
 * Serves only as the holder of the nested CBean, which MallExchangeResult uses for its rows; the
 * outer class has no fields.
 */
package com.qualara.gamebox.domain;

public class MallResult {


    /**
     * Each row has a gid, image, name, price and quantity, all strings without setters.
     */
    public static class CBean {

        private String gid;
        private String image;
        private String name;
        private String price;
        private String quantity;

        public String getGid() {
            return gid;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }
    }
}
