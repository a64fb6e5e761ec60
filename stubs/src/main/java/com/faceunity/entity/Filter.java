// Stand-in for the FaceUnity demo module (com.faceunity.entity.Filter): one filter of the beauty panel.
package com.faceunity.entity;

public class Filter {
    private final String filterName;
    private final int resId;
    private final String description;
    private final int filterType;

    public Filter(String filterName, int resId, String description, int filterType) {
        this.filterName = filterName;
        this.resId = resId;
        this.description = description;
        this.filterType = filterType;
    }

    public String filterName() {
        return filterName;
    }

    public int resId() {
        return resId;
    }

    public String description() {
        return description;
    }

    public int filterType() {
        return filterType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Filter && ((Filter) o).filterType == filterType && ((Filter) o).filterName.equals(filterName);
    }

    @Override
    public int hashCode() {
        return filterName.hashCode() * 31 + filterType;
    }
}
