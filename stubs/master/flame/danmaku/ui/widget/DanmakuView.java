/*
 * Plain stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku), written for this
 * project: a view that keeps the danmaku added to it and, while started and shown, scrolls each one
 * from right to left across its line once its time on the view's clock has come, drawn by the
 * context's cache stuffer; it calls the callbacks set on it. No caching, no overlap handling.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    private static final long SCROLL_DURATION = 3800;
    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private final Set<BaseDanmaku> shownOnce = new HashSet<>();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private DrawHandler.Callback callback;
    private DanmakuContext context;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean visible = true;
    /** clock time at the last start or resume, and the clock's value then */
    private long runningSince;
    private long clockAtRun;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        this.context = context;
        synchronized (danmakus) {
            danmakus.addAll(parser.getDanmakus());
        }
        prepared = true;
        post(() -> {
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Does nothing here. The library's view draws its frame rate on screen when this is true.
     */
    public void showFPS(boolean show) {
    }

    /**
     * Ignored here. The library's view caches drawn danmaku in bitmaps when this is true.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void start() {
        started = true;
        paused = false;
        clockAtRun = 0;
        runningSince = SystemClock.uptimeMillis();
        invalidate();
    }

    public void pause() {
        if (started && !paused) {
            clockAtRun = getCurrentTime();
            paused = true;
        }
    }

    public void resume() {
        if (paused) {
            paused = false;
            runningSince = SystemClock.uptimeMillis();
            invalidate();
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void show() {
        visible = true;
        invalidate();
    }

    public void hide() {
        visible = false;
        invalidate();
    }

    /** Stops the view and drops its danmaku. */
    public void release() {
        started = false;
        removeAllDanmakus(true);
    }

    /** The view's clock in ms: runs from start(), stands still while paused. */
    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        return paused ? clockAtRun : clockAtRun + SystemClock.uptimeMillis() - runningSince;
    }

    /** May be called from any thread. */
    public void addDanmaku(BaseDanmaku danmaku) {
        synchronized (danmakus) {
            danmakus.add(danmaku);
        }
        postInvalidate();
    }

    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        List<BaseDanmaku> removed;
        synchronized (danmakus) {
            removed = new ArrayList<>(danmakus);
            danmakus.clear();
        }
        for (BaseDanmaku danmaku : removed) {
            release(danmaku);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || context == null) {
            return;
        }
        long now = getCurrentTime();
        timer.currMillisecond = now;
        if (callback != null) {
            callback.updateTimer(timer);
        }
        long duration = (long) (SCROLL_DURATION * context.scrollSpeedFactor);
        List<BaseDanmaku> current;
        synchronized (danmakus) {
            current = new ArrayList<>(danmakus);
        }
        boolean waiting = false;
        int line = 0;
        for (BaseDanmaku danmaku : current) {
            long age = now - danmaku.getTime();
            if (age < 0) {
                waiting = true;
                continue;
            }
            if (age > duration) {
                if (shownOnce.remove(danmaku)) {
                    release(danmaku);
                    synchronized (danmakus) {
                        danmakus.remove(danmaku);
                    }
                }
                continue;
            }
            waiting = true;
            if (shownOnce.add(danmaku)) {
                danmaku.textSize *= context.scaleTextSize;
                if (context.proxy != null) {
                    context.proxy.prepareDrawing(danmaku, false);
                }
                context.cacheStuffer.measure(danmaku, paint, false);
                if (callback != null) {
                    callback.danmakuShown(danmaku);
                }
            }
            if (visible) {
                float left = getWidth() - (getWidth() + danmaku.paintWidth) * age / duration;
                float top = (line % context.maximumLines) * (danmaku.paintHeight + context.danmakuMargin);
                context.cacheStuffer.drawDanmaku(danmaku, canvas, left, top, paint);
            }
            line++;
        }
        if (waiting && !paused) {
            postInvalidateOnAnimation();
        } else if (!waiting && callback != null && !current.isEmpty()) {
            callback.drawingFinished();
        }
    }

    private void release(BaseDanmaku danmaku) {
        if (context != null && context.proxy != null) {
            context.proxy.releaseResource(danmaku);
        }
    }
}
