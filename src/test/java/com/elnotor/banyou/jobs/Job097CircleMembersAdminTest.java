package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.dynamic.activity.MemberManagementactivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 97: the owner of a circle opens its members, makes a plain member an administrator and sees them move up. */
@RunWith(RobolectricTestRunner.class)
public class Job097CircleMembersAdminTest {
    @Test
    public void ownerMakesAMemberAdmin() throws Exception {
        JobSupport.signIn();
        Social.freshClicks();
        for (JsonObject m : StandInServer.start().rows("circle_members")) if (m.get("id").getAsInt() == 7561) m.addProperty("power", 0);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MemberManagementactivity.class).putExtra("circleId", 7522);
        MemberManagementactivity page = Robolectric.buildActivity(MemberManagementactivity.class, open).setup().get();
        RecyclerView members = page.findViewById(R.id.rv_member_item);
        RecyclerView managers = page.findViewById(R.id.rv_founder_administrator_item);
        View[] row = new View[1];
        JobSupport.await(() -> Social.row(managers, "小鹿") != null && (row[0] = Social.row(members, "小美")) != null);
        assertNotNull("member not listed", row[0]);

        row[0].findViewById(R.id.tv_report_open).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment menu = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("ReportBlockDialogFragment");
        TextView makeAdmin = menu.getDialog().findViewById(R.id.tx_one);
        assertEquals("设置为管理员", makeAdmin.getText().toString());
        makeAdmin.performClick();
        JobSupport.await(() -> Social.row(managers, "小美") != null);
        assertNotNull("new admin not among the managers", Social.row(managers, "小美"));
        for (JsonObject m : StandInServer.start().rows("circle_members")) if (m.get("id").getAsInt() == 7561) assertEquals("2", m.get("power").getAsString());
    }
}
