package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.live.service.ClipBoardService;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** Job 20: text with an invite code copied while the app runs finds that friend on the next start; follow follows them. */
@RunWith(RobolectricTestRunner.class)
public class Job020FoundFriendSloganTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void copiedInviteCodeFindsFriend() throws Exception {
        JobSupport.signIn("13800000003", "123456");
        ServiceController<ClipBoardService> clip = Robolectric.buildService(ClipBoardService.class).create();
        MyApplication.getInstance().getSystemService(ClipboardManager.class)
                .setPrimaryClip(ClipData.newPlainText("", "复制口令 XL0001 打开伴友找到我"));
        clip.destroy();
        try (ActivityController<MainActivity> c = MainScreen.open()) {
            Dialog found = ShadowDialog.getLatestDialog();
            assertEquals("小鹿", ((TextView) found.findViewById(R.id.tv_slogan_nickname)).getText().toString());
            found.findViewById(R.id.tv_slogan_follow).performClick();
            MainScreen.idle(1);
            boolean follows = false;
            for (JsonObject f : StandInServer.start().rows("follows")) {
                follows |= f.get("owner_id").getAsString().equals("3") && f.get("user_id").getAsString().equals("1");
            }
            assertTrue(follows);
        }
    }
}
