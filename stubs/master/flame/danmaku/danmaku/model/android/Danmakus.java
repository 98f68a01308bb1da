/*
 * Plain stand-in for DanmakuFlameMaster (master.flame.danmaku), written for this project: a list
 * of danmaku, as a parser returns them.
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * A plain list in insertion order here. The library's Danmakus keeps its danmaku sorted by time.
 */
public class Danmakus extends ArrayList<BaseDanmaku> {
}
