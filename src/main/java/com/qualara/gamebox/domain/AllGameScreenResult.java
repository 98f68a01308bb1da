/*
 * Models one page of a filtered game list: the current page, the total pages and that page's
 * entries. Fields are matched to JSON keys by name with no alternates, so keys must match exactly.
 * Compared with AllGameResult entries, id is an int, h5 a String and scoreavg a float, and
 * game_hit is added. The two entry classes are separate types and can't stand in for each other.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class AllGameScreenResult {

    private int now_page;
    private int total_page;
    /**
     * Null when the response has no lists key, because unmatched fields keep their default value.
     */
    private List<ListsBean> lists;

    public int getNow_page() {
        return now_page;
    }

    public void setNow_page(int now_page) {
        this.now_page = now_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * Implements neither MultiItemEntity nor Serializable, so these entries can't feed a
     * multi-type adapter or be stored as Serializable as they stand.
     */
    public static class ListsBean {

        /**
         * An int id; a missing id reads as 0, which can't be told apart from a real id of 0.
         */
        private int id;
        private String pic1;
        private String downloadnum;
        private String gamename;
        private String welfare;
        private String game_tag;
        private String gamesize;
        private String updatetime;
        private String typeword;
        private String gametype;
        private String gametype1;
        private String gametype2;
        /**
         * A String here, so code that checks for an HTML5 game must compare text such as "1", not
         * the int 1.
         */
        private String h5;
        /**
         * An int count; a missing key reads as 0.
         */
        private int game_hit;
        private String weburl;
        /**
         * A float, so the score can be formatted or compared without parsing; a missing score
         * reads as 0.0.
         */
        private float scoreavg;
        private List<String> fuli;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPic1() {
            return pic1;
        }

        public void setPic1(String pic1) {
            this.pic1 = pic1;
        }

        public String getDownloadnum() {
            return downloadnum;
        }

        public void setDownloadnum(String downloadnum) {
            this.downloadnum = downloadnum;
        }

        public String getWelfare() {
            return welfare;
        }

        public void setWelfare(String welfare) {
            this.welfare = welfare;
        }

        public String getGamename() {
            return gamename;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public float getScoreavg() {
            return scoreavg;
        }

        public void setScoreavg(float scoreavg) {
            this.scoreavg = scoreavg;
        }

        public String getGame_tag() {
            return game_tag;
        }

        public void setGame_tag(String game_tag) {
            this.game_tag = game_tag;
        }

        public String getGamesize() {
            return gamesize;
        }

        public void setGamesize(String gamesize) {
            this.gamesize = gamesize;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getTypeword() {
            return typeword;
        }

        public void setTypeword(String typeword) {
            this.typeword = typeword;
        }

        public String getGametype() {
            return gametype;
        }

        public void setGametype(String gametype) {
            this.gametype = gametype;
        }

        public String getGametype1() {
            return gametype1;
        }

        public void setGametype1(String gametype1) {
            this.gametype1 = gametype1;
        }

        public String getGametype2() {
            return gametype2;
        }

        public void setGametype2(String gametype2) {
            this.gametype2 = gametype2;
        }

        public String getH5() {
            return h5;
        }

        public void setH5(String h5) {
            this.h5 = h5;
        }

        public int getGame_hit() {
            return game_hit;
        }

        public void setGame_hit(int game_hit) {
            this.game_hit = game_hit;
        }

        public String getWeburl() {
            return weburl;
        }

        public void setWeburl(String weburl) {
            this.weburl = weburl;
        }

        public List<String> getFuli() {
            return fuli;
        }

        public void setFuli(List<String> fuli) {
            this.fuli = fuli;
        }
    }
}
