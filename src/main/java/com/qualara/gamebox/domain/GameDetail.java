/*
 * Holds the full detail of one game. A CBean carries ids, names, image and url strings, text, a
 * float score average and int counts, plus nested beans for a video list, photos and vip levels.
 * The outer class and every nested bean implement Serializable, so the whole tree can be written
 * with Java serialization. VipBean also implements MultiItemEntity, so a multi-type list adapter
 * can show vip rows by item type.
 */
package com.qualara.gamebox.domain;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class GameDetail implements Serializable {

    private CBean c;

    public CBean getC() {
        return c;
    }

    /**
     * This class must stay Serializable, because serializing GameDetail also serializes this
     * field; a nested class that isn't Serializable would throw NotSerializableException at write
     * time.
     */
    public static class CBean implements Serializable {

        private String id;
        private String gamename;
        private String pic1;
        private String picheader;
        private String h5;
        private String typeword;
        private String downloadnum;
        private String gamesize;
        private String gamenotice;
        private String excerpt;
        private String weburl;
        private String openurl;
        private String apkname;
        /**
         * scoreavg is a float, while scorenumbertotal and the other counts are ints that read 0
         * when never filled.
         */
        private float scoreavg;
        private int scorenumbertotal;
        private int coupon_total;
        private int coupon_num;
        private int video;
        private int commentsnum;
        private int dealnum;
        private int asknum;
        private int answernum;
        private int game_hit;
        /**
         * fuli, photo and vip read null, not empty, when never filled, so callers must check them
         * before iterating.
         */
        private List<String> fuli;
        /**
         * videolists is a single VideolistsBean holding one url, unlike photo, which is a list of
         * PhotoBean entries that each have their own url.
         */
        private VideolistsBean videolists;
        private List<PhotoBean> photo;
        /**
         * vipsummary is a single string kept apart from the vip list, so showing one doesn't
         * require the other.
         */
        private String vipsummary;
        private List<VipBean> vip;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public String getPicheader() {
            return picheader;
        }

        public String getH5() {
            return h5;
        }

        public String getTypeword() {
            return typeword;
        }

        public String getDownloadnum() {
            return downloadnum;
        }

        public String getGamesize() {
            return gamesize;
        }

        public String getGamenotice() {
            return gamenotice;
        }

        public String getExcerpt() {
            return excerpt;
        }

        public String getWeburl() {
            return weburl;
        }

        public String getOpenurl() {
            return openurl;
        }

        public String getApkname() {
            return apkname;
        }

        public float getScoreavg() {
            return scoreavg;
        }

        public int getScorenumbertotal() {
            return scorenumbertotal;
        }

        public int getCoupon_total() {
            return coupon_total;
        }

        public int getCoupon_num() {
            return coupon_num;
        }

        public int getVideo() {
            return video;
        }

        public int getCommentsnum() {
            return commentsnum;
        }

        public int getDealnum() {
            return dealnum;
        }

        public int getAsknum() {
            return asknum;
        }

        public int getAnswernum() {
            return answernum;
        }

        public int getGame_hit() {
            return game_hit;
        }

        public List<String> getFuli() {
            return fuli;
        }

        public VideolistsBean getVideolists() {
            return videolists;
        }

        public List<PhotoBean> getPhoto() {
            return photo;
        }

        public String getVipsummary() {
            return vipsummary;
        }

        public List<VipBean> getVip() {
            return vip;
        }

        public static class VideolistsBean implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class PhotoBean implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }
        }

        /**
         * getItemType fulfils MultiItemEntity, whose adapters choose a row layout by this value.
         * It reads 0 until setItemType is called, so a row that needs another layout must be set
         * before it reaches the adapter.
         */
        public static class VipBean implements Serializable, MultiItemEntity {

            private int itemType;
            private String viplevel;
            private String condition;

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getViplevel() {
                return viplevel;
            }

            public String getCondition() {
                return condition;
            }
        }
    }
}
