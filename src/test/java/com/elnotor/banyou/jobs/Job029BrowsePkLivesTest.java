package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.server.ApiServer;
import com.elnotor.banyou.ui.fragment.LivePkNewFragment;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 29: 阿森 opens the Live tab's PK page: the PK of 阿杰's room against 小鹿's shows both anchors and their
 * scores, the coins of the gifts each got in the PK (小美's 200 玫瑰 for 小鹿); pulling up for more adds none.
 */
@RunWith(RobolectricTestRunner.class)
public class Job029BrowsePkLivesTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void pkPageShowsPairWithScores() throws Exception {
        Watch.signIn("13800008302");
        Fragment page = Watch.page(Watch.main(), "PK");
        assertTrue(page instanceof LivePkNewFragment);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        View pair = Watch.card(page, "阿杰");
        assertEquals("小鹿", ((TextView) pair.findViewById(R.id.right_nickname)).getText().toString());
        // 小美's 200 玫瑰 of the seed, and what other tests gave in the PK since
        assertEquals(coins("3") + " : " + coins("4"), ((TextView) pair.findViewById(R.id.tv_pk_progress_leftside)).getText()
                + " : " + ((TextView) pair.findViewById(R.id.tv_pk_progress_rightside)).getText());
        int shown = list.getAdapter().getItemCount();
        ((SmartRefreshLayout) page.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        MainScreen.idle(2);
        assertEquals(shown, list.getAdapter().getItemCount());
        assertNotNull(Watch.row(list, "小鹿"));
    }

    /** The coins the anchor of the room got in it, as the stand-in server keeps the gifts sent (price times number). */
    private static int coins(String roomId) {
        ApiServer server = StandInServer.start();
        String anchor = null;
        for (JsonObject r : server.rows("rooms")) if (r.get("room_id").getAsString().equals(roomId)) anchor = r.get("user_id").getAsString();
        int coins = 0;
        for (JsonObject send : server.rows("gift_sends")) {
            if (!send.has("room_id") || !roomId.equals(send.get("room_id").getAsString()) || !send.has("to_user_id")
                    || !send.get("to_user_id").getAsString().equals(anchor)) continue;
            for (JsonObject g : server.rows("gifts")) {
                if (g.get("gift_id").getAsString().equals(send.get("gift_id").getAsString())) {
                    coins += g.get("price").getAsInt() * (send.has("num") ? send.get("num").getAsInt() : 1);
                }
            }
        }
        return coins;
    }
}
