/*
 * Plain stand-in for JShare (cn.jiguang.share), written for this project: the name of the QQ
 * platform, as JShareInterface takes it.
 */
package cn.jiguang.share.qqmodel;

public class QQ {
    public static final String Name = "QQ";
}
