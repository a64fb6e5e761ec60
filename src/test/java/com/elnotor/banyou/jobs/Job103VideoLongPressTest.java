package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.entity.response.VideoInfo;
import com.elnotor.banyou.ui.fragment.dialog.VodeoLongClickDialogFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 103: the user long-presses a video, collects it; long-presses again and asks for fewer like it. */
@RunWith(RobolectricTestRunner.class)
public class Job103VideoLongPressTest {
    @Test
    public void collectAndDislikeReachTheServer() throws Exception {
        JobSupport.signIn();
        Social.freshClicks();
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme_NoActionBar);
        AppCompatActivity videos = host.setup().get();
        VideoInfo video = new VideoInfo();
        video.setId("7510");

        VodeoLongClickDialogFragment menu = open(videos, video);
        TextView collect = menu.getDialog().findViewById(R.id.tv_collect);
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        assertEquals("取消收藏", collect.getText().toString());
        JobSupport.await(() -> has("video_collects", "target_id"));
        assertTrue("collect not stored", has("video_collects", "target_id"));

        open(videos, video).getDialog().findViewById(R.id.tv_lose).performClick();
        JobSupport.await(() -> has("dislikes", "id"));
        assertTrue("dislike not stored", has("dislikes", "id"));
    }

    private static VodeoLongClickDialogFragment open(AppCompatActivity host, VideoInfo video) {
        VodeoLongClickDialogFragment menu = new VodeoLongClickDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("video", video);
        args.putInt("position", 0);
        menu.setArguments(args);
        menu.show(host.getSupportFragmentManager(), "longclick");
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    private static boolean has(String collection, String field) {
        for (JsonObject row : StandInServer.start().rows(collection)) {
            if (row.has(field) && row.get(field).getAsString().equals("7510")) return true;
        }
        return false;
    }
}
