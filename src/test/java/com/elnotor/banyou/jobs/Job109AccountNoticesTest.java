package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.agentWebFile.JsToJumpUtil;
import com.elnotor.banyou.ui.activity.MsgAccountNotificationActivity;
import com.elnotor.banyou.ui.activity.NewMassageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 109: a message_list link for account notices opens 账户通知 with the user's notices. */
@RunWith(RobolectricTestRunner.class)
public class Job109AccountNoticesTest {

    @Test
    public void accountNoticeLinkListsTheNotices() throws Exception {
        JobSupport.signIn();
        Application app = RuntimeEnvironment.getApplication();
        NewMassageActivity centre = Robolectric.buildActivity(NewMassageActivity.class).setup().get();
        JsToJumpUtil.getInstance().JsTo("bx:///message_list?cat_type=system_shop_push", centre, "", false);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MsgAccountNotificationActivity.class.getName(), open.getComponent().getClassName());

        MsgAccountNotificationActivity notices = Robolectric.buildActivity(MsgAccountNotificationActivity.class, open).setup().get();
        assertEquals("账户通知", ((TextView) notices.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = notices.findViewById(R.id.recyclerView_msg_system);
        JobSupport.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        boolean seen = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            seen |= "提现到账".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.username)).getText())
                    && "50元已到账".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_msg_at_content)).getText());
        }
        assertTrue(seen);
    }
}
