package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.dialog.CircleDissDialog;
import com.elnotor.banyou.ui.dynamic.activity.CircleManagementActivity;
import com.elnotor.banyou.ui.dynamic.activity.ModifyNameOrDepictActivity;
import com.elnotor.banyou.ui.live.entity.CircleInfoBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 96: the owner of a circle renames it in its management page, then disbands it. */
@RunWith(RobolectricTestRunner.class)
public class Job096ManageCircleTest {
    @Test
    public void renameThenDisband() throws Exception {
        JobSupport.signIn();
        Social.freshClicks();
        CircleInfoBean bean = new CircleInfoBean();
        bean.setCircle_id(7521);
        bean.setCircle_name("骑行");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CircleManagementActivity.class).putExtra("CircleManagement", bean);
        ActivityController<CircleManagementActivity> c = Robolectric.buildActivity(CircleManagementActivity.class, open).setup();
        CircleManagementActivity manage = c.get();
        TextView name = manage.findViewById(R.id.tv_circle_name);
        JobSupport.await(() -> "城市骑行".equals(((TextView) manage.findViewById(R.id.tv_circle_depict)).getText().toString()));
        assertEquals("城市骑行", ((TextView) manage.findViewById(R.id.tv_circle_depict)).getText().toString());

        manage.findViewById(R.id.rl_circle_name).performClick();
        Intent edit = shadowOf(manage).getNextStartedActivity();
        assertEquals(ModifyNameOrDepictActivity.class.getName(), edit.getComponent().getClassName());
        ModifyNameOrDepictActivity modify = Robolectric.buildActivity(ModifyNameOrDepictActivity.class, edit).setup().get();
        ((EditText) modify.findViewById(R.id.et_content)).setText("山野骑行");
        modify.findViewById(R.id.tb_bar).findViewById(R.id.img_right).performClick();
        JobSupport.await(modify::isFinishing);
        c.pause().resume();
        JobSupport.await(() -> "山野骑行".equals(name.getText().toString()));
        assertEquals("山野骑行", name.getText().toString());

        manage.findViewById(R.id.tv_disband_circle).performClick();
        ((CircleDissDialog) ShadowDialog.getLatestDialog()).mTxtSure.performClick();
        JobSupport.await(manage::isFinishing);
        assertTrue("page still open", manage.isFinishing());
        for (JsonObject circle : StandInServer.start().rows("circles")) {
            assertTrue("circle not disbanded", circle.get("circle_id").getAsInt() != 7521);
        }
        Social.freshClicks();
    }
}
