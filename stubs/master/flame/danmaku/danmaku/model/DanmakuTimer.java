/*
 * Plain stand-in for DanmakuFlameMaster (master.flame.danmaku), written for this project: the
 * current time of a DanmakuView's clock, handed to DrawHandler.Callback.updateTimer.
 */
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}
