package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.custom.session.P2PMessageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Job 113: 小鹿 opens 晓晓's page from a link, taps its chat icon and sends 晓晓 a text: the chat with 晓晓's account lists
 * it, the stand-in IM server kept it from 小鹿 (user 1) to 7991, and the chat opened again lists it. (NetEase's IM cloud
 * cannot be had here: the IM UIKit's stand-in chat keeps the texts at the stand-in server.)
 */
@RunWith(RobolectricTestRunner.class)
public class Job113PrivateChatTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    private static final String TEXT = "明晚一起去看话剧吗";

    @Test
    public void sentTextIsListedAndKept() throws Exception {
        MineSteps.mineTab();
        // the main screen signs in to IM (getrToken) 9 s after it shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        MineSteps.await(() -> NimUIKit.getLoginInfo() != null && NimUIKit.getLoginInfo().getAccount().equals("1"));
        Activity page = MineSteps.link("bx:///personal?user_id=7991");
        View chatIcon = page.findViewById(R.id.img_user_communication);
        assertEquals(View.VISIBLE, chatIcon.getVisibility());
        chatIcon.performClick();
        Activity chat = MineSteps.next(page);
        assertTrue(chat instanceof P2PMessageActivity);
        assertTrue(MineSteps.shows(chat, "7991"));
        ((EditText) MineSteps.first(chat.getWindow().getDecorView(), EditText.class)).setText(TEXT);
        MineSteps.tap(chat, "发送");
        assertTrue(MineSteps.toast() + MineSteps.texts(chat.getWindow().getDecorView()), MineSteps.shows(chat, "我：" + TEXT));
        boolean kept = false;
        for (JsonObject m : StandInServer.start().rows("im_msgs")) {
            kept |= m.get("from").getAsString().equals("1") && m.get("to").getAsString().equals("7991") && m.get("body").getAsString().equals(TEXT);
        }
        assertTrue(kept);
        MineSteps.back(chat, page);
        chatIcon.performClick();
        Activity again = MineSteps.next(page);
        assertTrue(MineSteps.texts(again.getWindow().getDecorView()), MineSteps.shows(again, "我：" + TEXT));
    }
}
