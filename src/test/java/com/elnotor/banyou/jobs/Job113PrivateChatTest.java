package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.elnotor.banyou.R;
import com.netease.nim.uikit.custom.session.P2PMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 113: 小鹿 opens 晓晓's page from a link and taps its chat icon: the IM chat with 晓晓's account opens. (NetEase's IM
 * cloud cannot be had here, so the texts of the chat go nowhere.)
 */
@RunWith(RobolectricTestRunner.class)
public class Job113PrivateChatTest {
    @Test
    public void chatIconOpensTheChatWithThatUser() throws Exception {
        MineSteps.mineTab();
        Activity page = MineSteps.link("bx:///personal?user_id=7991");
        View chatIcon = page.findViewById(R.id.img_user_communication);
        assertEquals(View.VISIBLE, chatIcon.getVisibility());
        chatIcon.performClick();
        Activity chat = MineSteps.next(page);
        assertTrue(chat instanceof P2PMessageActivity);
        assertEquals("7991", chat.getIntent().getStringExtra("account"));
    }
}
