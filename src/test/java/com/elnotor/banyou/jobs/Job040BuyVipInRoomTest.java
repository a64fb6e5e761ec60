package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.fragment.dialog.VipRechargeDialogFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

/**
 * Job 40: 阿May's 会员专场 is a VIP show: entering it, 雨桐 is asked to join VIP; she agrees, closes the tiers by
 * mistake, is asked again, agrees, picks 年度会员 and pays 300: she is a VIP and the purchase is recorded, dated now in her 消费明细.
 */
@RunWith(RobolectricTestRunner.class)
public class Job040BuyVipInRoomTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void leave() {
        Watch.leave();
        WalletSteps.close();
    }

    @Test
    public void joinsVipFromTheRoom() throws Exception {
        LocalDateTime bought = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        VideoPlayNewActivity room = Watch.enter("13800008301", "会员专场");
        double balance = Watch.user("8301").get("balance").getAsDouble();
        Watch.agree("会员专场，开通 VIP 观看");
        tiers(room).getDialog().findViewById(R.id.iv_close_vip).performClick();
        Watch.agree("会员专场，开通 VIP 观看");
        VipRechargeDialogFragment vip = tiers(room);
        RecyclerView list = vip.getDialog().findViewById(R.id.rlv_recharge);
        Watch.row(list, "年度会员").performClick();
        vip.getDialog().findViewById(R.id.tv_pay).performClick();
        JobSupport.await(() -> record() != null);
        assertNotNull(record());
        assertEquals("1", Watch.user("8301").get("vip_status").getAsString());
        assertEquals(balance - 300, Watch.user("8301").get("balance").getAsDouble(), 0.001);
        Watch.leave();
        assertFalse(WalletSteps.spentAt("13800008301", "开通 年度会员").isBefore(bought));
    }


    /** The VIP tiers once listed. */
    private static VipRechargeDialogFragment tiers(VideoPlayNewActivity room) throws Exception {
        Room.unblockClicks();
        VipRechargeDialogFragment[] vip = new VipRechargeDialogFragment[1];
        JobSupport.await(() -> (vip[0] = Room.find(room, VipRechargeDialogFragment.class)) != null && vip[0].getDialog() != null
                && vip[0].getDialog().isShowing() && Watch.row(vip[0].getDialog().findViewById(R.id.rlv_recharge), "年度会员") != null);
        return vip[0];
    }

    private static JsonObject record() {
        for (JsonObject r : StandInServer.start().rows("vip_records")) if (r.get("owner_id").getAsString().equals("8301")) return r;
        return null;
    }
}
