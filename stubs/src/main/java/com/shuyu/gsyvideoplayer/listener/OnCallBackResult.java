// Stand-in for the app's copy of GSYVideoPlayer (com.shuyu.gsyvideoplayer): OnCallBackResult.
package com.shuyu.gsyvideoplayer.listener;

public interface OnCallBackResult {
    void result();
}
