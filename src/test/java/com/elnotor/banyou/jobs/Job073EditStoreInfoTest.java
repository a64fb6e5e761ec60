package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowActivity;
import com.elnotor.banyou.ui.live.activity.GoodsStoreManageActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 73: 糖糖 opens her store settings (her own store, not another's), saves once unchanged, then a new title and description. */
@RunWith(RobolectricTestRunner.class)
public class Job073EditStoreInfoTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void savesTitleAndDescription() throws Exception {
        GoodsShopWindowActivity window = AnchorLive.goodsWindow(AnchorLive.main("13800005006"));
        TextView settings = window.findViewById(R.id.tv_apply);
        assertEquals("店铺设置", settings.getText().toString());
        settings.performClick();
        GoodsStoreManageActivity edit = AnchorLive.next(window, GoodsStoreManageActivity.class);
        EditText title = edit.findViewById(R.id.et_store_title), desc = edit.findViewById(R.id.et_store_desc);
        JobSupport.await(() -> title.getText().length() > 0);
        assertEquals(store().get("title").getAsString(), title.getText().toString());

        edit.findViewById(R.id.btn_store_save).performClick();
        JobSupport.await(() -> AnchorLive.toast() != null);
        title.setText("糖糖运动小铺");
        desc.setText("专业运动装备");
        edit.findViewById(R.id.btn_store_save).performClick();
        JobSupport.await(() -> "糖糖运动小铺".equals(store().get("title").getAsString()));
        assertEquals("糖糖运动小铺", store().get("title").getAsString());
        assertEquals("专业运动装备", store().get("desc").getAsString());
        AnchorLive.close();
    }

    private static JsonObject store() {
        for (JsonObject s : StandInServer.start().rows("stores")) if (s.get("owner_id").getAsInt() == 5006) return s;
        return null;
    }
}
