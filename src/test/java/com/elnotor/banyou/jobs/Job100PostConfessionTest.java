package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.dynamic.activity.ConfessionChooseFriendActivity;
import com.elnotor.banyou.ui.dynamic.activity.ConfessionWallReleaseActivity;
import com.google.gson.JsonObject;
import com.shuyu.textutillib.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Job 100: the user picks a friend, writes a confession and sends it; the server holds it for that friend. */
@RunWith(RobolectricTestRunner.class)
public class Job100PostConfessionTest {
    @Test
    public void confessionToAFriendIsPosted() throws Exception {
        JobSupport.signIn();
        ConfessionWallReleaseActivity release = Robolectric.buildActivity(ConfessionWallReleaseActivity.class).setup().get();
        release.findViewById(R.id.confession_to_you).performClick();
        Intent choose = shadowOf(release).getNextStartedActivity();
        assertEquals(ConfessionChooseFriendActivity.class.getName(), choose.getComponent().getClassName());
        ArrayList<UserModel> picked = new ArrayList<>();
        picked.add(new UserModel("阿杰", "2"));
        shadowOf(release).receiveResult(choose, 222, new Intent().putParcelableArrayListExtra("userMode", picked));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("@阿杰", ((TextView) release.findViewById(R.id.tx_name)).getText().toString());

        ((EditText) release.findViewById(R.id.et_confession)).setText("一直想对你说谢谢");
        release.findViewById(R.id.tv_right_title).performClick();
        JobSupport.await(release::isFinishing);
        assertTrue("screen did not close", release.isFinishing());
        boolean stored = false;
        for (JsonObject p : StandInServer.start().rows("posts")) {
            stored |= p.has("privateid") && p.get("privateid").getAsString().equals("2")
                    && p.get("content").getAsString().equals("一直想对你说谢谢");
        }
        assertTrue("server has no confession to user 2", stored);
    }
}
