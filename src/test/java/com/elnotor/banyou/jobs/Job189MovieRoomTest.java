package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.push.umeng.UmengLiveActivity;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.MoviePlayerActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 189: a movie room's card on the Live tab opens the movie room: the film plays under the anchor and the room's
 * title; a chat line goes to the room's chat (an empty one is refused): a viewer who comes in later sees it, the first one's header
 * counts her, and her line reaches the first.
 */
@RunWith(RobolectricTestRunner.class)
public class Job189MovieRoomTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void closeScreens() {
        WalletSteps.close();
    }

    @Test
    public void movieRoomPlaysItsFilm() throws Exception {
        MoviePlayerActivity movie = enter(WalletSteps.RICH);
        assertEquals("周末影院", ((TextView) movie.findViewById(R.id.tv_videoTitle)).getText().toString());
        assertEquals("阿杰", ((TextView) movie.findViewById(R.id.tv_userNick)).getText().toString());

        WalletSteps.tap(movie.findViewById(R.id.iv_live_chat));
        WalletSteps.tap(movie.findViewById(R.id.bt_send_chat));
        assertEquals("请输入内容", WalletSteps.toast());
        say(movie, "开场了");
        RecyclerView chat = movie.findViewById(R.id.lv_live_room);
        JobSupport.await(() -> chat.getAdapter().getItemCount() == 1);
        assertEquals("钱多多：开场了", line(chat, 0));

        // 余小鱼 comes in later: the room's line is there for her, and hers reaches 钱多多
        MoviePlayerActivity second = enter(WalletSteps.POOR);
        RecyclerView hers = second.findViewById(R.id.lv_live_room);
        TextView header = movie.findViewById(R.id.tv_live_num);
        JobSupport.await(() -> header.getText().toString().equals("2人"));
        assertEquals("2人", header.getText().toString());
        assertEquals("钱多多：开场了", line(hers, 0));
        say(second, "这段好看");
        JobSupport.await(() -> chat.getAdapter().getItemCount() == 2);
        assertEquals(2, chat.getAdapter().getItemCount());
        assertEquals("余小鱼：这段好看", line(chat, 1));
    }

    /** The user of this phone opens the Live tab and taps the movie room's card; the room's chat takes her in. */
    private static MoviePlayerActivity enter(String phone) throws Exception {
        MainActivity main = WalletSteps.signIn(phone);
        View card = card(main, "周末影院");
        int logins = StandInServer.start().chat().logins();
        // the card's one-tap guard takes a tap within a second (of System.currentTimeMillis, real time here) of the
        // last one, as the first viewer's, for a double tap: the user looks at the card a second before tapping it
        Thread.sleep(1000);
        card.findViewById(R.id.video_player).findViewById(R.id.surface_container).performClick();
        UmengLiveActivity link = WalletSteps.follow(main, UmengLiveActivity.class);
        MoviePlayerActivity movie = WalletSteps.follow(link, MoviePlayerActivity.class);
        JobSupport.await(() -> StandInServer.start().chat().logins() > logins);
        return movie;
    }

    private static void say(MoviePlayerActivity movie, String line) {
        ((EditText) movie.findViewById(R.id.et_live_chat_input)).setText(line);
        WalletSteps.tap(movie.findViewById(R.id.iv_live_chat));
        WalletSteps.tap(movie.findViewById(R.id.bt_send_chat));
    }

    private static String line(RecyclerView chat, int i) {
        return ((TextView) WalletSteps.laidOut(chat).getChildAt(i)).getText().toString();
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
