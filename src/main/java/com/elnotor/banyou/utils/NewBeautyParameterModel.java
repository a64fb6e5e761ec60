package com.elnotor.banyou.utils;

import java.util.HashMap;
import java.util.Map;

/** The live beauty levels (0..1), by the id of the control that sets each. */
public class NewBeautyParameterModel {
    private static final Map<Integer, Float> values = new HashMap<>();

    public static void setValueByLive(int id, float value) {
        values.put(id, value);
    }

    /** 0 for a control never set. */
    public static float getValueByLive(int id) {
        Float v = values.get(id);
        return v == null ? 0f : v;
    }
}
