package com.bx.shopMall.jobs;

import static com.elnotor.banyou.jobs.ShopBSteps.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.ContactCustomerServiceActivity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.jobs.ShopAMall;
import com.elnotor.banyou.jobs.ShopBSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 174: on 陶瓷马克杯 阿宁 taps 客服: 木木家居's QQ and WeChat show; he copies the QQ, then the WeChat. */
@RunWith(RobolectricTestRunner.class)
public class Job174ContactCustomerServiceTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void showsTheShopsContactsAndCopiesThem() throws Exception {
        Activity detail = ShopBSteps.goods(ShopBSteps.signedIn("13800008164"), "家居", "陶瓷马克杯");
        detail.findViewById(R.id.tvCustomer).performClick();
        ShopAMall.idle(2);
        ContactCustomerServiceActivity contact = ShopAMall.follow(detail);
        android.view.View page = contact.getWindow().getDecorView();
        assertEquals("81748174", text(page, R.id.qqNumTv));
        assertEquals("mumu_jiaju", text(page, R.id.weChatNumTv));

        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        contact.findViewById(R.id.qqCopyIv).performClick();
        ShopAMall.idle(1);
        assertEquals("81748174", clipboard.getText().toString());
        contact.findViewById(R.id.weChatCopyIv).performClick();
        ShopAMall.idle(1);
        assertEquals("mumu_jiaju", clipboard.getText().toString());
        assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());
    }
}
