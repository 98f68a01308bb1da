/*
 * Extends the standard player so that the bottom controls stay hidden while the bottom progress
 * bar shows in the playing, paused, preparing, buffering and complete states. It also drives a
 * DanmakuView overlay: the caller supplies the view, its DanmakuContext and the comment texts
 * through setters before playback. Showing the preparing UI clears the overlay and schedules the
 * comments. The start icon pauses or resumes the overlay in step with the player state, and
 * reaching the complete UI notifies the optional finish listener.
 */
package com.qualara.gamebox.ui.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.view.video.WancmsStandardPlayer;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;

public class MyGSYVideoPlayer extends WancmsStandardPlayer {

    private DanmakuView mDanmakuView;
    private DanmakuContext danmakuContext;
    /**
     * One Timer serves every startDanmu call, and its tasks run on the timer's thread rather than
     * the UI thread.
     */
    private Timer timer = new Timer();
    /**
     * The texts are queued in list order, one second apart, on each start.
     */
    private List<String> danmus;
    private onFinishListener finishListener;

    public MyGSYVideoPlayer(Context context) {
        super(context);
    }

    public MyGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public MyGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public void setmDanmakuView(DanmakuView mDanmakuView) {
        this.mDanmakuView = mDanmakuView;
    }

    public void setDanmakuContext(DanmakuContext danmakuContext) {
        this.danmakuContext = danmakuContext;
    }

    public void setDanmus(List<String> danmus) {
        this.danmus = danmus;
    }

    public interface onFinishListener {
        void onFinish();
    }

    public onFinishListener getFinishListener() {
        return finishListener;
    }

    public void setFinishListener(onFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    protected void clickStartIcon() {
        super.clickStartIcon();
        LogUtils.e("mCurrentState:" + mCurrentState);
        // Runs after super has toggled playback, so mCurrentState already holds the new state.
        // This expects mDanmakuView to have been set.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mDanmakuView.resume();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            mDanmakuView.pause();
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // Each changeUiTo...Show override keeps the bottom container invisible and the thin bottom
        // progress bar visible after the parent's own layout.
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.VISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.VISIBLE);
        // Fires on each call, including when a tap on a completed video shows the complete UI
        // again.
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.VISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.VISIBLE);

        // onClickUiToggle also calls this, so showing the preparing UI again clears the comments
        // and queues them once more. No comments are queued until the DanmakuView reports it is
        // prepared.
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            startDanmu();
        } else {
            LogUtils.e(mDanmakuView != null ? "不为空" : "为空");
            LogUtils.e(mDanmakuView != null && mDanmakuView.isPrepared() ? "准备好了" : "没准备好");
        }
    }


    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.VISIBLE);
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {

        // In locked fullscreen, a tap only reveals the lock button and leaves the other controls
        // alone.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        // For each state, a visible top container means the tap clears the UI, and a hidden one
        // means the tap shows it again. A missing top container makes the tap do nothing.
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            if (mTopContainer != null) {
                if (mTopContainer.getVisibility() == VISIBLE) {
                    changeUiToPrepareingClear();
                } else {
                    changeUiToPreparingShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (mTopContainer != null) {
                if (mTopContainer.getVisibility() == VISIBLE) {
                    changeUiToPlayingClear();
                } else {
                    changeUiToPlayingShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mTopContainer != null) {
                if (mTopContainer.getVisibility() == VISIBLE) {
                    changeUiToPauseClear();
                } else {
                    changeUiToPauseShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mTopContainer != null) {
                if (mTopContainer.getVisibility() == VISIBLE) {
                    changeUiToCompleteClear();
                } else {
                    changeUiToCompleteShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            if (mTopContainer != null) {
                if (mTopContainer.getVisibility() == VISIBLE) {
                    changeUiToPlayingBufferingClear();
                } else {
                    changeUiToPlayingBufferingShow();
                }
            }
        }
    }

    private void startDanmu() {
        // Clearing first keeps comments from an earlier start from piling up. The one-second delay
        // is the timer's schedule delay in milliseconds.
        mDanmakuView.removeAllDanmakus(true);//先清空弹幕
        timer.schedule(new AsyncAddTask(), 1000);//延迟1秒
    }

    class AsyncAddTask extends TimerTask {
        @Override
        public void run() {
            // Passes each index along so addDanmaku can stagger the comments.
            for (int i = 0; i < danmus.size(); i++) {
                addDanmaku(danmus.get(i), i);
            }
        }
    }

    private void addDanmaku(String msg, int i) {
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL, danmakuContext);
        if (danmaku != null && mDanmakuView != null) {
            danmaku.text = msg;
            danmaku.padding = 5;
            danmaku.priority = 0;
            danmaku.isLive = false;
            // Comment i appears i seconds after the overlay's current time. For example, i = 3
            // gives getCurrentTime() + 3000 ms.
            danmaku.setTime(mDanmakuView.getCurrentTime() + i * 1000);
            danmaku.textSize = 25f;
            danmaku.textColor = Color.WHITE;
            mDanmakuView.addDanmaku(danmaku);
        } else {
            LogUtils.e("mDanmakuView为空");
        }
    }
}
