// Stand-in for MultiTypeFilePicker (com.vincent.filepicker): thin gaps between the grid cells.
package com.vincent.filepicker;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int mGap;

    public DividerGridItemDecoration(Context context) {
        mGap = Math.max(1, (int) (context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, mGap, mGap);
    }
}
