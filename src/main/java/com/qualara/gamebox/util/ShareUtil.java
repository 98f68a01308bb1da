package com.qualara.gamebox.util;

import android.app.Activity;
import android.widget.Toast;

import com.qualara.gamebox.domain.ShareInfo;

import java.util.HashMap;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

/**
 * Shares a web page to a platform (QQ.Name, QZone.Name, Wechat.Name, WechatMoments.Name) through
 * JShare and tells the outcome in a toast.
 */
public class ShareUtil {

    public static void doShare(Activity activity, String platform, ShareInfo shareInfo) {
        ShareParams params = new ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(shareInfo.getTitle());
        params.setText(shareInfo.getDescribe());
        params.setUrl(shareInfo.getUrl());
        params.setImageUrl(shareInfo.getImgUrl());
        // JShare answers on its own thread.
        JShareInterface.share(platform, params, new PlatActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> data) {
                activity.runOnUiThread(() -> Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onError(Platform p, int action, int errorCode, Throwable error) {
                activity.runOnUiThread(() -> Toast.makeText(activity, "分享失败：" + error.getMessage(), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onCancel(Platform p, int action) {
                activity.runOnUiThread(() -> Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show());
            }
        });
    }
}
