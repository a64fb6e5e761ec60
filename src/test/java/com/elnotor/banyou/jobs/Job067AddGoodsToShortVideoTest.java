package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.live.activity.ShortVideoAddGoodsActivity;
import com.elnotor.banyou.ui.other.activity.AddGoodsSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 67 (a screen nothing in the app opens; opened as the start command's -Dscreen does): 糖糖 picks window goods
 * for a short video: a search for 哑铃 finds nothing, 瑜伽 finds 瑜伽垫, which goes back to the video.
 */
@RunWith(RobolectricTestRunner.class)
public class Job067AddGoodsToShortVideoTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void pickedWindowGoodsIsReturned() throws Exception {
        AnchorLive.signIn("13800005006");
        ShortVideoAddGoodsActivity add = Robolectric.buildActivity(ShortVideoAddGoodsActivity.class).setup().get();
        add.findViewById(R.id.ll_goods_shop_window).performClick();
        AddGoodsSearchActivity search = AnchorLive.next(add, AddGoodsSearchActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("哑铃");
        search.findViewById(R.id.tv_search).performClick();
        AnchorLive.idle();
        assertNull("哑铃 is not in her window", AnchorLive.row(search.findViewById(R.id.rc_list), "哑铃"));
        box.setText("瑜伽");
        search.findViewById(R.id.tv_search).performClick();
        View mat = AnchorLive.row(search.findViewById(R.id.rc_list), "瑜伽垫");
        assertNotNull("瑜伽垫 not found", mat);
        mat.findViewById(R.id.img_add).performClick();
        search.onBackPressed();
        assertEquals(220, shadowOf(search).getResultCode());

        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, 220, shadowOf(search).getResultIntent());
        assertTrue("the goods screen did not close", add.isFinishing());
        assertEquals(220, shadowOf(add).getResultCode());
        assertTrue(shadowOf(add).getResultIntent().getStringExtra("json").contains("瑜伽垫"));
        AnchorLive.close();
    }
}
