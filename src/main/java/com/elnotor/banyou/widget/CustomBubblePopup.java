package com.elnotor.banyou.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The picture quality choice of the live preview: a bubble under (or above) the anchor with
 * 标清 / 高清 / 超清, reported as "sd" / "hd" / "fhd".
 */
public class CustomBubblePopup {
    public interface OnResolutionCallback {
        void onCallback(String type);
    }

    private final Context context;
    private OnResolutionCallback callback;
    private int gravity = Gravity.BOTTOM;
    private View anchor;
    private int triangleWidth = 20;
    private int triangleHeight = 10;
    private int bubbleColor = Color.WHITE;
    private PopupWindow popupWindow;

    public CustomBubblePopup(Context context) {
        this.context = context;
    }

    public void setOnResolutionCallback(OnResolutionCallback callback) {
        this.callback = callback;
    }

    public CustomBubblePopup gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CustomBubblePopup anchorView(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public CustomBubblePopup triangleWidth(int width) {
        triangleWidth = width;
        return this;
    }

    public CustomBubblePopup triangleHeight(int height) {
        triangleHeight = height;
        return this;
    }

    public CustomBubblePopup bubbleColor(int color) {
        bubbleColor = color;
        return this;
    }

    /** The popups open without animation here; null keeps it so. */
    public CustomBubblePopup showAnim(Animation animation) {
        return this;
    }

    public CustomBubblePopup dismissAnim(Animation animation) {
        return this;
    }

    public void show() {
        if (anchor == null) return;
        final boolean below = gravity == Gravity.BOTTOM;
        LinearLayout bubble = new LinearLayout(context) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void dispatchDraw(Canvas canvas) {
                paint.setColor(bubbleColor);
                float mid = getWidth() / 2f;
                float top = below ? triangleHeight : 0;
                float bottom = below ? getHeight() : getHeight() - triangleHeight;
                canvas.drawRoundRect(0, top, getWidth(), bottom, 12, 12, paint);
                Path p = new Path();
                p.moveTo(mid - triangleWidth / 2f, below ? triangleHeight : bottom);
                p.lineTo(mid + triangleWidth / 2f, below ? triangleHeight : bottom);
                p.lineTo(mid, below ? 0 : getHeight());
                p.close();
                canvas.drawPath(p, paint);
                super.dispatchDraw(canvas);
            }
        };
        bubble.setWillNotDraw(false);
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setPadding(24, below ? triangleHeight + 12 : 12, 24, below ? 12 : triangleHeight + 12);
        option(bubble, "标清", "sd");
        option(bubble, "高清", "hd");
        option(bubble, "超清", "fhd");
        popupWindow = new PopupWindow(bubble, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (anchor.getWidth() - bubble.getMeasuredWidth()) / 2;
        int y = below ? 0 : -(anchor.getHeight() + bubble.getMeasuredHeight());
        popupWindow.showAsDropDown(anchor, x, y);
    }

    private void option(LinearLayout bubble, String text, String type) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setPadding(0, 12, 0, 12);
        tv.setOnClickListener(v -> {
            popupWindow.dismiss();
            if (callback != null) callback.onCallback(type);
        });
        bubble.addView(tv);
    }
}
