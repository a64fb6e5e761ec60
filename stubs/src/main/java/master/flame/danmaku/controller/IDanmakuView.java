// Stand-in for DanmakuFlameMaster (master.flame.danmaku): IDanmakuView.
package master.flame.danmaku.controller;

public interface IDanmakuView {
}
