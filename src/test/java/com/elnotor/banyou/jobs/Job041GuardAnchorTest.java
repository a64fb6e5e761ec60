package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.GuardGiftActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 41: the viewer taps the room's guard icon, picks the first guard gift (周守护) and becomes a guard of 阿杰. */
@RunWith(RobolectricTestRunner.class)
public class Job041GuardAnchorTest {
    @Test
    public void buysAGuardOfTheAnchor() throws Exception {
        VideoPlayNewActivity room = Room.enter("1");
        JsonObject me = null;
        for (JsonObject u : StandInServer.start().rows("users")) if (u.get("user_id").getAsString().equals("1")) me = u;
        double balance = me.get("balance").getAsDouble();
        me.addProperty("balance", 500.0);
        try {
            room.findViewById(R.id.iv_shou).performClick();
            Room.pass(0);
            Intent open = shadowOf(room).getNextStartedActivity();
            GuardGiftActivity guard = Robolectric.buildActivity(GuardGiftActivity.class, open).setup().get();
            RecyclerView list = guard.findViewById(R.id.rc_list);
            JobSupport.await(() -> gifts(list) != null && gifts(list).getChildCount() > 0);
            gifts(list).getChildAt(0).findViewById(R.id.img_buy).performClick();
            JobSupport.await(() -> guardOfAnchor() != null);
            assertNotNull(guardOfAnchor());
        } finally {
            me.addProperty("balance", balance);
        }
    }

    private static RecyclerView gifts(RecyclerView list) {
        View head = list.getChildCount() > 0 ? list.getChildAt(0) : null;
        return head == null ? null : head.findViewById(R.id.rc_list);
    }

    private static JsonObject guardOfAnchor() {
        for (JsonObject g : StandInServer.start().rows("guards")) {
            if (g.get("user_id").getAsString().equals("2") && g.get("guard_uid").getAsString().equals("1")) return g;
        }
        return null;
    }
}
