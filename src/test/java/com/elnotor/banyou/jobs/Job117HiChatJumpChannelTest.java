package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.hichat.activity.HiChatJumpChannelActivity;
import com.elnotor.banyou.utils.DensityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 117: the jump-line panel takes half the screen and lists gift, set, user and free lines, priority and queuing alike. */
@RunWith(RobolectricTestRunner.class)
public class Job117HiChatJumpChannelTest {
    @Test
    public void panelListsTheFourLinesInBothChannels() {
        HiChatJumpChannelActivity panel = Robolectric.buildActivity(HiChatJumpChannelActivity.class).setup().get();
        assertEquals((int) (DensityUtils.INSTANCE.getHeightInPx(panel) * 0.5), panel.findViewById(R.id.layout_all).getLayoutParams().height);
        assertEquals(4, ((RecyclerView) panel.findViewById(R.id.rc_priority_channel)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) panel.findViewById(R.id.rc_queuing_channel)).getAdapter().getItemCount());
    }
}
