package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.ReadyStartLiveActivity;
import com.elnotor.banyou.ui.activity.StartLiveActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/** The anchor (seed user 1) goes live: ReadyStartLiveActivity as MainActivity opens it, "start", then the live room. */
final class AnchorLive {
    private AnchorLive() {
    }

    static ActivityController<StartLiveActivity> open() throws Exception {
        JobSupport.signIn();
        MyApplication app = MyApplication.getInstance();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        app.setProperty("is_anchor", "1");
        app.setProperty("isBigGiftDownFinish", "1");
        Bundle extras = new Bundle();
        extras.putString("beauty_stats", "");
        ReadyStartLiveActivity ready = Robolectric.buildActivity(ReadyStartLiveActivity.class,
                new Intent(app, ReadyStartLiveActivity.class).putExtras(extras)).setup().get();
        ready.findViewById(R.id.btn_start_live).performClick();
        JobSupport.await(() -> shadowOf(ready).peekNextStartedActivity() != null);
        Intent started = shadowOf(ready).getNextStartedActivity();
        assertEquals(StartLiveActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<StartLiveActivity> live = Robolectric.buildActivity(StartLiveActivity.class, started).setup();
        JobSupport.await(() -> false);
        return live;
    }

    /** A ButterKnife click, with the looper run so that the next one is not swallowed. */
    static void click(View v) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        JobSupport.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) found[0] = f;
            return found[0] != null;
        });
        return (T) found[0];
    }
}
