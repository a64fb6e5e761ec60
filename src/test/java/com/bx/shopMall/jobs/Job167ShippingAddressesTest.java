package com.bx.shopMall.jobs;

import static com.elnotor.banyou.jobs.ShopBSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.ShippingAddressLActivity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.jobs.ShopAMall;
import com.elnotor.banyou.jobs.ShopBSteps;
import com.elnotor.banyou.jobs.Uploads;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 167: 小北 has no address yet; she adds one from the Mine tab, first without its region (refused), then in full:
 * it is listed as her default with its region; she edits its street.
 */
@RunWith(RobolectricTestRunner.class)
public class Job167ShippingAddressesTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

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
    }

    /** Fills the address form's fields (null: as they are) and saves. */
    private static void save(String... fields) throws Exception {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        LinearLayout form = (LinearLayout) shadowOf(dialog).getView();
        for (int i = 0; i < fields.length; i++) if (fields[i] != null) ((EditText) form.getChildAt(i)).setText(fields[i]);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShopAMall.idle(2);
    }
}
