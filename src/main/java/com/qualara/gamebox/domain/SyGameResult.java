/*
 * Models one page of a game listing: the current page number, the total page count and the entries
 * on that page. It is a plain bean whose field names match the JSON keys, which Gson binds by
 * name. The one exception is abstractX, mapped through @SerializedName. Fields whose keys are
 * missing stay at their defaults: 0 for the page numbers and null for lists and strings.
 */
package com.qualara.gamebox.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyGameResult {

    /**
     * Page numbers as sent by the server; together with total_page they let a caller tell whether
     * more pages remain.
     */
    private int now_page;
    private int total_page;
    /**
     * Null rather than empty when the reply has no "lists" key, so callers must check before
     * iterating.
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
     * One game entry. Every value is a String, including numeric-looking ones such as downloadnum,
     * gamesize and box_discount, so any arithmetic or formatting is left to the code that reads
     * them.
     */
    public static class ListsBean {

        private String id;
        /**
         * "abstract" is a reserved word in Java, so the field is named abstractX and this
         * annotation binds the JSON key "abstract" to it.
         */
        @SerializedName("abstract")
        private String abstractX;
        private String pic1;
        private String downloadnum;
        private String welfare;
        private String gamename;
        private String gamesize;
        private String content;
        private String apkname;
        private String ios_apkname;
        private String excerpt;
        private String box_discount;
        private String gameDownUrl;
        private String weburl;
        private String cellAbstract;
        private String score;  //评分
        /**
         * The only list-typed field; it stays null when the key is absent.
         */
        private List<String> fuli;
        private String lastid;
        private String gid;
        private String slide_pic;
        private String typeword;

        public String getTypeword() {
            return typeword;
        }

        public void setTypeword(String typeword) {
            this.typeword = typeword;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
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

        public String getGamesize() {
            return gamesize;
        }

        public void setGamesize(String gamesize) {
            this.gamesize = gamesize;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getApkname() {
            return apkname;
        }

        public void setApkname(String apkname) {
            this.apkname = apkname;
        }

        public String getIos_apkname() {
            return ios_apkname;
        }

        public void setIos_apkname(String ios_apkname) {
            this.ios_apkname = ios_apkname;
        }

        public String getExcerpt() {
            return excerpt;
        }

        public void setExcerpt(String excerpt) {
            this.excerpt = excerpt;
        }

        public String getBox_discount() {
            return box_discount;
        }

        public void setBox_discount(String box_discount) {
            this.box_discount = box_discount;
        }

        public String getGameDownUrl() {
            return gameDownUrl;
        }

        public void setGameDownUrl(String gameDownUrl) {
            this.gameDownUrl = gameDownUrl;
        }

        public String getWeburl() {
            return weburl;
        }

        public void setWeburl(String weburl) {
            this.weburl = weburl;
        }

        public String getCellAbstract() {
            return cellAbstract;
        }

        public void setCellAbstract(String cellAbstract) {
            this.cellAbstract = cellAbstract;
        }

        /**
         * Exposes the "abstract" value under the field's Java name.
         */
        public String getAbstractX() {
            return abstractX;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getLastid() {
            return lastid;
        }

        public void setLastid(String lastid) {
            this.lastid = lastid;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getSlide_pic() {
            return slide_pic;
        }

        public void setSlide_pic(String slide_pic) {
            this.slide_pic = slide_pic;
        }

        public List<String> getFuli() {
            return fuli;
        }

        public void setFuli(List<String> fuli) {
            this.fuli = fuli;
        }

    }
}
