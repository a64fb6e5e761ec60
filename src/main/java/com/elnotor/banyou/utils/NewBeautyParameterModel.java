package com.elnotor.banyou.utils;

import com.faceunity.entity.Filter;
import com.faceunity.utils.FilterEnum;

import java.util.HashMap;
import java.util.Map;

/** The live beauty levels (0..1), by the id of the control that sets each. */
public class NewBeautyParameterModel {
    private static final Map<Integer, Float> values = new HashMap<>();

    /** The selected filter; the first item of the beauty list until one is picked. */
    public static Filter sFilterName = FilterEnum.BEAUTY_ORIGIN.filter();

    /** Filter levels keyed "FilterLevel_" plus the filter name. */
    public static Map<String, Float> sFilterLevel = new HashMap<>();

    public static void setValueByLive(int id, float value) {
        values.put(id, value);
    }

    /** 0 for a control never set. */
    public static float getValueByLive(int id) {
        Float v = values.get(id);
        return v == null ? 0f : v;
    }
}
