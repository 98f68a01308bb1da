/*
 * Plain stand-in for JShare (cn.jiguang.share), written for this project: a
 * sharing platform by name, as a PlatActionListener is told it.
 */
package cn.jiguang.share.android.api;

public class Platform {
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 3;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
