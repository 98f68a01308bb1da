/*
 * Holds one page of links: a list of ListsBean entries, each a post_title with its openurl,
 * alongside now_page and total_page.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class MessageNewsResult {

    private List<ListsBean> lists;
    /**
     * Both ints read 0 when never filled.
     */
    private int now_page;
    private int total_page;

    public List<ListsBean> getLists() {
        return lists;
    }

    public int getNow_page() {
        return now_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public static class ListsBean {

        private String post_title;
        private String openurl;

        public String getPost_title() {
            return post_title;
        }

        public String getOpenurl() {
            return openurl;
        }
    }
}
