package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.entity.response.User;
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowManagementActivity;
import com.elnotor.banyou.ui.live.activity.ManualEditLiveGoodsActivity;
import com.elnotor.banyou.utils.SharedPreUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 65: from the window goods list the user edits a goods by hand; the new short title is saved and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class Job065ManualEditWindowGoodsTest {
    @Test
    public void savesTheShortTitle() throws Exception {
        JobSupport.signIn();
        // As SplashActivity does for a signed-in user: the user's info is fetched and stored (with instance_id).
        JsonObject me = new JsonParser().parse(JobSupport.call("/getUserInfo")).getAsJsonObject().getAsJsonObject("data");
        MyApplication.getInstance().saveUserInfo(new Gson().fromJson(me, User.class));
        SharedPreUtil.getInsatance().put(RuntimeEnvironment.getApplication(), "NOTPROPETMD", "Y"); // "don't ask again" ticked before
        GoodsShopWindowManagementActivity list = Robolectric.buildActivity(GoodsShopWindowManagementActivity.class).setup().get();
        View row = LiveTabs.row(list.findViewById(R.id.rc_goods), "编织草帽");
        assertNotNull("no window goods 编织草帽", row);
        row.findViewById(R.id.img_refresh).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ManualEditLiveGoodsActivity.class.getName(), open.getComponent().getClassName());

        ManualEditLiveGoodsActivity edit = Robolectric.buildActivity(ManualEditLiveGoodsActivity.class, open).setup().get();
        EditText name = edit.findViewById(R.id.et_goods_name);
        JobSupport.await(() -> "编织草帽".contentEquals(name.getText()));
        RecyclerView images = edit.findViewById(R.id.rc_goods_image);
        JobSupport.await(() -> images.getAdapter().getItemCount() > 0);
        ((EditText) edit.findViewById(R.id.et_short_goods_name)).setText("夏日草帽");
        edit.findViewById(R.id.img_carry_out).performClick();
        JobSupport.await(edit::isFinishing);
        assertTrue("screen did not close", edit.isFinishing());
        assertEquals(122, shadowOf(edit).getResultCode());
        assertEquals("夏日草帽", goods().get("short_title").getAsString());
    }

    private static JsonObject goods() {
        for (JsonObject g : StandInServer.start().rows("window_goods")) if (g.get("goods_id").getAsInt() == 7102) return g;
        return null;
    }
}
