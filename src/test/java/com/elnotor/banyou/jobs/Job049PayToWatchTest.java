package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 49: while the viewer watches, the anchor makes the show paid; the viewer sees the price, pays, and the server takes it from the balance. */
@RunWith(RobolectricTestRunner.class)
public class Job049PayToWatchTest {
    @Test
    public void paysForThePaidShow() throws Exception {
        VideoPlayNewActivity room = Room.enter("1");
        user1().addProperty("balance", 100.0);
        try {
            StandInServer.start().chat().anchor("1", "{\"type\":\"switchMode\",\"data\":{\"type\":\"2\",\"content\":\"本场收费 10 钻石\",\"type_val\":\"10\"}}");
            JobSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertEquals("本场收费 10 钻石", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
            prompt.findViewById(android.R.id.button1).performClick();
            JobSupport.await(() -> paid() != null);
            assertNotNull(paid());
            assertEquals(90.0, user1().get("balance").getAsDouble(), 0.001);
        } finally {
            StandInServer.start().chat().anchor("1", "{\"type\":\"switchMode\",\"data\":{\"type\":\"0\",\"content\":\"\",\"type_val\":\"0\"}}");
        }
    }

    private static JsonObject user1() {
        for (JsonObject u : StandInServer.start().rows("users")) if (u.get("user_id").getAsString().equals("1")) return u;
        return null;
    }

    private static JsonObject paid() {
        for (JsonObject row : StandInServer.start().rows("live_pays")) if (row.get("user_id").getAsString().equals("1")) return row;
        return null;
    }
}
