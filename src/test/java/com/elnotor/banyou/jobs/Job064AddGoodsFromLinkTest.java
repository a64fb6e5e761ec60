package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.live.activity.LiveAddGoodsActivity;
import com.elnotor.banyou.ui.live.activity.ManualEditLiveGoodsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * Job 64 (a screen nothing in the app shows: the AddGoodsLinkActivity that would open it hands over to
 * AddGoodsActivity at once; opened as the start command's -Dscreen does): 糖糖 types a wrong word and clears it,
 * pastes a JD link (筋膜枪), then a Taobao share text; the goods it holds (防晒霜) has no short title, so it opens for
 * editing; with a short title and a picture of her own it joins her window.
 */
@RunWith(RobolectricTestRunner.class)
public class Job064AddGoodsFromLinkTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void goodsFromALinkJoinsTheWindow() throws Exception {
        AnchorLive.signIn("13800005006");
        LiveAddGoodsActivity found = Robolectric.buildActivity(LiveAddGoodsActivity.class).setup().get();
        // the screen asks for the empty field's goods as it opens: its empty page shows before she pastes (a later
        // answer to that first ask would clear the list)
        JobSupport.await(() -> found.findViewById(R.id.view_not_data).getVisibility() == View.VISIBLE);
        EditText box = found.findViewById(R.id.et_copy_link);
        box.setText("防晒");
        found.findViewById(R.id.img_close).performClick();
        assertEquals("取消", ((TextView) found.findViewById(R.id.tv_cancel)).getText().toString());
        box.setText("https://item.jd.com/5401.html");
        found.findViewById(R.id.tv_cancel).performClick();
        assertNotNull("the link's goods 筋膜枪 is not listed", AnchorLive.row(found.findViewById(R.id.rc_goods_list), "筋膜枪"));
        box.setText("【淘宝】防晒霜 清爽不油 https://item.taobao.com/item.htm?id=201 打开手淘查看");
        found.findViewById(R.id.tv_cancel).performClick();
        View row = AnchorLive.row(found.findViewById(R.id.rc_goods_list), "防晒霜");
        assertNotNull("the link's goods 防晒霜 is not listed", row);
        row.findViewById(R.id.tv_add_shop_window).performClick();

        ManualEditLiveGoodsActivity edit = AnchorLive.next(found, ManualEditLiveGoodsActivity.class);
        JobSupport.await(() -> "防晒霜".contentEquals(((EditText) edit.findViewById(R.id.et_goods_name)).getText()));
        ((EditText) edit.findViewById(R.id.et_short_goods_name)).setText("清爽防晒霜");
        File picture = AnchorLive.addPictureAndFinish(edit, "sunscreen", Color.YELLOW, 2);
        shadowOf(found).receiveResult(shadowOf(found).getNextStartedActivityForResult().intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertNotNull("防晒霜 is not marked added", AnchorLive.find(found.findViewById(R.id.rc_goods_list), "已添加"));

        com.google.gson.JsonObject goods = AnchorGoods.goodsOf(5006, 201);
        assertNotNull("防晒霜 is not in her window", goods);
        assertEquals("清爽防晒霜", goods.get("short_title").getAsString());
        String uploaded = goods.get("gallery_imgs").getAsString().split(",")[1];
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Uploads.fetch(uploaded));
        AnchorLive.close();
    }
}
