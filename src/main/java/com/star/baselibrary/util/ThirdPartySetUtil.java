package com.star.baselibrary.util;

/**
 * Keys of third-party SDKs, set by the app when it has them; empty means not configured.
 */
public final class ThirdPartySetUtil {
    public static String WxAppKey = "";

    private ThirdPartySetUtil() {
    }
}
