package com.elnotor.banyou.utils;

/** The prizes of the high-stake wheel. */
public class TurntableDetailHigh extends TurntableCache {
    private static final TurntableDetailHigh instance = new TurntableDetailHigh();

    public static TurntableDetailHigh getInstance() {
        return instance;
    }
}
