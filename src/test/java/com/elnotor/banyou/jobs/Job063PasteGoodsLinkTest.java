package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.live.activity.AnchorPasteLinkActivity;
import com.elnotor.banyou.ui.live.activity.ManualEditLiveGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 63: a pasted goods link that the server resolves opens that goods for editing. */
@RunWith(RobolectricTestRunner.class)
public class Job063PasteGoodsLinkTest {
    @Test
    public void resolvedLinkOpensTheGoods() throws Exception {
        JobSupport.signIn();
        AnchorPasteLinkActivity a = Robolectric.buildActivity(AnchorPasteLinkActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_link)).setText("https://item.taobao.com/item.htm?id=201");
        a.findViewById(R.id.tv_submit).performClick();
        Intent[] next = new Intent[1];
        JobSupport.await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(ManualEditLiveGoodsActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(String.valueOf(next[0].getExtras()), "201", next[0].getStringExtra("goodsId"));
    }
}
