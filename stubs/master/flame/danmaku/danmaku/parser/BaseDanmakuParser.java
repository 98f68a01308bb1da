/*
 * Plain stand-in for DanmakuFlameMaster (master.flame.danmaku), written for this project: gives
 * the danmaku a view starts with.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.android.Danmakus;

public abstract class BaseDanmakuParser {
    protected abstract Danmakus parse();

    public Danmakus getDanmakus() {
        // Parses again on each call here. The library's parser keeps the first result and returns
        // it on later calls.
        return parse();
    }
}
