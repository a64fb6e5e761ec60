package com.elnotor.banyou.utils;

import android.graphics.Bitmap;

import com.elnotor.banyou.ui.live.entity.TurntableDetail;

import java.util.List;

/** The prizes of one lottery wheel and their pictures, kept once loaded so the wheel opens at once. */
public abstract class TurntableCache {
    private TurntableDetail turntableDetail;
    private List<Bitmap> newBitmaps;

    public TurntableDetail getTurntableDetail() {
        return turntableDetail;
    }

    public List<Bitmap> getNewBitmaps() {
        return newBitmaps;
    }

    public void setData(TurntableDetail detail, List<Bitmap> bitmaps) {
        turntableDetail = detail;
        newBitmaps = bitmaps;
    }
}
