package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MyNewWalletActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.fragment.RechargeMoneyFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 39: with the first-charge activity on, 雨桐, who never charged, sees the offer's icon in 琪琪's room (the offer
 * pops up by itself once, she closes it); she taps the icon, picks the 30 package (the 火箭 one) and buys: the offer closes and
 * the wallet opens on its 充值 tab with her balance.
 */
@RunWith(RobolectricTestRunner.class)
public class Job039FirstChargeOfferTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void leave() {
        Watch.leave();
    }

    @Test
    public void offerLeadsToTheWallet() throws Exception {
        VideoPlayNewActivity room = Watch.enter("13800008301", "琪琪的歌房");
        View icon = room.findViewById(R.id.img_first_charge);
        // once an install it pops up by itself two seconds after the room shows it: she closes it
        MainScreen.idle(3);
        assertEquals(View.VISIBLE, icon.getVisibility());
        if (offer() != null) offer().dismiss();
        icon.performClick();
        Dialog offer = offer();
        JobSupport.await(() -> offer.isShowing() && ((TextView) offer.findViewById(R.id.tv_two_money)).length() > 0);
        assertEquals("6 30", ((TextView) offer.findViewById(R.id.tv_first_money)).getText() + " "
                + ((TextView) offer.findViewById(R.id.tv_two_money)).getText());
        assertEquals("首充6元送玫瑰3朵", ((TextView) offer.findViewById(R.id.tv_money)).getText().toString());
        offer.findViewById(R.id.tv_two_money).performClick();
        assertTrue(offer.findViewById(R.id.tv_two_money).isSelected());
        assertEquals("首充30元送火箭1个", ((TextView) offer.findViewById(R.id.tv_money)).getText().toString());
        offer.findViewById(R.id.img_by_first_charge).performClick();
        MainScreen.idle(1);
        Intent wallet = shadowOf(room).getNextStartedActivity();
        assertEquals(MyNewWalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertTrue("the offer stays open", !offer.isShowing());
        MyNewWalletActivity charge = (MyNewWalletActivity) MineSteps.open(wallet);
        TextView balance = WalletSteps.fragment(charge, RechargeMoneyFragment.class).getView().findViewById(R.id.text_money);
        JobSupport.await(() -> balance.length() > 0);
        assertEquals(String.valueOf((long) WalletSteps.user("13800008301").get("balance").getAsDouble()), balance.getText().toString());
        charge.finish();
    }

    /** The first-charge offer when it shows. */
    private static Dialog offer() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.img_by_first_charge) != null ? d : null;
    }
}
