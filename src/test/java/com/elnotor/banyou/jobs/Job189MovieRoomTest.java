package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.push.umeng.UmengLiveActivity;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.MoviePlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 189: a movie room's card on the Live tab opens the movie room: the film plays under the anchor and the room's
 * title; a chat line is shown in the room, an empty one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class Job189MovieRoomTest {
    @After
    public void closeScreens() {
        WalletSteps.close();
    }

    @Test
    public void movieRoomPlaysItsFilm() throws Exception {
        MainActivity main = WalletSteps.signIn(WalletSteps.RICH);
        View card = card(main, "周末影院");
        card.findViewById(R.id.video_player).findViewById(R.id.surface_container).performClick();
        UmengLiveActivity link = WalletSteps.follow(main, UmengLiveActivity.class);
        MoviePlayerActivity movie = WalletSteps.follow(link, MoviePlayerActivity.class);
        assertEquals("周末影院", ((TextView) movie.findViewById(R.id.tv_videoTitle)).getText().toString());
        assertEquals("阿杰", ((TextView) movie.findViewById(R.id.tv_userNick)).getText().toString());
        assertEquals("6人", ((TextView) movie.findViewById(R.id.tv_live_num)).getText().toString());

        WalletSteps.tap(movie.findViewById(R.id.iv_live_chat));
        WalletSteps.tap(movie.findViewById(R.id.bt_send_chat));
        assertEquals("请输入内容", WalletSteps.toast());
        for (String line : new String[]{"开场了", "这段好看"}) {
            ((EditText) movie.findViewById(R.id.et_live_chat_input)).setText(line);
            WalletSteps.tap(movie.findViewById(R.id.iv_live_chat));
            WalletSteps.tap(movie.findViewById(R.id.bt_send_chat));
        }
        RecyclerView chat = movie.findViewById(R.id.lv_live_room);
        assertEquals(2, chat.getAdapter().getItemCount());
        assertEquals("钱多多：这段好看", ((TextView) WalletSteps.laidOut(chat).getChildAt(1)).getText().toString());
    }

    /** The hot page's card of the room with this title (the Live tab is where the main screen opens). */
    private static View card(MainActivity main, String title) throws InterruptedException {
        View[] found = new View[1];
        JobSupport.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (!c.getUserVisibleHint() || c.getView() == null) continue;
                    RecyclerView list = c.getView().findViewById(R.id.recyclerView);
                    if (list == null || list.getAdapter() == null) continue;
                    // the user scrolls down the list to the card
                    for (int i = 0; i < list.getAdapter().getItemCount() && found[0] == null; i += 2) {
                        list.scrollToPosition(i);
                        found[0] = WalletSteps.find(list, R.id.tv_title, title);
                    }
                }
            }
            return found[0] != null;
        });
        if (found[0] == null) throw new AssertionError("no card " + title);
        return found[0];
    }
}
