package com.elnotor.banyou.utils;

/** The prizes of the lucky wheel. */
public class TurntableDetailLuck extends TurntableCache {
    private static final TurntableDetailLuck instance = new TurntableDetailLuck();

    public static TurntableDetailLuck getInstance() {
        return instance;
    }
}
