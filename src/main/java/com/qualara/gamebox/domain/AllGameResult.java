/*
 * Models one page of a game list response: the current page number, the total number of pages and
 * the game entries of that page. Each entry carries the game's display fields, a flag for HTML5
 * games and an item type. Through MultiItemEntity, a multi-type list adapter reads that item type
 * to pick the row layout. Fields are matched to JSON keys by name, except the entry id, which also
 * accepts alternate keys. An entry can open its own game from a clicked view.
 */
package com.qualara.gamebox.domain;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.qualara.gamebox.util.Util;

import java.io.Serializable;
import java.util.List;

public class AllGameResult implements Serializable {

    /**
     * Both counters are kept as sent; nothing here checks that now_page stays at or below
     * total_page.
     */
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
     * Serializable like the outer class, so a whole page can be serialized. MultiItemEntity
     * exposes itemType to a multi-type adapter.
     */
    public static class ListsBean implements Serializable, MultiItemEntity {

        /**
         * Gson reads the id from whichever of id, gameid, gameId or gid is present. If several
         * appear, the last one read wins, so responses using any of these keys fill the same
         * field.
         */
        @SerializedName(value = "id", alternate = {"gameid", "gameId", "gid"})
        private String id;
        private String game_tag;
        /**
         * Only the value 1 marks an HTML5 game. gotoGame tests h5 == 1, so any other value,
         * including the default 0, counts as a normal game.
         */
        private int h5;
        private String typeword;
        private String gametype;
        private String pic1;
        private String pic4;
        /**
         * Kept as a String, so it is shown as sent and must be parsed before any numeric
         * comparison.
         */
        private String downloadnum;
        private String gamename;
        private String welfare;
        private String gamesize;
        private String content;
        private String gametype1;
        private String gametype2;
        private String scoreavg;
        private String weburl;
        private String apkname;
        private String ios_apkname;
        private String excerpt;
        private String box_discount;
        private String gameDownUrl;
        private String lastid;
        private List<String> fuli;
        private String updatetime;
        /**
         * Defaults to 0 unless the response has an itemType key or setItemType is called before
         * the adapter draws the row.
         */
        private int itemType;

        /**
         * Takes a View so it can be wired as a click handler, and uses the view only for its
         * Context. It does nothing when id is null or empty. Otherwise it opens the game with its
         * HTML5 flag, e.g. id "12" with h5 1 gives skipGame(context, "12", true).
         */
        public void gotoGame(View view) {
            if (!TextUtils.isEmpty(id)) {
                Util.skipGame(view.getContext(), id, h5 == 1);
            }
        }

        public String getGame_tag() {
            return game_tag;
        }

        public void setGame_tag(String game_tag) {
            this.game_tag = game_tag;
        }

        public int getH5() {
            return h5;
        }

        public void setH5(int h5) {
            this.h5 = h5;
        }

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

        public String getPic4() {
            return pic4;
        }

        public void setPic4(String pic4) {
            this.pic4 = pic4;
        }

        public String getDownloadnum() {
            return downloadnum;
        }

        public void setDownloadnum(String downloadnum) {
            this.downloadnum = downloadnum;
        }

        public String getGamename() {
            return gamename;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public String getWelfare() {
            return welfare;
        }

        public void setWelfare(String welfare) {
            this.welfare = welfare;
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

        public String getLastid() {
            return lastid;
        }

        public void setLastid(String lastid) {
            this.lastid = lastid;
        }

        public List<String> getFuli() {
            return fuli;
        }

        public void setFuli(List<String> fuli) {
            this.fuli = fuli;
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

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getScoreavg() {
            return scoreavg;
        }

        public void setScoreavg(String scoreavg) {
            this.scoreavg = scoreavg;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Required by MultiItemEntity; returns the stored itemType unchanged.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
