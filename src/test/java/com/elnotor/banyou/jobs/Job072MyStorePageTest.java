package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowActivity;
import com.elnotor.banyou.ui.live.activity.LiveDeliverySearchActivity;
import com.elnotor.banyou.ui.live.activity.LiveStoreManageActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 72: 糖糖 previews her store: its name and goods; in the store's search "search" with nothing typed changes nothing, 跳绳 is found alone. */
@RunWith(RobolectricTestRunner.class)
public class Job072MyStorePageTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void previewShowsTheStoreAndSearchesIt() throws Exception {
        GoodsShopWindowActivity window = AnchorLive.goodsWindow(AnchorLive.main("13800005006"));
        TextView preview = window.findViewById(R.id.tb_bar).findViewById(R.id.tv_right_title);
        assertEquals("橱窗预览", preview.getText().toString());
        preview.performClick();
        LiveStoreManageActivity store = AnchorLive.next(window, LiveStoreManageActivity.class);
        assertNotNull("the store's name does not show", AnchorLive.find(store.findViewById(R.id.tv_store_name), title(5006)));
        assertNotNull("保温杯 is not in the store", AnchorLive.find(store.findViewById(R.id.vp_page), "保温杯"));

        store.findViewById(R.id.llay_search).performClick();
        LiveDeliverySearchActivity search = AnchorLive.next(store, LiveDeliverySearchActivity.class);
        assertNotNull("the store's goods do not show in its search", AnchorLive.find(search.findViewById(R.id.vp_view), "保温杯"));
        EditText box = search.findViewById(R.id.et_search);
        search.findViewById(R.id.tv_search).performClick();
        AnchorLive.idle();
        assertEquals("", box.getText().toString());
        box.setText("跳绳");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull("跳绳 not found in the store", AnchorLive.find(search.findViewById(R.id.vp_view), "跳绳"));
        JobSupport.await(() -> AnchorLive.showing(search.findViewById(R.id.vp_view), "保温杯") == null);
        assertNull("the search did not narrow the goods", AnchorLive.showing(search.findViewById(R.id.vp_view), "保温杯"));
        AnchorLive.close();
    }

    private static String title(int userId) {
        for (JsonObject s : StandInServer.start().rows("stores")) if (s.get("owner_id").getAsInt() == userId) return s.get("title").getAsString();
        return null;
    }
}
