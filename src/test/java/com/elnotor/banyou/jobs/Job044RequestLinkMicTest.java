package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 44: a viewer who allowed camera and microphone taps 连麦 in the room; the anchor's chat server gets the application. */
@RunWith(RobolectricTestRunner.class)
public class Job044RequestLinkMicTest {
    @Test
    public void applicationReachesTheAnchor() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        int before = StandInServer.start().rows("link_mics").size();
        VideoPlayNewActivity room = Room.enter("1");
        room.findViewById(R.id.iv_lianmai).performClick();
        JobSupport.await(() -> StandInServer.start().rows("link_mics").size() > before);
        JsonObject applied = StandInServer.start().rows("link_mics").size() > before ? StandInServer.start().rows("link_mics").get(before) : null;
        assertNotNull(applied);
        org.junit.Assert.assertEquals("1/1/2", applied.get("room_id").getAsString() + "/" + applied.get("user_id").getAsString() + "/" + applied.get("anchor_uid").getAsString());
    }
}
