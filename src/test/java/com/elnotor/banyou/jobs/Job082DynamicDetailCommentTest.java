package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 82: 阿豪's post tapped in the feed opens its detail; sending with nothing typed (the mistake) is refused;
 * two comments are sent, listed under the post and kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class Job082DynamicDetailCommentTest {
    @Test
    public void detailTakesTwoComments() throws Exception {
        try (ActivityController<MainActivity> c = Social.feed()) {
            Social.feedRow(Social.feedPage(c.get()), "江边的晚霞很美").performClick();
            DynamicDetailActivity detail = Social.follow(DynamicDetailActivity.class);
            RecyclerView list = detail.findViewById(R.id.rc_confession);
            assertNotNull("the post is not shown", Social.await(list, "江边的晚霞很美"));

            View input = detail.findViewById(R.id.iv_input);
            input.findViewById(R.id.img_send).performClick();
            assertEquals("请输入评论内容", Social.toast());

            for (String comment : new String[]{"拍得真好", "在哪里拍的"}) {
                Social.type(input, R.id.edit_publish_content, comment);
                input.findViewById(R.id.img_send).performClick();
                assertNotNull(comment + " is not listed", Social.await(list, comment));
                assertNotNull(comment + " is not kept", Social.stored("comments", k -> Social.is(k, "fcmid", "7570") && Social.is(k, "content", comment)));
            }
        }
    }
}
