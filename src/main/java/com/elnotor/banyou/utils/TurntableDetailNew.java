package com.elnotor.banyou.utils;

/** The prizes of the wheel for new users. */
public class TurntableDetailNew extends TurntableCache {
    private static final TurntableDetailNew instance = new TurntableDetailNew();

    public static TurntableDetailNew getInstance() {
        return instance;
    }
}
