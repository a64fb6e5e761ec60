// Stand-in for Tencent LiteAV SDK (com.tencent.rtmp.TXLiveBase): no native engine here.
package com.tencent.rtmp;

public class TXLiveBase {
    public static String getSDKVersionStr() {
        return "9.1.10566-standin";
    }
}
