package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.fragment.LiveNewNearbyFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 30: 雨桐 opens the Live tab's 附近 page and picks 成都 in the city filter: the rooms of 成都 stay, 大壮's room
 * in 重庆 goes; picking 北京, where nobody is live, shows the empty page.
 */
@RunWith(RobolectricTestRunner.class)
public class Job030BrowseNearbyLivesTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void cityFilterKeepsThatCitysRooms() throws Exception {
        Watch.signIn("13800008301");
        LiveNewNearbyFragment page = (LiveNewNearbyFragment) Watch.page(Watch.main(), "附近");
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        pick(page, R.id.tv_cd);
        JobSupport.await(() -> lists(list, "琪琪的歌房") && !lists(list, "大壮夜聊"));
        assertEquals("成都市", ((TextView) page.getView().findViewById(R.id.tv_address)).getText().toString());
        assertTrue(lists(list, "小七的舞蹈课"));
        assertFalse(lists(list, "大壮夜聊"));
        pick(page, R.id.tv_bj);
        View empty = page.getView().findViewById(R.id.view_not_data);
        JobSupport.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void listComesToRestBelowItsFirstRoom() throws Exception {
        Watch.signIn("13800008301");
        LiveNewNearbyFragment page = (LiveNewNearbyFragment) Watch.page(Watch.main(), "附近");
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        JobSupport.await(() -> list.getAdapter().getItemCount() > 4);
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, list.getHeight() - 10, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, list.getHeight() - 10 - i * list.getHeight() / 12f, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x, list.getHeight() - 10 - 10 * list.getHeight() / 12f, 0));
        MainScreen.idle(2);
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, list.getScrollState());
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    /** Whether a row of the list shows title, the list scrolled through as the user scrolls (other tests' rooms may come first). */
    private static boolean lists(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i += 2) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            if (Watch.row(list, title) != null) return true;
        }
        return false;
    }

    /** Opens the city filter and taps a city of it. */
    private static void pick(Fragment page, int city) throws Exception {
        page.getView().findViewById(R.id.tv_address).performClick();
        ((LiveNewNearbyFragment) page).getPopupWindow().getContentView().findViewById(city).performClick();
        MainScreen.idle(1);
    }
}
