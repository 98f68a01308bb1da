/*
 * Plain stand-in for JShare (cn.jiguang.share), written for this project: the name of the QZone
 * platform, as JShareInterface takes it.
 */
package cn.jiguang.share.qqmodel;

public class QZone {
    public static final String Name = "QZone";
}
