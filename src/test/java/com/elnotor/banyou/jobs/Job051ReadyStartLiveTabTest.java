package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.StartLiveActivity;
import com.elnotor.banyou.ui.fragment.ReadyStartLiveFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 51: the "ready" tab of a broadcast. No screen of the app hosts it (the app has no tabbed host for it),
 * so it is opened alone in a plain screen with the beauty switch MainActivity hands the go-live screen; the anchor is
 * signed in (with the device permissions granted) as for job 50.
 */
@RunWith(RobolectricTestRunner.class)
public class Job051ReadyStartLiveTabTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void startCreatesTheRoomWithItsTitle() throws Exception {
        AnchorLive.main("13800005002");
        AppCompatActivity host = open();
        start(host, "阿木的深夜聊天室");
        StartLiveActivity live = AnchorLive.next(host, StartLiveActivity.class);
        JsonObject room = room("阿木的深夜聊天室");
        assertEquals("5002", room.get("user_id").getAsString());
        assertEquals(room.get("room_id").getAsString(), AnchorLive.roomId(live));
    }

    /** Gift effects not yet downloaded (the main screen was never opened): the start tap asks first, and "立即开播" goes on. */
    @Test
    public void startBeforeGiftsAreDownloadedAsksFirst() throws Exception {
        AnchorLive.signIn("13800005001");
        AppCompatActivity host = open();
        start(host, "小雨先开播再说");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(((TextView) ask.findViewById(R.id.text_content)).getText().toString().startsWith("当前下载进度："));
        ask.findViewById(R.id.txt_sure).performClick();
        AnchorLive.next(host, StartLiveActivity.class);
        assertEquals("5001", room("小雨先开播再说").get("user_id").getAsString());
    }

    @After
    public void close() {
        AnchorLive.close();
    }

    private static AppCompatActivity open() {
        ReadyStartLiveFragment tab = new ReadyStartLiveFragment();
        Bundle args = new Bundle();
        args.putString("beauty_stats", "0");
        tab.setArguments(args);
        return HiChatHost.host(tab);
    }

    private static void start(AppCompatActivity host, String title) {
        ((EditText) host.findViewById(R.id.et_start_live_title)).setText(title);
        host.findViewById(R.id.btn_start_live).performClick();
        AnchorLive.idle();
    }

    private static JsonObject room(String title) {
        for (JsonObject r : StandInServer.start().rows("rooms")) {
            if (r.has("title") && title.equals(r.get("title").getAsString())) return r;
        }
        throw new AssertionError("the server got no room " + title);
    }
}
