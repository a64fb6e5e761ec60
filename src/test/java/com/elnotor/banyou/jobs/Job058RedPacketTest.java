package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.StartLiveActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.other.activity.LiveRedEnvelopeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 58: 阿木 sends a red packet of 30 in 3 shares into his room (after forgetting the count once); it is paid from his
 * balance. 小雨, watching, sees it come into the room and grabs her share, 10.00.
 */
@RunWith(RobolectricTestRunner.class)
public class Job058RedPacketTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    private VideoPlayNewActivity viewer;

    @After
    public void leave() throws Exception {
        AnchorLive.close(viewer);
    }

    @Test
    public void sendsARedPacketPaidByTheAnchor() throws Exception {
        StartLiveActivity live = AnchorLive.open("13800005002", "阿木发红包");
        String room = AnchorLive.roomId(live);
        // 小雨 comes in from his card (on her main screen: his room keeps hearing the app's events)
        Watch.signIn("13800005001");
        MainActivity main = MainScreen.open().get();
        int logins = StandInServer.start().chat().logins();
        viewer = Watch.tap(main, Watch.card(Watch.page(main, "热门"), "阿木发红包"));
        JobSupport.await(() -> StandInServer.start().chat().logins() > logins);
        View packet = viewer.findViewById(R.id.rv_red_package);
        assertNotEquals(View.VISIBLE, packet.getVisibility());
        // on 阿木's phone
        AnchorLive.signIn("13800005002");
        double before = balance();
        AnchorLive.click(AnchorLive.menu(live).getDialog().findViewById(R.id.tv_send_package));
        LiveRedEnvelopeActivity form = AnchorLive.next(live, LiveRedEnvelopeActivity.class);
        ((EditText) form.findViewById(R.id.et_fill_quantity)).setText("30");
        form.findViewById(R.id.btn_send_red_envelope).performClick();
        assertEquals("请填写红包个数", AnchorLive.toast());
        ((EditText) form.findViewById(R.id.et_number_red_packets)).setText("3");
        form.findViewById(R.id.btn_send_red_envelope).performClick();
        JsonObject[] sent = new JsonObject[1];
        JobSupport.await(() -> (sent[0] = packet(room)) != null);
        assertNotNull("the server got no red packet", sent[0]);
        assertEquals("3", sent[0].get("num").getAsString());
        assertEquals(before - 30, balance(), 0.001);
        // the server keeps the packet before its answer reaches 阿木's screen
        JobSupport.await(() -> "红包已发出".equals(AnchorLive.toast()));
        assertEquals("红包已发出", AnchorLive.toast());

        // on 小雨's phone the packet comes into the room; she opens it
        JobSupport.await(() -> packet.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, packet.getVisibility());
        Watch.signIn("13800005001");
        TextView money = Job045GrabRedPacketTest.open(packet).findViewById(R.id.tv_money);
        JobSupport.await(() -> {
            Room.pass(500);
            return money.getText().toString().equals("10.00");
        });
        assertEquals("10.00", money.getText().toString());
    }

    private static JsonObject packet(String room) {
        for (JsonObject row : StandInServer.start().rows("red_packets")) if (room.equals(row.get("room_id").getAsString())) return row;
        return null;
    }

    private static double balance() {
        for (JsonObject u : StandInServer.start().rows("users")) if (u.get("user_id").getAsInt() == 5002) return u.get("balance").getAsDouble();
        return -1;
    }
}
