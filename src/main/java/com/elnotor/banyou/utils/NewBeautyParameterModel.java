package com.elnotor.banyou.utils;

import android.util.SparseArray;

import com.faceunity.entity.Filter;
import com.faceunity.utils.FilterEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * Beauty settings of the live camera, shared by the beauty panels: one level (0..1) per slider id, the chosen
 * filter, and each filter's strength keyed "FilterLevel_" + name.
 */
public class NewBeautyParameterModel {
    public static Filter sFilterName = FilterEnum.BEAUTY_NATURAL.filter();
    public static Map<String, Float> sFilterLevel = new HashMap<>();
    private static final SparseArray<Float> sLevels = new SparseArray<>();

    public static void setValueByLive(int viewId, float value) {
        sLevels.put(viewId, value);
    }

    /** The level last set for this slider, 0 when none was set. */
    public static float getValueByLive(int viewId) {
        return sLevels.get(viewId, 0f);
    }
}
