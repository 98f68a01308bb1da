/*
 * Read-only model of a server list. Each Server groups a list of Game entries under a code and a
 * startTime string, and each Game carries gid, pic1, gamename, typeword and servername. Because
 * the data nests two levels, list code walks the servers first and then each server's games.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class ServiceListResult {

    /**
     * Null until filled, so check it before walking it.
     */
    private List<Server> server;

    public List<Server> getServer() {
        return server;
    }

    public static class Server {

        private String code;
        private String startTime;
        /**
         * Also null until filled, so check it before iterating a server's games.
         */
        private List<Game> game;

        public String getCode() {
            return code;
        }

        public String getStartTime() {
            return startTime;
        }

        public List<Game> getGame() {
            return game;
        }

        public static class Game {

            private String gid;
            private String pic1;
            private String gamename;
            private String typeword;
            private String servername;

            public String getGid() {
                return gid;
            }

            public String getPic1() {
                return pic1;
            }

            public String getGamename() {
                return gamename;
            }

            public String getTypeword() {
                return typeword;
            }

            public String getServername() {
                return servername;
            }
        }
    }
}
