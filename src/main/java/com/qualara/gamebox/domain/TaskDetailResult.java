/*
 * Read-only task detail under c. CBean holds gameid, gamename and pic, a fuli list, and people,
 * timeString, taskString, score, rule and finished, all as strings.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class TaskDetailResult {

    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private String gameid;
        private String gamename;
        private String pic;
        /**
         * Null until filled, not empty, so check it before iterating.
         */
        private List<String> fuli;
        /**
         * Counts and flags such as people, score and finished stay strings, so compare them as
         * text or parse them first.
         */
        private String people;
        private String timeString;
        private String taskString;
        private String score;
        private String rule;
        private String finished;

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic() {
            return pic;
        }

        public List<String> getFuli() {
            return fuli;
        }

        public String getPeople() {
            return people;
        }

        public String getTimeString() {
            return timeString;
        }

        public String getTaskString() {
            return taskString;
        }

        public String getScore() {
            return score;
        }

        public String getRule() {
            return rule;
        }

        public String getFinished() {
            return finished;
        }
    }
}
