// Stand-in for ImmersionBar 2.3 (com.gyf.barlibrary): status and navigation bar styling.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/** Collects the bar settings of one activity; init() applies them to its window. */
public class ImmersionBar {
    private Activity mActivity;
    private Integer statusBarColor;
    private float statusBarAlpha;
    private Boolean darkFont;
    private float darkFontAlpha;
    private Integer navigationBarColor;
    private Boolean navigationDarkIcon;
    private Boolean fits;
    private Boolean keyboardEnable;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /** Where a dark status bar font is not supported, the bar is darkened by statusAlpha instead. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        darkFontAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        return statusBarColor(statusBarColorRes, 0f);
    }

    /** The colour is blended towards black by alpha (0 keeps it). */
    public ImmersionBar statusBarColor(int statusBarColorRes, float alpha) {
        statusBarColor = ContextCompat.getColor(mActivity, statusBarColorRes);
        statusBarAlpha = alpha;
        return this;
    }

    public ImmersionBar statusBarColor(String statusBarColorString) {
        statusBarColor = Color.parseColor(statusBarColorString);
        statusBarAlpha = 0f;
        return this;
    }

    public ImmersionBar navigationBarColor(int navigationBarColorRes) {
        navigationBarColor = ContextCompat.getColor(mActivity, navigationBarColorRes);
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean darkIcon) {
        navigationDarkIcon = darkIcon;
        return this;
    }

    /** The content keeps clear of the status bar, which shows the given colour. */
    public ImmersionBar fitsSystemWindows(boolean fitsSystemWindows, int statusBarColorRes) {
        fits = fitsSystemWindows;
        return statusBarColor(statusBarColorRes);
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    /** The title bar grows by the status bar height and pads its content below it. */
    public ImmersionBar titleBar(int viewId) {
        View view = mActivity.findViewById(viewId);
        if (view == null || Boolean.TRUE.equals(view.getTag(viewId))) return this;
        view.setTag(viewId, true);
        int height = getStatusBarHeight(mActivity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) lp.height += height;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
        return this;
    }

    /** The view is pushed below the status bar by its top margin. */
    public ImmersionBar titleBarMarginTop(View view) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
                || Boolean.TRUE.equals(view.getTag(view.getId()))) return this;
        if (view.getId() != View.NO_ID) view.setTag(view.getId(), true);
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin += getStatusBarHeight(mActivity);
        view.requestLayout();
        return this;
    }

    public void init() {
        if (mActivity == null) return;
        Window window = mActivity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        boolean fitsContent = Boolean.TRUE.equals(fits);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        flags = fitsContent ? flags & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN : flags | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        boolean lightStatus = Build.VERSION.SDK_INT >= 23;
        if (darkFont != null && lightStatus) {
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (navigationDarkIcon != null && Build.VERSION.SDK_INT >= 26) {
            flags = navigationDarkIcon ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decor.setSystemUiVisibility(flags);
        if (statusBarColor != null) {
            float alpha = statusBarAlpha + (Boolean.TRUE.equals(darkFont) && !lightStatus ? darkFontAlpha : 0f);
            window.setStatusBarColor(ColorUtils.blendARGB(statusBarColor, Color.BLACK, Math.min(1f, alpha)));
        }
        if (navigationBarColor != null) window.setNavigationBarColor(navigationBarColor);
        if (fits != null) {
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            View root = content == null ? null : content.getChildAt(0);
            if (root != null) {
                root.setFitsSystemWindows(fits);
                root.requestApplyInsets();
            }
        }
        if (keyboardEnable != null) {
            window.setSoftInputMode(keyboardEnable ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
        }
    }

    public void destroy() {
        mActivity = null;
    }
}
