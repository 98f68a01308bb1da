/*
 * Read-only task list holding a string a and a list c of CBean tasks, each with id, tid, title,
 * content, excerpt, score and finished strings.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class TaskResult {

    private String a;
    /**
     * Null until filled, not empty, so check it before iterating.
     */
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {

        private String id;
        private String tid;
        private String title;
        private String content;
        private String excerpt;
        private String score;
        /**
         * A string, so a done check compares text rather than a boolean.
         */
        private String finished;

        public String getId() {
            return id;
        }

        public String getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getExcerpt() {
            return excerpt;
        }

        public String getScore() {
            return score;
        }

        public String getFinished() {
            return finished;
        }
    }
}
