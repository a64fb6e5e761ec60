package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.StartLiveActivity;
import com.elnotor.banyou.ui.fragment.ReadyStartLiveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 51: the "ready" tab of a broadcast: a title and a tap on start create the room and open the broadcast. */
@RunWith(RobolectricTestRunner.class)
public class Job051ReadyStartLiveTabTest {
    @Test
    public void startCreatesTheRoomWithItsTitle() throws Exception {
        AppCompatActivity host = open("1");
        ((EditText) host.findViewById(R.id.et_start_live_title)).setText("今晚一起聊聊天");
        host.findViewById(R.id.btn_start_live).performClick();
        JobSupport.await(() -> hasRoom("今晚一起聊聊天"));
        assertTrue("the server got no room", hasRoom("今晚一起聊聊天"));
        assertEquals(StartLiveActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** Gift resources not yet downloaded: the start tap asks first, and "立即开播" goes on anyway. */
    @Test
    public void startBeforeGiftsAreDownloadedAsksFirst() throws Exception {
        AppCompatActivity host = open("0");
        ((EditText) host.findViewById(R.id.et_start_live_title)).setText("礼物没下完也开播");
        host.findViewById(R.id.btn_start_live).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(((TextView) ask.findViewById(R.id.text_content)).getText().toString().startsWith("当前下载进度："));
        ask.findViewById(R.id.txt_sure).performClick();
        JobSupport.await(() -> hasRoom("礼物没下完也开播"));
        assertTrue("the server got no room", hasRoom("礼物没下完也开播"));
    }

    private static AppCompatActivity open(String giftsDownloaded) throws Exception {
        JobSupport.signIn();
        MyApplication.getInstance().setProperty("is_anchor", "1");
        MyApplication.getInstance().setProperty("isBigGiftDownFinish", giftsDownloaded);
        ReadyStartLiveFragment tab = new ReadyStartLiveFragment();
        Bundle args = new Bundle();
        args.putString("beauty_stats", "0");
        tab.setArguments(args);
        return HiChatHost.host(tab);
    }

    private static boolean hasRoom(String title) {
        return StandInServer.start().rows("rooms").stream()
                .anyMatch(r -> r.has("title") && title.equals(r.get("title").getAsString()) && "1".equals(r.get("user_id").getAsString()));
    }
}
