package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.netease.nim.uikit.custom.session.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Job 113: 小鹿 (signed in to IM when the main screen starts) opens 晓晓's page and its chat: 晓晓's text shows;
 * she sends two texts, which the IM server keeps; a send with nothing typed only asks for a text.
 */
@RunWith(RobolectricTestRunner.class)
public class Job113PrivateChatTest {
    @Test
    public void chatShowsHistoryAndSendsTexts() throws Exception {
        String token = MineSteps.as("13800007991", "/getrToken").getAsJsonObject("data").get("token").getAsString();
        MineSteps.get("/nimserver/msg/sendMsg.action?accid=7991&token=" + token + "&to=1&body=" + MineSteps.enc("在吗？"));
        MineSteps.mineTab();
        // the main screen signs in to IM a few seconds after it shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(MineSteps.await(() -> NIMClient.account() != null));

        Activity page = MineSteps.link("bx:///personal?user_id=7991");
        View chatIcon = page.findViewById(R.id.img_user_communication);
        assertEquals(View.VISIBLE, chatIcon.getVisibility());
        chatIcon.performClick();
        Activity chat = MineSteps.next(page);
        assertTrue(chat instanceof P2PMessageActivity);
        assertTrue(MineSteps.shows(chat, "在吗？"));

        MineSteps.tap(chat, "发送");
        assertEquals("请输入消息内容", MineSteps.toast());
        send(chat, "你好呀");
        send(chat, "周末见");
        assertTrue(StandInServer.start().rows("im_msgs").stream().anyMatch(m -> m.get("from").getAsString().equals("1")
                && m.get("to").getAsString().equals("7991") && m.get("body").getAsString().equals("周末见")));
    }

    private static void send(Activity chat, String text) throws Exception {
        input(chat.getWindow().getDecorView()).setText(text);
        MineSteps.tap(chat, "发送");
        assertTrue(MineSteps.await(() -> input(chat.getWindow().getDecorView()).getText().length() == 0));
        assertTrue(MineSteps.shows(chat, text));
    }

    private static EditText input(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = input(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
