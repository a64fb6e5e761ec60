package com.bx.shopMall.view.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item offsets chosen per adapter position by getItemOffsets(int); a ColorDecoration also paints
 * its offsets in decorationColor.
 */
public abstract class UniversalItemDecoration extends RecyclerView.ItemDecoration {

    /** The offsets of the item at position, or null for none. */
    public abstract Decoration getItemOffsets(int position);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Decoration d = decorationOf(view, parent);
        if (d != null) outRect.set(d.left, d.top, d.right, d.bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Decoration d = decorationOf(child, parent);
            if (d != null) {
                d.drawItemOffsets(c, child.getLeft() - d.left, child.getTop() - d.top,
                        child.getRight() + d.right, child.getBottom() + d.bottom, child);
            }
        }
    }

    private Decoration decorationOf(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        return position == RecyclerView.NO_POSITION ? null : getItemOffsets(position);
    }

    public abstract static class Decoration {
        public int left;
        public int top;
        public int right;
        public int bottom;

        /** Draws in the area between the outer bounds and the child. */
        public abstract void drawItemOffsets(Canvas c, int left, int top, int right, int bottom, View child);
    }

    public static class ColorDecoration extends Decoration {
        /** Transparent by default: nothing is painted. */
        public int decorationColor = Color.TRANSPARENT;
        private final Paint paint = new Paint();

        @Override
        public void drawItemOffsets(Canvas c, int left, int top, int right, int bottom, View child) {
            if (Color.alpha(decorationColor) == 0) return;
            paint.setColor(decorationColor);
            c.drawRect(left, top, right, child.getTop(), paint);
            c.drawRect(left, child.getBottom(), right, bottom, paint);
            c.drawRect(left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), paint);
        }
    }
}
