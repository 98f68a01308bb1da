/*
 * Plain stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer), written for this
 * project: knows the player that was started last and pauses it. No media is played.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {
    private static WeakReference<GSYBaseVideoPlayer> listener = new WeakReference<>(null);

    public static void setListener(GSYBaseVideoPlayer player) {
        listener = new WeakReference<>(player);
    }

    public static void onPause() {
        GSYBaseVideoPlayer player = listener.get();
        if (player != null) {
            player.onVideoPause();
        }
    }
}
