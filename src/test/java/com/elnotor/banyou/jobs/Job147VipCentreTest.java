package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.agentWebFile.JsToJumpUtil;
import com.elnotor.banyou.ui.activity.VipCenterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Job 147: a VIP link opens the VIP centre; buying the monthly tier shows its expiry and is paid from the balance. */
@RunWith(RobolectricTestRunner.class)
public class Job147VipCentreTest {
    @Test
    public void buyMonthlyVip() throws Exception {
        JobSupport.signIn();
        JsonObject me = StandInServer.start().rows("users").stream().filter(u -> u.get("user_id").getAsInt() == 1).findFirst().get();
        // an earlier test may have bought VIP already: start from a user without it
        me.addProperty("vip_status", "0");
        me.remove("vip_expire_str");
        me.addProperty("balance", 100.0);
        double before = 100.0;
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JsToJumpUtil.getInstance().JsTo("bx:///vip", from, "", false);
        Intent open = shadowOf(from).getNextStartedActivity();
        VipCenterActivity a = Robolectric.buildActivity(VipCenterActivity.class, open).setup().get();
        RecyclerView tiers = a.findViewById(R.id.recyclerview_pay);
        JobSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return tiers.findViewHolderForAdapterPosition(0) != null;
        });
        assertEquals("小鹿", ((TextView) a.findViewById(R.id.vip_name)).getText().toString());
        tiers.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        TextView expiry = a.findViewById(R.id.tv_un_open);
        JobSupport.await(() -> expiry.getText().toString().startsWith("有效期至"));
        assertTrue(expiry.getText().toString().startsWith("有效期至"));
        me = StandInServer.start().rows("users").stream().filter(u -> u.get("user_id").getAsInt() == 1).findFirst().get();
        assertEquals("1", me.get("vip_status").getAsString());
        assertEquals(before - 30, me.get("balance").getAsDouble(), 0.001);
    }
}
