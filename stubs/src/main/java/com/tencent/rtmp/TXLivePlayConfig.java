// Stand-in for Tencent LiteAV SDK (com.tencent.rtmp.TXLivePlayConfig): player settings.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    boolean autoAdjustCacheTime = true;
    float cacheTime = 5f, minAutoAdjustCacheTime = 1f, maxAutoAdjustCacheTime = 5f;
    int maxCacheItems = 5, connectRetryCount = 3, connectRetryInterval = 3;
    boolean enableNearestIP = true;

    public void setAutoAdjustCacheTime(boolean b) { autoAdjustCacheTime = b; }
    public void setCacheTime(float s) { cacheTime = s; }
    public void setMinAutoAdjustCacheTime(float s) { minAutoAdjustCacheTime = s; }
    public void setMaxAutoAdjustCacheTime(float s) { maxAutoAdjustCacheTime = s; }
    public void setMaxCacheItems(int n) { maxCacheItems = n; }
    public void setConnectRetryCount(int n) { connectRetryCount = n; }
    public void setConnectRetryInterval(int s) { connectRetryInterval = s; }
    public void setEnableNearestIP(boolean b) { enableNearestIP = b; }
}
