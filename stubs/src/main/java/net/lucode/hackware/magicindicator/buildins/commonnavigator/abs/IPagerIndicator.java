// Stand-in for MagicIndicator (net.lucode.hackware): the mark under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** For each title: its bounds, and (as contentBounds) the bounds of what it shows. */
    void onPositionDataProvide(List<Rect> bounds, List<Rect> contentBounds);
}
