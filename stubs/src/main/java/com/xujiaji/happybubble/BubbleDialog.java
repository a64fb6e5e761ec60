// Stand-in for HappyBubble (com.xujiaji.happybubble): a dialog shown as a bubble pointing at a clicked view.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/** The first given position that the screen has room for is used: the bubble sits on that side of the view. */
public class BubbleDialog extends Dialog {
    public enum Position { LEFT, TOP, RIGHT, BOTTOM }

    private BubbleLayout mBubbleLayout;
    private View mContentView;
    private View mClickedView;
    private int mOffsetY;
    private Position[] mPositions = {Position.TOP};

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBubbleLayout = new BubbleLayout(context);
    }

    public BubbleDialog addContentView(View view) {
        mContentView = view;
        return this;
    }

    public BubbleDialog setClickedView(View view) {
        mClickedView = view;
        return this;
    }

    public BubbleDialog setOffsetY(int offsetY) {
        mOffsetY = offsetY;
        return this;
    }

    public BubbleDialog setPosition(Position... positions) {
        if (positions != null && positions.length > 0) mPositions = positions;
        return this;
    }

    public BubbleDialog setBubbleLayout(BubbleLayout bubbleLayout) {
        mBubbleLayout = bubbleLayout;
        return this;
    }

    @Override
    public void show() {
        if (mContentView != null && mContentView.getParent() == null) {
            mBubbleLayout.addView(mContentView);
        }
        setContentView(mBubbleLayout);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            if (mClickedView != null) place(window);
        }
        super.show();
    }

    private void place(Window window) {
        int[] loc = new int[2];
        mClickedView.getLocationOnScreen(loc);
        mBubbleLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int bw = mBubbleLayout.getMeasuredWidth(), bh = mBubbleLayout.getMeasuredHeight();
        int screenW = getContext().getResources().getDisplayMetrics().widthPixels;
        int screenH = getContext().getResources().getDisplayMetrics().heightPixels;
        int vw = mClickedView.getWidth(), vh = mClickedView.getHeight();
        Position position = mPositions[0];
        for (Position p : mPositions) {
            boolean fits = p == Position.BOTTOM ? loc[1] + vh + bh <= screenH : p == Position.TOP ? loc[1] >= bh
                    : p == Position.LEFT ? loc[0] >= bw : loc[0] + vw + bw <= screenW;
            if (fits) {
                position = p;
                break;
            }
        }
        int x, y;
        switch (position) {
            case BOTTOM:
            case TOP:
                x = Math.max(0, Math.min(loc[0] + vw / 2 - bw / 2, screenW - bw));
                y = position == Position.BOTTOM ? loc[1] + vh : loc[1] - bh;
                mBubbleLayout.setLook(position == Position.BOTTOM ? BubbleLayout.Look.TOP : BubbleLayout.Look.BOTTOM, loc[0] + vw / 2 - x);
                break;
            default:
                x = position == Position.RIGHT ? loc[0] + vw : loc[0] - bw;
                y = Math.max(0, loc[1] + vh / 2 - bh / 2);
                mBubbleLayout.setLook(position == Position.RIGHT ? BubbleLayout.Look.LEFT : BubbleLayout.Look.RIGHT, loc[1] + vh / 2 - y);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = x;
        lp.y = y + mOffsetY;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
