/*
 * Holds the data for one apk download: its url, name, icon url, package name and id, plus a
 * priority that starts at 50 unless changed.
 */
package com.qualara.gamebox.domain;

import java.io.Serializable;

public class ApkModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public String url;
    public String name;
    public String iconUrl;
    public String packagename;
    public String id;
    public int priority = 50;
}
