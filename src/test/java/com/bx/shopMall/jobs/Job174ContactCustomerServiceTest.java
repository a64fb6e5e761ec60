package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.ContactCustomerServiceActivity;
import com.bx.shopMall.model.GoodsDetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Job174ContactCustomerServiceTest {
    @Test
    public void showsShopContactsAndCopiesTheQqNumber() {
        GoodsDetailModel.ShopInfoData shop = new GoodsDetailModel.ShopInfoData();
        shop.setService_qq("10001");
        shop.setService_wx("");
        Intent intent = new Intent().putExtra("shopInfoData", shop);
        ContactCustomerServiceActivity a =
                Robolectric.buildActivity(ContactCustomerServiceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10001", ((TextView) a.findViewById(R.id.qqNumTv)).getText().toString());
        assertEquals("暂未填写", ((TextView) a.findViewById(R.id.weChatNumTv)).getText().toString());
        a.findViewById(R.id.qqCopyIv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10001", cm.getText().toString());
    }
}
