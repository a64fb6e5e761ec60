// Stand-in for JD Kepler (com.jd.kepler.res.ApkResources): the SDK's own texts, by key.
package com.jd.kepler.res;

import java.util.HashMap;

public class ApkResources {
    private static final ApkResources INSTANCE = new ApkResources();
    private final HashMap<String, String> strings = new HashMap<>();

    private ApkResources() {
        strings.put("kepler_check_net", "网络不可用，请检查网络");
    }

    public static ApkResources getSingleton() {
        return INSTANCE;
    }

    public String getString(String key) {
        String s = strings.get(key);
        return s != null ? s : key;
    }
}
