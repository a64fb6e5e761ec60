package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 39: with the first-charge activity on, a viewer who never charged sees the offer icon in the room and opens its packages. */
@RunWith(RobolectricTestRunner.class)
public class Job039FirstChargeOfferTest {
    @Test
    public void offerIconOpensThePackages() throws Exception {
        MyApplication.getInstance().setProperty("isFirstCharge", "1");
        VideoPlayNewActivity room = Room.enter("1");
        View icon = room.findViewById(R.id.img_first_charge);
        JobSupport.await(() -> icon.getVisibility() == View.VISIBLE);
        // the packages come in after the icon shows
        JobSupport.await(() -> {
            icon.performClick();
            Room.pass(0);
            TextView first = ShadowDialog.getLatestDialog().findViewById(R.id.tv_first_money);
            return first.getText().length() > 0;
        });
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("6", ((TextView) offer.findViewById(R.id.tv_first_money)).getText().toString());
        assertEquals("30", ((TextView) offer.findViewById(R.id.tv_two_money)).getText().toString());
    }
}
