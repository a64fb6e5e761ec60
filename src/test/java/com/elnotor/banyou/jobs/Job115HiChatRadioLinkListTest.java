package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.Launcher;
import com.elnotor.banyou.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 115: the hi-chat link list, which nothing in the app opens yet (README), opened directly as the start command
 * opens it: its first page lists ten users to invite onto a seat, the spacer under the last one only.
 */
@RunWith(RobolectricTestRunner.class)
public class Job115HiChatRadioLinkListTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void firstPageListsUsersToInvite() throws Exception {
        Activity page = Launcher.open("com.elnotor.banyou.ui.hichat.fragment.HiChatRadioLinkFragment");
        assertTrue(MineSteps.shows(page, "邀请上麦"));
        RecyclerView list = page.findViewById(R.id.rc_list);
        JobSupport.await(() -> list.getChildCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.view_space).getVisibility());
        list.scrollToPosition(9);
        JobSupport.await(() -> list.findViewHolderForAdapterPosition(9) != null);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.view_space).getVisibility());
    }
}
