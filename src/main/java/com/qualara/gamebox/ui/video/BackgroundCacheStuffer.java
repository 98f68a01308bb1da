/*
 * Draws each danmaku comment on a semi-transparent black rounded background without a text
 * outline. measure adds padding before the parent class sizes the comment, and drawBackground
 * paints within that measured width and height. The two Paint fields are reused on every draw.
 */
package com.qualara.gamebox.ui.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

/**
 * 弹幕背景
 */
public class BackgroundCacheStuffer extends SpannedCacheStuffer {
    Paint paint = new Paint();
    Paint fillPaint = new Paint();
    Context context;

    public BackgroundCacheStuffer(Context context) {
        this.context = context;
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        // Padding is set before super.measure so the measured paintWidth and paintHeight already
        // include it, leaving room for the background.
        danmaku.padding = dp2px(7);
        super.measure(danmaku, paint, fromWorkerThread);
    }

    @Override
    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        // 不绘制描边
    }

    @Override
    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        paint.setStyle(Paint.Style.STROKE);//画笔风格
        paint.setColor(Color.TRANSPARENT);//画笔颜色(背景色)
        canvas.drawRect(new RectF(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight), paint);// 利用画笔的到矩形宽高 因为是空心的所以要画边框

        //填充内容
        fillPaint.setStyle(Paint.Style.FILL);//画笔风格
        fillPaint.setColor(Color.BLACK);//画笔颜色(背景色)
        fillPaint.setAlpha(140);
        fillPaint.setAntiAlias(true);
        // Alpha 140 of 255 makes the fill a little over half opaque. The 2 is in raw pixels while
        // the 5 is in dp, and a 100dp corner radius rounds the short ends fully.
        canvas.drawRoundRect(new RectF(left + 2, top + dp2px(5), left + danmaku.paintWidth - 2, top + danmaku.paintHeight - dp2px(5)), dp2px(100), dp2px(100), fillPaint);
        // 利用画笔的到矩形宽高 因为是实心的所以要画内容  左右各缩进2 上下各缩进5dp

        canvas.save();
    }

    public int dp2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. For example, 7dp at density 2.75 gives 19.25 + 0.5 = 19.75,
        // which becomes 19.
        return (int) (dpValue * scale + 0.5f);
    }
}
