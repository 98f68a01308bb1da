/*
 * Holds one response for a game's comment screen. A CBean groups the game's score average and five
 * score counts, a DatanewsBean list of titled links, and a CommentsBean page of comments. Each
 * comment row extends BaseObservable and marks good and isgood as bindable, so a data-bound layout
 * refreshes those two values when their setters run. Comment rows also carry a DataflagBean and a
 * list of ListscommentsBean replies.
 */
package com.qualara.gamebox.domain;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.qualara.gamebox.BR;

import java.util.List;

public class GameDtailsCommentResult {

    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private GameBean game;
        private DatanewsBean datanews;
        private CommentsBean comments;

        public GameBean getGame() {
            return game;
        }

        public DatanewsBean getDatanews() {
            return datanews;
        }

        public CommentsBean getComments() {
            return comments;
        }

        /**
         * Only the average and the five separate counts are stored, so any total is summed by the
         * caller, for example 4+1+0+2+3 = 10.
         */
        public static class GameBean {

            private float scoreavg;
            private int scorenumber1;
            private int scorenumber2;
            private int scorenumber3;
            private int scorenumber4;
            private int scorenumber5;

            public float getScoreavg() {
                return scoreavg;
            }

            public int getScorenumber1() {
                return scorenumber1;
            }

            public int getScorenumber2() {
                return scorenumber2;
            }

            public int getScorenumber3() {
                return scorenumber3;
            }

            public int getScorenumber4() {
                return scorenumber4;
            }

            public int getScorenumber5() {
                return scorenumber5;
            }
        }

        /**
         * gl reads null when never filled, so a screen with no linked posts must handle a null
         * list.
         */
        public static class DatanewsBean {

            private List<GlBean> gl;

            public List<GlBean> getGl() {
                return gl;
            }

            public static class GlBean {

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

        public static class CommentsBean {

            private List<ListsBean> lists;
            /**
             * now_page and total_page read 0 when never filled.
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

            public static class ListsBean extends BaseObservable {

                private int id;
                private String avatar;
                private String full_name;
                private String content;
                private String createtime;
                private int good;
                private int isgood;
                private DataflagBean dataflag;
                private List<ListscommentsBean> listscomments;

                public int getId() {
                    return id;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getFull_name() {
                    return full_name;
                }

                public String getContent() {
                    return content;
                }

                public String getCreatetime() {
                    return createtime;
                }

                @Bindable
                public int getGood() {
                    return good;
                }

                /**
                 * The setter assigns the field first and notifies after, so a bound view that
                 * re-reads on the notification sees the new value; swapping the order would show
                 * the old count.
                 */
                public void setGood(int good) {
                    this.good = good;
                    notifyPropertyChanged(BR.good);
                }

                @Bindable
                public int getIsgood() {
                    return isgood;
                }

                /**
                 * Each setter notifies only its own property, so a like toggle that changes both
                 * isgood and good must call both setters for both views to update.
                 */
                public void setIsgood(int isgood) {
                    this.isgood = isgood;
                    notifyPropertyChanged(BR.isgood);
                }

                public DataflagBean getDataflag() {
                    return dataflag;
                }

                public List<ListscommentsBean> getListscomments() {
                    return listscomments;
                }

                public static class DataflagBean {

                    private String fz;
                    private String pl;
                    private String qd;
                    private String th;

                    public String getFz() {
                        return fz;
                    }

                    public String getPl() {
                        return pl;
                    }

                    public String getQd() {
                        return qd;
                    }

                    public String getTh() {
                        return th;
                    }
                }

                /**
                 * Each reply holds only a full_name and content with no id, so replies can be told
                 * apart only by those two strings.
                 */
                public static class ListscommentsBean {

                    private String full_name;
                    private String content;

                    public String getFull_name() {
                        return full_name;
                    }

                    public String getContent() {
                        return content;
                    }
                }
            }
        }
    }
}
