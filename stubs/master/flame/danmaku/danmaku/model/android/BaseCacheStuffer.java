/*
 * Plain stand-in for DanmakuFlameMaster (master.flame.danmaku), written for this project: what
 * measures and draws one danmaku (background, stroke, text), and the Proxy told before a danmaku is
 * first drawn and when it is let go.
 */
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {
    public abstract static class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }

    public abstract void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread);

    public abstract void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint);

    public abstract void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, TextPaint paint);

    public abstract void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top);

    /** Draws background, stroke and text with its top left corner at (left, top). */
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint) {
        int saveCount = canvas.save();
        drawBackground(danmaku, canvas, left, top);
        canvas.restoreToCount(saveCount);
        // All text is drawn as one line here, and drawStroke is always called. The library's
        // stuffer draws each of the danmaku's lines and strokes only when the displayer's style
        // has a stroke.
        String text = String.valueOf(danmaku.text);
        drawStroke(danmaku, text, canvas, left, top, paint);
        drawText(danmaku, text, canvas, left, top, paint);
    }
}
