package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.ui.activity.MsgAccountNotificationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 109: the notice links the app handles: the account notices (提现到账) and the trade and delivery notices
 * (订单已发货), each showing only its own kind.
 */
@RunWith(RobolectricTestRunner.class)
public class Job109AccountNoticesTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void eachNoticeLinkListsItsKind() throws Exception {
        JobSupport.signIn();
        Activity account = MineSteps.link("bx:///message_list?cat_type=system_shop_push");
        assertTrue(account instanceof MsgAccountNotificationActivity);
        assertTrue(MineSteps.shows(account, "账户通知"));
        assertTrue(MineSteps.shows(account, "50元已到账"));
        assertNull(MineSteps.text(account.getWindow().getDecorView(), "订单已发货"));

        Activity delivery = MineSteps.link("bx:///message_list?cat_type=shop_system_push");
        assertTrue(MineSteps.shows(delivery, "交易物流通知"));
        assertTrue(MineSteps.shows(delivery, "订单已发货"));
        assertTrue(MineSteps.shows(delivery, "你买的蓝牙耳机已发货"));
        assertNull(MineSteps.text(delivery.getWindow().getDecorView(), "50元已到账"));
    }
}
