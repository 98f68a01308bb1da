/*
 * Read-only update answer holding strings a and b and a CBean with version, download_url and text
 * strings.
 */
package com.qualara.gamebox.domain;

public class UpdateResult {

    private String a;
    private String b;
    private CBean c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public CBean getC() {
        return c;
    }

    /**
     * Null until filled, so check it before reading the version.
     */
    public static class CBean {

        /**
         * A raw string, so compare versions by parsing their parts. As text, "1.10" sorts before
         * "1.9".
         */
        private String version;
        private String download_url;
        private String text;

        public String getVersion() {
            return version;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getText() {
            return text;
        }
    }
}
