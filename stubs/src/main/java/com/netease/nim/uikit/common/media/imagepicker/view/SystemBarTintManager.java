// Stand-in for NetEase IM UIKit (com.netease.nim.uikit.common.media.imagepicker.view.SystemBarTintManager): a coloured
// view behind the status bar of a translucent-status-bar activity.
package com.netease.nim.uikit.common.media.imagepicker.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class SystemBarTintManager {
    private final View statusBarTint;

    public SystemBarTintManager(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // only a translucent status bar lets the tint show through; without one it takes no room
        boolean translucent = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        int height = id > 0 && translucent ? activity.getResources().getDimensionPixelSize(id) : 0;
        statusBarTint = new View(activity);
        statusBarTint.setVisibility(View.GONE);
        decor.addView(statusBarTint, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTint.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintResource(int res) {
        statusBarTint.setBackgroundResource(res);
    }
}
