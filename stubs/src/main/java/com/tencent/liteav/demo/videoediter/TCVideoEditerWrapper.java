// Stand-in for Tencent LiteAV demo (com.tencent.liteav.demo.videoediter.TCVideoEditerWrapper): its preview listener type.
package com.tencent.liteav.demo.videoediter;

public class TCVideoEditerWrapper {
    public interface TXVideoPreviewListenerWrapper {
        void onPreviewProgressWrapper(int time);

        void onPreviewFinishedWrapper();
    }
}
