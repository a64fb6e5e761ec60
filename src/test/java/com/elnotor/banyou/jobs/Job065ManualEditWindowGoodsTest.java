package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowActivity;
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowManagementActivity;
import com.elnotor.banyou.ui.live.activity.ManualEditLiveGoodsActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * Job 65: 糖糖 edits her window goods 运动水壶: saving with the short title cleared is refused; with "轻便运动水壶" and a
 * picture of her own (uploaded to the picture cloud) it is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class Job065ManualEditWindowGoodsTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void savesShortTitleAndPicture() throws Exception {
        GoodsShopWindowActivity window = AnchorLive.goodsWindow(AnchorLive.main("13800005006"));
        AnchorLive.entry(window, "商品管理");
        GoodsShopWindowManagementActivity manage = AnchorLive.next(window, GoodsShopWindowManagementActivity.class);
        View bottle = AnchorLive.row(manage.findViewById(R.id.rc_goods), "运动水壶");
        assertNotNull("no window goods 运动水壶", bottle);
        bottle.findViewById(R.id.img_refresh).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_sure).performClick();
        ManualEditLiveGoodsActivity edit = AnchorLive.next(manage, ManualEditLiveGoodsActivity.class);
        JobSupport.await(() -> "运动水壶".contentEquals(((EditText) edit.findViewById(R.id.et_goods_name)).getText()));

        edit.findViewById(R.id.img_carry_out).performClick();
        assertEquals("请填写商品短标题", AnchorLive.toast());
        ((EditText) edit.findViewById(R.id.et_short_goods_name)).setText("轻便运动水壶");
        File picture = AnchorLive.addPictureAndFinish(edit, "bottle", Color.CYAN, 1);
        assertEquals(122, shadowOf(edit).getResultCode());

        JsonObject goods = AnchorGoods.goodsOf(5006, 5102);
        assertEquals("轻便运动水壶", goods.get("short_title").getAsString());
        String[] gallery = goods.get("gallery_imgs").getAsString().split(",");
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Uploads.fetch(gallery[gallery.length - 1]));
        AnchorLive.close();
    }
}
