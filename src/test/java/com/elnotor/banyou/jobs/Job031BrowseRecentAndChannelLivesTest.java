package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.fragment.LiveNewRecentlyFragment;
import com.elnotor.banyou.ui.fragment.LiveOtherFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 31: 阿森 opens the Live tab's 颜值 channel: it lists the rooms of that channel (琪琪's and 小七's), not the
 * others (老周's); the 新人 page lists every live room, 老周's too.
 */
@RunWith(RobolectricTestRunner.class)
public class Job031BrowseRecentAndChannelLivesTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void channelPageListsItsRooms() throws Exception {
        Watch.signIn("13800008302");
        com.elnotor.banyou.ui.activity.MainActivity main = Watch.main();
        Fragment channel = Watch.page(main, "颜值");
        assertTrue(channel instanceof LiveOtherFragment);
        RecyclerView list = channel.getView().findViewById(R.id.recyclerView);
        assertNotNull(Watch.card(channel, "小七的舞蹈课"));
        assertNotNull(Watch.card(channel, "琪琪的歌房"));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(Watch.row(list, "老周讲故事"));
        }
        Fragment recent = Watch.page(main, "新人");
        assertTrue(recent instanceof LiveNewRecentlyFragment);
        assertNotNull(Watch.card(recent, "老周讲故事"));
    }
}
