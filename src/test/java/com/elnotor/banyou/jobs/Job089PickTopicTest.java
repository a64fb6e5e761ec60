package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.TopicActivity;
import com.shuyu.textutillib.model.TopicModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;

/**
 * Job 89 (TopicActivity, which nothing in the app opens: started as the start command does): the user picks
 * 城市夜跑 and 手冲咖啡; 数码 tapped by mistake and tapped again is left out; 完成 answers the two picked topics.
 */
@RunWith(RobolectricTestRunner.class)
public class Job089PickTopicTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void pickedTopicsAreAnswered() throws Exception {
        JobSupport.signIn();
        Social.freshClicks();
        TopicActivity picker = Robolectric.buildActivity(TopicActivity.class).setup().get();
        RecyclerView topics = picker.findViewById(R.id.rlv_topic_list);
        for (String name : new String[]{"#城市夜跑", "#数码", "#手冲咖啡", "#数码"}) {
            View row = Social.await(topics, name);
            assertNotNull(name + " not listed", row);
            row.performClick();
        }
        picker.findViewById(R.id.text_finish).performClick();
        assertEquals(2035, Shadows.shadowOf(picker).getResultCode());
        ArrayList<TopicModel> info = Shadows.shadowOf(picker).getResultIntent().getParcelableArrayListExtra("info");
        assertEquals(2, info.size());
        assertEquals("7580", info.get(0).getTopicId());
        assertEquals("7581", info.get(1).getTopicId());
    }
}
