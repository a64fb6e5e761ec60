package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.fragment.dialog.VipRechargeDialogFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 40: the anchor turns the room into a VIP show; the viewer agrees to join VIP, sees the tiers and pays for the
 * first one; with no balance the purchase stays unpaid and the room offers a recharge.
 */
@RunWith(RobolectricTestRunner.class)
public class Job040BuyVipInRoomTest {
    @Test
    public void unpaidVipPurchaseOffersRecharge() throws Exception {
        VideoPlayNewActivity room = Room.enter("1");
        JsonObject me = null;
        for (JsonObject u : StandInServer.start().rows("users")) if (u.get("user_id").getAsString().equals("1")) me = u;
        double balance = me.get("balance").getAsDouble();
        me.addProperty("balance", 0.0);
        int records = StandInServer.start().rows("vip_records").size();
        try {
            StandInServer.start().chat().anchor("1", "{\"type\":\"switchMode\",\"data\":{\"type\":\"4\",\"content\":\"会员专场，开通 VIP 观看\",\"type_val\":\"\"}}");
            JobSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.button1) != null);
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            VipRechargeDialogFragment[] vip = new VipRechargeDialogFragment[1];
            JobSupport.await(() -> (vip[0] = Room.find(room, VipRechargeDialogFragment.class)) != null && vip[0].getDialog() != null
                    && ((RecyclerView) vip[0].getDialog().findViewById(R.id.rlv_recharge)).getAdapter().getItemCount() > 0);
            Room.pass(0);
            vip[0].getDialog().findViewById(R.id.tv_pay).performClick();
            String tip = room.getString(R.string.app_live_recharge_tip);
            JobSupport.await(() -> message(ShadowDialog.getLatestDialog()).equals(tip));
            assertEquals(tip, message(ShadowDialog.getLatestDialog()));
            assertEquals(records, StandInServer.start().rows("vip_records").size());
        } finally {
            me.addProperty("balance", balance);
            StandInServer.start().chat().anchor("1", "{\"type\":\"switchMode\",\"data\":{\"type\":\"0\",\"content\":\"\",\"type_val\":\"\"}}");
        }
    }

    private static String message(Dialog d) {
        TextView m = d == null ? null : d.findViewById(android.R.id.message);
        return m == null ? "" : m.getText().toString();
    }
}
