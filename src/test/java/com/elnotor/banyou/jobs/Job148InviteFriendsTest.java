package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.PromoteInviteActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 148: 邀请好友 (Mine tab, slide menu) shows the user's own invite code, and 复制 puts it on the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class Job148InviteFriendsTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void closeScreens() {
        WalletSteps.close();
    }

    @Test
    public void inviteShowsAndCopiesTheOwnCode() throws Exception {
        MainActivity main = WalletSteps.signIn(WalletSteps.RICH);
        WalletSteps.mine(main).findViewById(R.id.tv_invite_friends).performClick();
        PromoteInviteActivity invite = WalletSteps.follow(main, PromoteInviteActivity.class);
        TextView code = invite.findViewById(R.id.tv_invite_code);
        JobSupport.await(() -> "QD7901".contentEquals(code.getText()));
        assertEquals("QD7901", code.getText().toString());
        invite.findViewById(R.id.tv_invite_copy).performClick();
        ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("QD7901", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(invite.getString(R.string.invite_copied), WalletSteps.toast());

        main = WalletSteps.signIn(WalletSteps.POOR);
        WalletSteps.mine(main).findViewById(R.id.img_setting).performClick();
        main.findViewById(R.id.ll_mineCard).performClick();
        PromoteInviteActivity other = WalletSteps.follow(main, PromoteInviteActivity.class);
        TextView otherCode = other.findViewById(R.id.tv_invite_code);
        JobSupport.await(() -> "YX7902".contentEquals(otherCode.getText()));
        assertEquals("YX7902", otherCode.getText().toString());
    }
}
