/*
 * Read-only model of a list of posts, where each PostsBean holds one post's id, post_title,
 * author, post_date and pic1 as strings.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class PastTopicResult {

    /**
     * Null until filled, not an empty list, so check it before iterating.
     */
    private List<PostsBean> posts;

    public List<PostsBean> getPosts() {
        return posts;
    }

    public static class PostsBean {

        private String id;
        private String post_title;
        private String author;
        /**
         * Kept as the raw string it arrives as, so sorting by date means parsing it first.
         */
        private String post_date;
        private String pic1;

        public String getId() {
            return id;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getAuthor() {
            return author;
        }

        public String getPost_date() {
            return post_date;
        }

        public String getPic1() {
            return pic1;
        }
    }
}
