/*
 * Plain stand-in for DanmakuFlameMaster (master.flame.danmaku), written for this project: the
 * settings a DanmakuView draws with. Kept and used: text scale, scroll speed, line count of scrolling
 * danmaku, margin between lines, cache stuffer and its proxy. Kept only: stroke style, duplicate
 * merging and overlap prevention (this stand-in's lines never overlap).
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.Map;

public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    public float scaleTextSize = 1f;
    public float scrollSpeedFactor = 1f;
    /**
     * Three lines by default here. In DanmakuFlameMaster the line count is unlimited until
     * setMaximumLines sets one.
     */
    public int maximumLines = 3;
    public int danmakuMargin;
    public BaseCacheStuffer cacheStuffer = new SpannedCacheStuffer();
    public BaseCacheStuffer.Proxy proxy;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDanmakuStyle(int style, float... values) {
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer cacheStuffer, BaseCacheStuffer.Proxy proxy) {
        this.cacheStuffer = cacheStuffer;
        this.proxy = proxy;
        return this;
    }

    /** Only the scrolling type's count (TYPE_SCROLL_RL = 1) is used. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLinesPair) {
        Integer lines = maxLinesPair.get(1);
        if (lines != null) {
            maximumLines = lines;
        }
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> overlappingEnablePair) {
        return this;
    }

    public DanmakuContext setDanmakuMargin(int margin) {
        danmakuMargin = margin;
        return this;
    }
}
