package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.HomePageActivity;
import com.elnotor.banyou.ui.activity.MsgAtMeActivity;
import com.elnotor.banyou.ui.activity.NewMassageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 108: the @-me list shows who mentioned the user; tapping the name opens that user's page. */
@RunWith(RobolectricTestRunner.class)
public class Job108AtMeListTest {

    @Test
    public void mentionShowsAndItsSenderOpens() throws Exception {
        JobSupport.signIn();
        Application app = RuntimeEnvironment.getApplication();
        NewMassageActivity centre = Robolectric.buildActivity(NewMassageActivity.class).setup().get();
        JobSupport.await(() -> centre.findViewById(R.id.ll_message_entries) != null);
        ViewGroup rows = centre.findViewById(R.id.ll_message_entries);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("@我".contentEquals(((TextView) rows.getChildAt(i)).getText())) rows.getChildAt(i).performClick();
        }
        Intent open = shadowOf(app).getNextStartedActivity();
        MsgAtMeActivity atMe = Robolectric.buildActivity(MsgAtMeActivity.class, open).setup().get();
        RecyclerView list = atMe.findViewById(R.id.recyclerView_msg_at);
        JobSupport.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View mention = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tv_msg_at_content);
            if ("@小鹿 一起看直播".contentEquals(content.getText())) mention = list.getChildAt(i);
        }
        TextView name = mention.findViewById(R.id.username);
        assertEquals("阿杰", name.getText().toString());

        name.performClick();
        Intent user = shadowOf(app).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("2", user.getStringExtra("user_id"));
    }
}
