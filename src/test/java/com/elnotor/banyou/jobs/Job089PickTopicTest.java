package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.TopicActivity;
import com.shuyu.textutillib.model.TopicModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;

/** Job 89: the user ticks a topic in the picker and finishes; the chosen topic goes back to the post. */
@RunWith(RobolectricTestRunner.class)
public class Job089PickTopicTest {
    @Test
    public void pickedTopicIsReturned() throws Exception {
        JobSupport.signIn();
        TopicActivity picker = Robolectric.buildActivity(TopicActivity.class).setup().get();
        View[] row = new View[1];
        JobSupport.await(() -> (row[0] = rowOf(picker.findViewById(R.id.rlv_topic_list), "#数码")) != null);
        assertNotNull("topic 数码 not listed", row[0]);
        row[0].performClick();
        picker.findViewById(R.id.text_finish).performClick();
        assertEquals(2035, Shadows.shadowOf(picker).getResultCode());
        ArrayList<TopicModel> info = Shadows.shadowOf(picker).getResultIntent().getParcelableArrayListExtra("info");
        assertEquals(1, info.size());
        assertEquals("2", info.get(0).getTopicId());
    }

    private static View rowOf(android.support.v7.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (Job080DynamicFeedTest.shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }
}
