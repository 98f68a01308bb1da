/*
 * Holds a list of CBean messages with nowpage and allnum counters. Each message has an id, title,
 * url, addtime, content and a status string.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class MessageResult {

    private String a;
    private String b;
    private List<CBean> c;
    /**
     * nowpage and allnum read 0 when never filled; unlike the other paged results here, they use
     * these names rather than now_page and total_page.
     */
    private int nowpage;
    private int allnum;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public List<CBean> getC() {
        return c;
    }

    public int getNowpage() {
        return nowpage;
    }

    public int getAllnum() {
        return allnum;
    }

    public static class CBean {

        private String id;
        private String title;
        private String url;
        private String status;
        private String addtime;
        private String content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getStatus() {
            return status;
        }

        /**
         * status is the only mutable field, so one message's status can change in place without
         * rebuilding the list.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getContent() {
            return content;
        }
    }
}
