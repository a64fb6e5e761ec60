package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowActivity;
import com.elnotor.banyou.ui.live.activity.VerifiedActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 68: 小北 (no store yet) opens his goods window; "goods management" needs a store first, and "apply" leads to the store conditions. */
@RunWith(RobolectricTestRunner.class)
public class Job068GoodsShopWindowHomeTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void windowWithoutStoreLeadsToTheConditions() throws Exception {
        GoodsShopWindowActivity window = AnchorLive.goodsWindow(AnchorLive.main("13800005004"));
        assertEquals("小北", ((TextView) window.findViewById(R.id.tv_user_name)).getText().toString());
        TextView apply = window.findViewById(R.id.tv_apply);
        assertEquals("申请开店", apply.getText().toString());
        assertFalse(window.findViewById(R.id.tb_bar).findViewById(R.id.tv_right_title).isShown());

        AnchorLive.entry(window, "商品管理");
        AnchorLive.next(window, VerifiedActivity.class).finish();
        apply.performClick();
        VerifiedActivity conditions = AnchorLive.next(window, VerifiedActivity.class);
        assertNotNull("no condition 实名认证 shown", AnchorLive.find(conditions.getWindow().getDecorView(), "实名认证"));
        AnchorLive.close();
    }
}
