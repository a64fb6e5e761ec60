package com.bx.shopMall.jobs;

import com.elnotor.banyou.JobSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.ShippingAddressLActivity;
import com.elnotor.banyou.StandInServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Job167ShippingAddressesTest {
    @Test
    public void listsTheUsersAddressAndAddsANewOne() throws Exception {
        JobSupport.signIn();
        Intent intent = new Intent().putExtra("ChangeFrom", "myInfo");
        ShippingAddressLActivity a = Robolectric.buildActivity(ShippingAddressLActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        JobSupport.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals("小鹿", name.getText().toString());
        int before = list.getAdapter().getItemCount();

        a.findViewById(R.id.tv_add_address).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        LinearLayout form = (LinearLayout) shadowOf(dialog).getView();
        ((EditText) form.getChildAt(0)).setText("阿杰");
        ((EditText) form.getChildAt(1)).setText("13800000002");
        ((EditText) form.getChildAt(2)).setText("解放路 8 号");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        JobSupport.await(() -> list.getAdapter().getItemCount() == before + 1);
        assertEquals(before + 1, list.getAdapter().getItemCount());
        boolean saved = false;
        for (JsonObject row : StandInServer.start().rows("addresses")) {
            saved |= row.has("address") && "解放路 8 号".equals(row.get("address").getAsString());
        }
        assertTrue(saved);
    }
}
