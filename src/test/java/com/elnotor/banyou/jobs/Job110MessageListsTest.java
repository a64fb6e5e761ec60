package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MsgLikeActivity;
import com.elnotor.banyou.ui.activity.NewMassageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 110: the message centre's "赞" row opens the like list, which shows who liked what. */
@RunWith(RobolectricTestRunner.class)
public class Job110MessageListsTest {

    @Test
    public void likeRowOpensTheLikeList() throws Exception {
        JobSupport.signIn();
        Application app = RuntimeEnvironment.getApplication();
        NewMassageActivity centre = Robolectric.buildActivity(NewMassageActivity.class).setup().get();
        JobSupport.await(() -> centre.findViewById(R.id.ll_message_entries) != null);
        ViewGroup rows = centre.findViewById(R.id.ll_message_entries);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("赞".contentEquals(((TextView) rows.getChildAt(i)).getText())) rows.getChildAt(i).performClick();
        }
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MsgLikeActivity.class.getName(), open.getComponent().getClassName());

        MsgLikeActivity likes = Robolectric.buildActivity(MsgLikeActivity.class, open).setup().get();
        RecyclerView list = likes.findViewById(R.id.rv_msg_list);
        JobSupport.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        boolean seen = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_msg_title);
            TextView content = list.getChildAt(i).findViewById(R.id.tv_msg_content);
            seen |= "阿杰".contentEquals(title.getText()) && "赞了你的动态".contentEquals(content.getText());
        }
        assertTrue(seen);
    }
}
