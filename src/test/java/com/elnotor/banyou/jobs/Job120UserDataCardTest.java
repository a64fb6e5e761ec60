package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.agentWebFile.JsToJumpUtil;
import com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity;
import com.elnotor.banyou.ui.set.fragment.UserDataCardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.TreeMap;

/** Job 120: another user's data card speaks of the gifts "he" received and shows each kind of gift he received with its count. */
@RunWith(RobolectricTestRunner.class)
public class Job120UserDataCardTest {
    @Test
    public void cardShowsReceivedGifts() throws Exception {
        JobSupport.signIn();
        JobSupport.call("/sendGift?room_id=1&to_user_id=3&gift_id=2&num=2");
        Map<String, Integer> received = new TreeMap<>();
        StandInServer.start().rows("gift_sends").stream().filter(r -> r.has("to_user_id") && r.get("to_user_id").getAsString().equals("3"))
                .forEach(r -> received.merge(r.get("gift_id").getAsString(), r.has("num") ? r.get("num").getAsInt() : 1, Integer::sum));

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JsToJumpUtil.getInstance().JsTo("bx:///personal?user_id=3", from, "", false);
        OtherUserInformationActivity page = Robolectric.buildActivity(OtherUserInformationActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        View card = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) if (f instanceof UserDataCardFragment) card = f.getView();
        assertEquals("他收到的礼物", ((TextView) card.findViewById(R.id.tv_gift_received)).getText().toString());

        RecyclerView gifts = card.findViewById(R.id.rc_gift_received);
        // the received gifts, then the "more" cell
        JobSupport.await(() -> {
            gifts.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            gifts.layout(0, 0, 1000, 1000);
            return gifts.getChildCount() > received.size();
        });
        Map<String, Integer> shown = new TreeMap<>();
        for (int i = 0; i < received.size(); i++) {
            String count = ((TextView) gifts.getChildAt(i).findViewById(R.id.tv_gift_number)).getText().toString();
            shown.merge(count, 1, Integer::sum);
        }
        Map<String, Integer> expected = new TreeMap<>();
        received.values().forEach(n -> expected.merge("x" + n, 1, Integer::sum));
        assertEquals(expected, shown);
    }
}
