package com.bx.shopMall.jobs;

import static com.elnotor.banyou.jobs.ShopBSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.ShippingAddressLActivity;
import com.elnotor.banyou.jobs.ShopAMall;
import com.elnotor.banyou.jobs.ShopBSteps;
import com.elnotor.banyou.jobs.Uploads;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 167: 小北 has no address yet; she adds one from the Mine tab, first without its region (refused), then in full:
 * it is listed as her default with its region; she edits its street. Buying, she adds a second address on the confirm
 * screen and chooses it: the order goes to it.
 */
@RunWith(RobolectricTestRunner.class)
public class Job167ShippingAddressesTest {
    @Test
    public void addsAndEditsHerAddress() throws Exception {
        MainActivity main = ShopBSteps.signedIn("13800008167");
        ShippingAddressLActivity addresses = ShopBSteps.mine(main, com.elnotor.banyou.R.id.tv_address);
        assertEquals(View.VISIBLE, addresses.findViewById(R.id.ll_nodata).getVisibility());

        addresses.findViewById(R.id.tv_add_address).performClick();
        save("小北", "13900008167", "", "科技园 3 号");
        assertEquals(addresses.getString(R.string.toast_please_write_address), ShadowToast.getTextOfLatestToast());
        addresses.findViewById(R.id.tv_add_address).performClick();
        save("小北", "13900008167", "广东省深圳市南山区", "科技园 3 号");
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        View row = list.getChildAt(0);
        assertEquals("广东省深圳市南山区科技园 3 号", text(row, R.id.tv_address));
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_address_select).getVisibility());

        row.findViewById(R.id.img_change_address).performClick();
        save(null, null, null, "科技园 5 号");
        assertEquals("广东省深圳市南山区科技园 5 号", text(list.getChildAt(0), R.id.tv_address));
        assertEquals("科技园 5 号", Uploads.row("addresses", "mobile", "13900008167").get("address").getAsString());
        assertEquals(1, list.getAdapter().getItemCount());

        // buying, she adds a second address on the confirm screen and chooses it: the order goes there
        Activity detail = ShopBSteps.goods(main, "家居", "陶瓷马克杯");
        detail.findViewById(R.id.tvBuy).performClick();
        ShopAMall.idle(2);
        Activity confirm = ShopAMall.follow(detail);
        assertEquals("广东省深圳市南山区科技园 5 号", text(confirm.getWindow().getDecorView(), R.id.tv_address));
        ShippingAddressLActivity choose = ShopBSteps.addresses(confirm);
        choose.findViewById(R.id.tv_add_address).performClick();
        save("小北", "13900008167", "广东省深圳市福田区", "华强北 9 号");
        RecyclerView rows = choose.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) if (text(rows.getChildAt(i), R.id.tv_address).contains("华强北")) rows.getChildAt(i).performClick();
        ShopAMall.idle(2);
        ShopBSteps.chosen(confirm, choose);
        assertEquals("广东省深圳市福田区华强北 9 号", text(confirm.getWindow().getDecorView(), R.id.tv_address));
        confirm.findViewById(R.id.tv_submit_orders).performClick();
        ShopAMall.idle(1);
        ShopBSteps.tapInDialog(R.id.tv_sure);
        Activity pay = ShopAMall.follow(confirm);
        assertEquals("华强北 9 号", Uploads.row("orders", "out_trade_no", pay.getIntent().getStringExtra("outTradeNo")).get("address").getAsString());
    }

    /** Fills the address form's fields (null: as they are) and saves. */
    private static void save(String... fields) throws Exception {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        LinearLayout form = (LinearLayout) shadowOf(dialog).getView();
        for (int i = 0; i < fields.length; i++) if (fields[i] != null) ((EditText) form.getChildAt(i)).setText(fields[i]);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShopAMall.idle(2);
    }
}
