/*
 * Plain stand-in for DanmakuFlameMaster (master.flame.danmaku), written for this project: makes
 * a danmaku of a type (the view applies the context's text scale when it first shows it).
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    public BaseDanmaku createDanmaku(int type, DanmakuContext context) {
        return new BaseDanmaku(type);
    }
}
