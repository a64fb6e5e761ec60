package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.EvaluateActivity;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.ui.activity.MainEvaluateDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 170: an evaluation tapped in the goods evaluations opens the app's evaluation detail, whose share button opens the share panel. */
@RunWith(RobolectricTestRunner.class)
public class Job170ShareEvaluationTest {
    @Test
    public void shareOpensTheSharePanel() throws Exception {
        JobSupport.signIn();
        EvaluateActivity list = Robolectric.buildActivity(EvaluateActivity.class, new Intent().putExtra("goods_id", 1).putExtra("site_id", 1)).setup().get();
        RecyclerView evaluations = list.findViewById(R.id.rvEvaluate);
        JobSupport.await(() -> evaluations.findViewHolderForAdapterPosition(0) != null);
        evaluations.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        ResolveInfo target = list.getPackageManager().resolveActivity(open, 0);
        assertEquals(MainEvaluateDetailActivity.class.getName(), target.activityInfo.name);

        MainEvaluateDetailActivity detail = Robolectric.buildActivity(MainEvaluateDetailActivity.class,
                new Intent(open).setClassName(list, target.activityInfo.name)).setup().get();
        RecyclerView shown = detail.findViewById(R.id.rvEvaluate);
        JobSupport.await(() -> shown.findViewHolderForAdapterPosition(0) != null);
        ShopRoom.give(shown);
        shown.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivShare).performClick();
        JobSupport.await(() -> detail.getSupportFragmentManager().findFragmentByTag("ShareLiveRoomDialog") != null);
        assertNotNull("share panel not shown", detail.getSupportFragmentManager().findFragmentByTag("ShareLiveRoomDialog"));
    }
}
