package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MyNewWalletActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.fragment.dialog.PlaySetDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.TenLDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.TurntableDialogFragment;
import com.google.gson.JsonObject;
import com.king.view.arcseekbar.ArcSeekBar;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 46: the lottery wheel of 琪琪's room (more menu): a draw costs 10. 阿森, with 5 coins, draws once: refused, the
 * wallet opens; 雨桐 draws ten times: her ten prizes show and 100 coins are gone, and the lucky bar counts her draws.
 */
@RunWith(RobolectricTestRunner.class)
public class Job046LuckyTurntableTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void leave() {
        Watch.leave();
    }

    @Test
    public void tenDrawsArePaidAndShown() throws Exception {
        VideoPlayNewActivity poor = Watch.enter("13800008302", "琪琪的歌房");
        wheel(poor).getDialog().findViewById(R.id.ll_btn_dc).performClick();
        Intent[] wallet = new Intent[1];
        JobSupport.await(() -> (wallet[0] = shadowOf(poor).getNextStartedActivity()) != null);
        assertEquals(MyNewWalletActivity.class.getName(), wallet[0].getComponent().getClassName());
        assertEquals(0, won("8302").size());
        poor.finish();

        VideoPlayNewActivity room = Watch.enter("13800008301", "琪琪的歌房");
        double balance = Watch.user("8301").get("balance").getAsDouble();
        int before = won("8301").size();
        wheel(room).getDialog().findViewById(R.id.ll_btn_lc).performClick();
        TenLDialogFragment[] prizes = new TenLDialogFragment[1];
        JobSupport.await(() -> (prizes[0] = Room.find(room, TenLDialogFragment.class)) != null && prizes[0].getDialog() != null);
        Room.pass(5000);
        List<JsonObject> mine = won("8301");
        assertEquals(before + 10, mine.size());
        assertEquals(balance - 100, Watch.user("8301").get("balance").getAsDouble(), 0.001);
        StringBuilder text = new StringBuilder();
        for (int i = 9; i >= 0; i--) text.append(" 1x ").append(mine.get(i).get("name").getAsString());
        String shown = ((TextView) prizes[0].getDialog().findViewById(R.id.num_gift)).getText().toString();
        assertEquals(text.toString().replaceAll("\\s+", " ").trim(), shown.replaceAll("\\s+", " ").trim());

        // opened again, the wheel's lucky bar stands at her draws
        Watch.leave();
        ArcSeekBar lucky = wheel(Watch.enter("13800008301", "琪琪的歌房")).getDialog().findViewById(R.id.asb);
        JobSupport.await(() -> lucky.getProgress() > 0);
        assertEquals(mine.size(), lucky.getProgress());
    }

    /** Opens the room's more menu and its lottery wheel, once the wheel has its prizes. */
    private static TurntableDialogFragment wheel(VideoPlayNewActivity room) throws Exception {
        room.findViewById(R.id.iv_live_more).performClick();
        PlaySetDialogFragment[] menu = new PlaySetDialogFragment[1];
        JobSupport.await(() -> (menu[0] = Room.find(room, PlaySetDialogFragment.class)) != null && menu[0].getDialog() != null);
        menu[0].getDialog().findViewById(R.id.tv_setting_turntable).performClick();
        TurntableDialogFragment[] wheel = new TurntableDialogFragment[1];
        JobSupport.await(() -> (wheel[0] = Room.find(room, TurntableDialogFragment.class)) != null && wheel[0].getDialog() != null);
        MainScreen.idle(1);
        return wheel[0];
    }

    /** The user's prizes, newest first. */
    private static List<JsonObject> won(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : StandInServer.start().rows("lottery_logs")) if (l.get("owner_id").getAsString().equals(userId)) out.add(l);
        return out;
    }
}
