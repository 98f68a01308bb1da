/*
 * Adds no behaviour to the GSY standard video player. It only passes each of the three constructor
 * forms through, so it can be named in layouts and subclassed.
 */
package com.qualara.gamebox.view.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The app's video player: the standard GSY player, placed in layouts and extended by the video
 * list's player.
 */
public class WancmsStandardPlayer extends StandardGSYVideoPlayer {

    public WancmsStandardPlayer(Context context) {
        super(context);
    }

    public WancmsStandardPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The fullFlag argument is passed unchanged to the library's constructor.
     */
    public WancmsStandardPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }
}
