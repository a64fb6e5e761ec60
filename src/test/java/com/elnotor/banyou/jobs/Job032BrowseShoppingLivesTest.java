package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.fragment.ShoppingGuideNewFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 32: 雨桐 opens the Live tab's 带货 page: the selling rooms show with their first goods (琪琪同款耳麦), rooms selling nothing do not. */
@RunWith(RobolectricTestRunner.class)
public class Job032BrowseShoppingLivesTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void sellingRoomsShowTheirGoods() throws Exception {
        Watch.signIn("13800008301");
        Fragment page = Watch.page(Watch.main(), "带货");
        assertTrue(page instanceof ShoppingGuideNewFragment);
        assertNotNull(Watch.card(page, "琪琪同款耳麦"));
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(Watch.row(list, "大壮夜聊"));
        }
    }
}
