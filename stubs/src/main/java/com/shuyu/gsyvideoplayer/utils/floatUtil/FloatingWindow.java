// Stand-in for the app's copy of GSYVideoPlayer (com.shuyu.gsyvideoplayer): a floating window over other apps.
package com.shuyu.gsyvideoplayer.utils.floatUtil;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/** Shows one view in a small overlay window at the right edge; it can be dragged. */
public class FloatingWindow {
    private WindowManager mWindowManager;
    private View mView;

    public void showFloatingWindowView(Context context, View view) {
        dismiss();
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        view.setOnTouchListener(new View.OnTouchListener() {
            private float lastX, lastY;

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    lp.x -= (int) (e.getRawX() - lastX);
                    lp.y += (int) (e.getRawY() - lastY);
                    mWindowManager.updateViewLayout(v, lp);
                }
                lastX = e.getRawX();
                lastY = e.getRawY();
                return false;
            }
        });
        mWindowManager.addView(view, lp);
        mView = view;
    }

    public void dismiss() {
        if (mWindowManager != null && mView != null && mView.getParent() != null) mWindowManager.removeView(mView);
        mView = null;
    }
}
