package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.fragment.LiveNewNearbyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 30: 雨桐 opens the Live tab's 附近 page and picks 成都 in the city filter: the rooms of 成都 stay, 大壮's room
 * in 重庆 goes; picking 北京, where nobody is live, shows the empty page.
 */
@RunWith(RobolectricTestRunner.class)
public class Job030BrowseNearbyLivesTest {
    @Test
    public void cityFilterKeepsThatCitysRooms() throws Exception {
        Watch.signIn("13800008301");
        LiveNewNearbyFragment page = (LiveNewNearbyFragment) Watch.page(Watch.main(), "附近");
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        pick(page, R.id.tv_cd);
        JobSupport.await(() -> Watch.row(list, "琪琪的歌房") != null && Watch.row(list, "大壮夜聊") == null);
        assertEquals("成都市", ((TextView) page.getView().findViewById(R.id.tv_address)).getText().toString());
        assertNotNull(Watch.row(list, "小七的舞蹈课"));
        assertNull(Watch.row(list, "大壮夜聊"));
        pick(page, R.id.tv_bj);
        View empty = page.getView().findViewById(R.id.view_not_data);
        JobSupport.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    /** Opens the city filter and taps a city of it. */
    private static void pick(Fragment page, int city) throws Exception {
        page.getView().findViewById(R.id.tv_address).performClick();
        ((LiveNewNearbyFragment) page).getPopupWindow().getContentView().findViewById(city).performClick();
        MainScreen.idle(1);
    }
}
