package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.fragment.LiveHotNewFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 28: 雨桐 opens the app on the Live tab's 热门 page: the banner, the rank strip and the news line head the
 * page, the rooms follow as cards; pulling up past the last room adds nothing twice.
 */
@RunWith(RobolectricTestRunner.class)
public class Job028BrowseHotLivesTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void hotPageShowsItsHeadAndRooms() throws Exception {
        Watch.signIn("13800008301");
        MainActivity main = Watch.main();
        Fragment page = Watch.page(main, "热门");
        assertTrue(page instanceof LiveHotNewFragment);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        View head = list.getChildAt(0);
        RecyclerView rank = head.findViewById(R.id.rc_rank);
        JobSupport.await(() -> rank.getAdapter().getItemCount() == 3);
        assertEquals(3, rank.getAdapter().getItemCount());
        assertNotNull(Watch.row(list, "直播公约"));
        assertNotNull(Watch.card(page, "老周讲故事"));
        int rooms = list.getAdapter().getItemCount();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) page.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        MainScreen.idle(2);
        assertEquals(rooms, list.getAdapter().getItemCount());
    }

    @Test
    public void refreshShowsEachNewsLineOnce() throws Exception {
        Watch.signIn("13800008301");
        Fragment page = Watch.page(Watch.main(), "热门");
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        JobSupport.await(() -> Watch.row(list, "直播公约") != null);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) page.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        MainScreen.idle(2);
        ViewFlipper news = Watch.row(list, "直播公约").findViewById(R.id.viewflipper);
        assertEquals(2, news.getChildCount());
    }
}
