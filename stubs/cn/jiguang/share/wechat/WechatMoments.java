/*
 * Plain stand-in for JShare (cn.jiguang.share), written for this project: the name of the WechatMoments
 * platform, as JShareInterface takes it.
 */
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
