/*
 * A video player that hides the back button, switches the hosting Activity to landscape fullscreen
 * on entry and back to portrait on exit, and can open fullscreen by itself once playback starts.
 * playInFullScreen turns on that automatic mode. In that mode setStateAndUi opens fullscreen when
 * the player reaches the playing state, and fullBackButton pauses playback and notifies
 * screenListener on the way back. Both window overrides cast the context to Activity, so the
 * player must live in one.
 */
package com.qualara.gamebox.view.video

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

class SubStandardVideoPlayer : StandardGSYVideoPlayer {
    constructor(context: Context?, fullFlag: Boolean?): super(context, fullFlag)
    constructor(context: Context?): super(context)
    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs)

    /**
     * When true, reaching the playing state outside fullscreen opens fullscreen, and leaving
     * fullscreen pauses playback.
     */
    var playInFullScreen: Boolean = false
    var screenListener: ScreenListener? = null

    override fun init(context: Context?) {
        super.init(context)
        backButton.visibility = View.GONE
        fullscreenButton.setOnClickListener {
            // Action bar and status bar are passed as false; the override below hides the window
            // chrome itself with FLAG_FULLSCREEN.
            startWindowFullscreen(it.context, false, false)
        }
        // Routes the fullscreen back action here, so the layout is cleared and, in automatic mode,
        // playback is paused.
        setBackFromFullScreenListener(this::fullBackButton)
    }

    fun fullBackButton(view: View) {
        clearFullscreenLayout()
        // Playback is paused and the listener told only in automatic mode; otherwise only the
        // fullscreen layout is cleared.
        if (playInFullScreen) {
            setStateAndUi(CURRENT_STATE_PAUSE)
            GSYVideoManager.onPause()
            screenListener?.onBackFullScreen()
        }
    }

    //启动播放
    public fun autoStart() {
        // Simulates a tap on the start button, so playback begins through the same click handling
        // a user tap would trigger.
        startButton.performClick()
    }

    override fun startWindowFullscreen(
        context: Context,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        (context as Activity).window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        return super.startWindowFullscreen(context, actionBar, statusBar)
    }

    override fun clearFullscreenLayout() {
        (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.clearFullscreenLayout()
    }

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        // The mIfCurrentIsFullscreen check stops a second fullscreen entry when the playing state
        // is set again while already fullscreen.
        if (playInFullScreen && state == CURRENT_STATE_PLAYING && !mIfCurrentIsFullscreen) {
            screenListener?.onFullScreen()
            startWindowFullscreen(context, false, false)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInPlayingState)
            onVideoPause()
    }

    abstract class ScreenListener {
        /**
         * 进入全屏
         */
        abstract fun onFullScreen()
        /**
         * 结束全屏
         */
        abstract fun onBackFullScreen()
    }
}
