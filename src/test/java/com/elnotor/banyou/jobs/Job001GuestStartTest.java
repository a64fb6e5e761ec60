package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.Launcher;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 1: a first-time user starts the app from the launcher (privacy agreed, guide passed) as a guest: the Live tab's
 * 热门 page shows the rooms as cards, and no login screen is opened on the way. As a guest (jobs 34, 35) the user taps
 * 晚间聊天 and watches 阿杰's room, whose chat the guest hears.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Job001GuestStartTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void leave() {
        Watch.leave();
    }

    @Test
    public void guestSeesTheRoomsWithoutLogin() throws Exception {
        StandInServer.start();
        List<String> started = new ArrayList<>();
        MainActivity main = Launcher.start(started);
        Watch.card(Watch.page(main, "热门"), "老周讲故事");
        assertFalse(started.toString(), started.contains("LoginActivity"));
    }

    @Test
    public void guestWatchesARoomAndItsChat() throws Exception {
        StandInServer.start();
        MainActivity main = Launcher.start(new ArrayList<>());
        int logins = StandInServer.start().chat().logins();
        VideoPlayNewActivity room = Watch.tap(main, Watch.card(Watch.page(main, "热门"), "晚间聊天"));
        JobSupport.await(() -> Watch.shows(room, R.id.tv_userNick) && StandInServer.start().chat().logins() > logins);
        assertEquals("阿杰", ((TextView) room.findViewById(R.id.tv_userNick)).getText().toString());
        // 阿杰 says a line in her room (from the pusher's side): the guest's chat shows it
        StandInServer.start().chat().anchor("1", "{\"type\":\"sendMsg\",\"content\":\"欢迎来聊天\"}");
        RecyclerView chat = room.findViewById(R.id.lv_live_room);
        JobSupport.await(() -> {
            Room.pass(200);
            return Watch.row(chat, "阿杰: 欢迎来聊天") != null;
        });
        assertNotNull("the guest's chat shows no line", Watch.row(chat, "阿杰: 欢迎来聊天"));
        assertNull(MainScreen.started(room));
    }
}
