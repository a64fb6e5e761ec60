package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 44: 雨桐, who allowed camera and microphone, taps 连麦 in 琪琪's room: 琪琪 refuses, the room tells her so;
 * she asks again, 琪琪 accepts, and her own picture joins the room's mic row.
 */
@RunWith(RobolectricTestRunner.class)
public class Job044RequestLinkMicTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void leave() {
        Watch.leave();
    }

    @Test
    public void acceptedApplicationPutsHerOnTheMic() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        VideoPlayNewActivity room = Watch.enter("13800008301", "琪琪的歌房");
        String refused = apply(room);
        answer("denyConnect", refused);
        JobSupport.await(() -> "主播拒绝了你的连麦申请".equals(Watch.toast()));
        assertEquals("主播拒绝了你的连麦申请", Watch.toast());

        String accepted = apply(room);
        answer("allowConnect", accepted);
        ViewGroup mics = room.findViewById(R.id.l_connect_video);
        JobSupport.await(() -> mics.findViewWithTag(accepted) != null);
        assertEquals(1, mics.getChildCount());
    }

    /** Taps 连麦; returns the id of the application the chat server keeps. */
    private static String apply(VideoPlayNewActivity room) throws Exception {
        int before = StandInServer.start().rows("link_mics").size();
        Room.unblockClicks();
        room.findViewById(R.id.iv_lianmai).performClick();
        JobSupport.await(() -> StandInServer.start().rows("link_mics").size() > before);
        JsonObject row = StandInServer.start().rows("link_mics").get(before);
        assertEquals("8301/8301/8303", row.get("room_id").getAsString() + "/" + row.get("user_id").getAsString() + "/" + row.get("anchor_uid").getAsString());
        return row.get("link_mic_id").getAsString();
    }

    /** 琪琪's answer from her side of the room (her app is not part of this one). */
    private static void answer(String type, String linkMicId) throws Exception {
        StandInServer.start().chat().anchor("8301", "{\"type\":\"" + type + "\",\"anchor_uid\":\"8303\",\"room_id\":\"8301\",\"link_mic_id\":\"" + linkMicId + "\"}");
    }
}
