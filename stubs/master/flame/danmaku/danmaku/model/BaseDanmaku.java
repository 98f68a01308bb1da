/*
 * Plain stand-in for DanmakuFlameMaster (master.flame.danmaku), written for this project: one
 * danmaku: its text, look, type and the time (ms on its view's clock) it comes in.
 */
package master.flame.danmaku.danmaku.model;

/**
 * Concrete here, with the type as a field. DanmakuFlameMaster's BaseDanmaku is abstract, and each
 * subclass answers getType().
 */
public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    public final int type;
    public CharSequence text;
    public int padding;
    public byte priority;
    public boolean isLive;
    public float textSize;
    public int textColor;
    /** measured by the cache stuffer */
    public float paintWidth;
    public float paintHeight;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
