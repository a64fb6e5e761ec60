// Stand-in for FFmpegCommand (com.coder.ffmpeg.call.CommonCallBack): callbacks of one command, on the main thread.
package com.coder.ffmpeg.call;

public class CommonCallBack {
    public void onStart() {
    }

    public void onProgress(int progress) {
    }

    public void onComplete() {
    }

    public void onError(Throwable t) {
    }
}
