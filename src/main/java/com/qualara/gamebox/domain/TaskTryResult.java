/*
 * Read-only page of tasks under c. CBean carries people, page, totalPage and aa, a list of groups
 * in which each group is a list of AaBean tasks. AaBean implements MultiItemEntity, so a
 * multi-type adapter from that library can lay out rows by getItemType. itemType, title and
 * content have setters, so callers can tag and relabel rows after loading.
 */
package com.qualara.gamebox.domain;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TaskTryResult {

    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private String people;
        private int page;
        private int totalPage;
        /**
         * The nested lists keep the grouping as received. Showing them in one flat list means
         * walking each inner list in turn, and either level may be null until filled.
         */
        private List<List<AaBean>> aa;

        public String getPeople() {
            return people;
        }

        public int getPage() {
            return page;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<List<AaBean>> getAa() {
            return aa;
        }

        public static class AaBean implements MultiItemEntity {

            /**
             * Stays 0 until set, so code that mixes row kinds must assign it for every row.
             */
            private int itemType;
            private String tid;
            private String title;
            private String content;
            private String finished;
            private String pic;
            private String timeString;
            private String score;

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getTid() {
                return tid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getFinished() {
                return finished;
            }

            public String getPic() {
                return pic;
            }

            public String getTimeString() {
                return timeString;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
