package com.elnotor.banyou.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities, oldest first. BaseActivity adds each one on create and removes it on
 * destroy, so the last entry is the one on top.
 */
public class AppManager {
    private static final List<Activity> activities = new ArrayList<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    /** The open activity of this class, or null. */
    public static Activity getActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass() == cls) return activity;
        }
        return null;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishActivity(Activity activity) {
        if (activity == null) return;
        activities.remove(activity);
        if (!activity.isFinishing()) activity.finish();
    }

    /** Finishes every open activity of the given classes. */
    public void finishActivity(Class<?>... classes) {
        for (Activity activity : new ArrayList<>(activities)) {
            for (Class<?> cls : classes) {
                if (activity.getClass() == cls) finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) finishActivity(activity);
    }

    public void appExit() {
        finishAllActivity();
    }

    /** True when the top activity is of this class. */
    public boolean isActivityTop(Class<?> cls, Context context) {
        Activity top = currentActivity();
        return top != null && top.getClass() == cls;
    }

    /** True when the top activity's class name starts with this name (a class or a package). */
    public boolean isActivityTop(String name, Context context) {
        Activity top = currentActivity();
        return top != null && top.getClass().getName().startsWith(name);
    }

    /** Explains that a permission was refused and offers the app's settings page; may close the screen. */
    public void showMissingPermissionDialog(final Activity activity, final boolean finish) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限，请点击\"设置\"-\"权限\"打开所需权限。")
                .setNegativeButton("取消", (dialog, which) -> {
                    if (finish) activity.finish();
                })
                .setPositiveButton("设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                })
                .setCancelable(false)
                .show();
    }
}
