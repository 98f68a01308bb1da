/*
 * Read-only holder of three strings, start_time, servername and servestop, each kept unparsed;
 * with no setters, only reflection or this class can fill them.
 */
package com.qualara.gamebox.domain;

public class NewServerResult {

    private String start_time;
    private String servername;
    private String servestop;

    public String getStart_time() {
        return start_time;
    }

    public String getServername() {
        return servername;
    }

    public String getServestop() {
        return servestop;
    }
}
