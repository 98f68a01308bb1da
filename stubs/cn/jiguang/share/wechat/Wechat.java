/*
 * Plain stand-in for JShare (cn.jiguang.share), written for this project: the name of the Wechat
 * platform, as JShareInterface takes it.
 */
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
