package com.elnotor.banyou.widget.slidemenu;

/** The side menu opened (changing true) or closed; left tells which side. */
public interface OnSlideChangedListener {
    void onSlideChanged(SlideMenuLayout slideMenuLayout, boolean left, boolean changing);
}
