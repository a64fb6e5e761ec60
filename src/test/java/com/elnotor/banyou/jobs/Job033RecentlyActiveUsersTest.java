package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.fragment.RecentlyActiveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 33: the recently active users of a room are listed; a tap on an avatar opens that user. */
@RunWith(RobolectricTestRunner.class)
public class Job033RecentlyActiveUsersTest {
    @Test
    public void avatarOpensTheUser() throws Exception {
        FragmentActivity host = LiveTabs.host(RecentlyActiveFragment.newInstance("1"));
        RecyclerView list = host.findViewById(R.id.mRecyclerView);
        View row = LiveTabs.row(list, "邀请连麦");
        assertNotNull("no active user listed", row);
        row.findViewById(R.id.iv_header).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity", next.getComponent().getClassName());
    }
}
