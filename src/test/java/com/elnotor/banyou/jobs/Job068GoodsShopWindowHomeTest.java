package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowActivity;
import com.elnotor.banyou.ui.live.activity.VerifiedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 68: a user without a store taps apply on the shop window home and gets the store conditions. */
@RunWith(RobolectricTestRunner.class)
public class Job068GoodsShopWindowHomeTest {
    @Test
    public void applyWithoutStoreOpensConditions() throws Exception {
        JobSupport.signIn();
        StandInServer.start().rows("applies").get(0).addProperty("taoke_shop", 0);
        GoodsShopWindowActivity a = Robolectric.buildActivity(GoodsShopWindowActivity.class).setup().get();
        TextView apply = a.findViewById(R.id.tv_apply);
        JobSupport.await(() -> "申请开店".contentEquals(apply.getText()));
        assertEquals("申请开店", apply.getText().toString());
        a.findViewById(R.id.tv_apply).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VerifiedActivity.class.getName(), next.getComponent().getClassName());
    }
}
