package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.bx.shopMall.activity.activity_l.AddGoodsActivity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.live.activity.AnchorPasteLinkActivity;
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowActivity;
import com.elnotor.banyou.ui.live.activity.ManualEditLiveGoodsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 63: 糖糖 copied a JD share text (a link inside words); on the paste screen she first declines the paste offer,
 * then pastes it herself: the link inside is found and the goods (筋膜枪) opens for editing.
 */
@RunWith(RobolectricTestRunner.class)
public class Job063PasteGoodsLinkTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    private static final String SHARE = "【京东】筋膜枪 深层放松 https://item.jd.com/5401.html 复制这段话打开京东";

    @Test
    public void linkInsideShareTextOpensTheGoods() throws Exception {
        GoodsShopWindowActivity window = AnchorLive.goodsWindow(AnchorLive.main("13800005006"));
        AnchorLive.entry(window, "添加商品");
        AddGoodsActivity add = AnchorLive.next(window, AddGoodsActivity.class);
        ((ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", SHARE));
        add.findViewById(R.id.tv_right).performClick();
        AnchorPasteLinkActivity paste = AnchorLive.next(add, AnchorPasteLinkActivity.class);

        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.tv_cancel).performClick();
        EditText link = paste.findViewById(R.id.et_link);
        assertEquals("", link.getText().toString());
        link.setText(SHARE);
        assertEquals("确定", ((TextView) paste.findViewById(R.id.tv_submit)).getText().toString());
        paste.findViewById(R.id.tv_submit).performClick();
        ManualEditLiveGoodsActivity edit = AnchorLive.next(paste, ManualEditLiveGoodsActivity.class);
        EditText name = edit.findViewById(R.id.et_goods_name);
        JobSupport.await(() -> name.getText().length() > 0);
        assertEquals("筋膜枪", name.getText().toString());
        AnchorLive.close();
    }
}
