// Stand-in for the FaceUnity demo module (com.faceunity.utils.FilterEnum): the filters the panel offers. Type 1 is the
// beauty list, type 0 the colour filters. Icons are a framework placeholder.
package com.faceunity.utils;

import com.faceunity.entity.Filter;

import java.util.ArrayList;
import java.util.List;

public enum FilterEnum {
    BEAUTY_ORIGIN("origin", "原图", 1), BEAUTY_NATURAL("natural", "自然", 1), BEAUTY_FAIR("fair", "白亮", 1),
    BEAUTY_ROSY("rosy", "粉嫩", 1),
    FILTER_ORIGIN("origin", "原图", 0), FILTER_WARM("warm", "暖色", 0), FILTER_COOL("cool", "冷色", 0),
    FILTER_MONO("mono", "黑白", 0);

    private final Filter filter;

    FilterEnum(String name, String description, int type) {
        filter = new Filter(name, android.R.drawable.ic_menu_gallery, description, type);
    }

    public Filter filter() {
        return filter;
    }

    public static List<Filter> getFiltersByFilterType(int type) {
        List<Filter> list = new ArrayList<>();
        for (FilterEnum f : values()) {
            if (f.filter.filterType() == type) list.add(f.filter);
        }
        return list;
    }
}
