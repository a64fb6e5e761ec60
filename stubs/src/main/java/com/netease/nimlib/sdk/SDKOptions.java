// Stand-in for NetEase IM SDK (com.netease.nimlib:basesdk): the options of init; null takes the app key from the
// manifest's meta-data com.netease.nim.appKey.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
}
