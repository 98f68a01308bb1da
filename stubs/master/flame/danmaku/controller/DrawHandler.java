/*
 * Plain stand-in for DanmakuFlameMaster (master.flame.danmaku), written for this project: the
 * callbacks a DanmakuView calls: prepared() once prepare() has read the parser, updateTimer() on each
 * drawn frame, danmakuShown() when a danmaku first comes on screen, drawingFinished() when the last
 * one has left it.
 */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/**
 * Only the Callback is kept here. DanmakuFlameMaster's DrawHandler is also the Handler that drives
 * the view's drawing.
 */
public class DrawHandler {
    public interface Callback {
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }
}
