/*
 * Read-only model of a list c of CBean rows, each with gid, h5, gamename, image, amount, date,
 * money, time, uptime, state and ext_pt strings. CBean implements MultiItemEntity, so a multi-type
 * adapter from the same library can choose each row's layout from getItemType.
 */
package com.qualara.gamebox.domain;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RebateResult {

    /**
     * Null, not empty, until filled, so check it before iterating.
     */
    private List<CBean> c;

    public List<CBean> getC() {
        return c;
    }

    public static class CBean implements MultiItemEntity {

        /**
         * This is the only field with a setter. It stays 0 until it is set, so callers that mix
         * row kinds must assign it before handing rows to an adapter.
         */
        private int itemType;
        private String gid;
        private String h5;
        private String gamename;
        private String image;
        /**
         * Amounts, dates and times are unparsed strings, so summing or sorting them needs
         * conversion first.
         */
        private String user_amount;
        private String date;
        private String addition;
        private String money;
        private String time;
        private String uptime;
        private String state;
        private String ext_pt;

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getGid() {
            return gid;
        }

        public String getH5() {
            return h5;
        }

        public String getGamename() {
            return gamename;
        }

        public String getImage() {
            return image;
        }

        public String getUser_amount() {
            return user_amount;
        }

        public String getDate() {
            return date;
        }

        public String getAddition() {
            return addition;
        }

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }

        public String getUptime() {
            return uptime;
        }

        public String getState() {
            return state;
        }

        public String getExt_pt() {
            return ext_pt;
        }
    }
}
