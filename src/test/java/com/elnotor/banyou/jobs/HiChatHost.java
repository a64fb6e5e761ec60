package com.elnotor.banyou.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.elnotor.banyou.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** For the jobs whose host screen is missing: a plain activity showing one page. */
final class HiChatHost {
    private HiChatHost() {
    }

    static AppCompatActivity host(Fragment page) {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(R.style.AppTheme_NoActionBar);
        AppCompatActivity host = c.setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }
}
