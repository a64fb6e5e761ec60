package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 110: the message centre's lists show what others did: 晓晓's like on 小鹿's post (her own like is not a
 * message), 阿海's reward with his words, and who followed her.
 */
@RunWith(RobolectricTestRunner.class)
public class Job110MessageListsTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void listsShowOthersLikesRewardsAndFollows() throws Exception {
        MineSteps.as("13800007991", "/likeDynamic?fcmid=4");
        MineSteps.as("13800007992", "/giveReward?publish_user_id=1&gift_id=1&video_id=5&message=" + MineSteps.enc("唱得真好"));
        MineSteps.as("13800007992", "/follow?user_id=1");
        JobSupport.signIn();
        JobSupport.call("/likeDynamic?fcmid=4");
        MainActivity main = MineSteps.mineTab();
        MineSteps.minePage(main).findViewById(R.id.img_massage).performClick();
        Activity centre = MineSteps.next(main);

        MineSteps.tap(centre, "赞");
        Activity likes = MineSteps.next(centre);
        assertTrue(MineSteps.shows(likes, "晓晓"));
        assertNull("her own like is listed", MineSteps.text(likes.getWindow().getDecorView(), "小鹿"));

        MineSteps.tap(centre, "打赏");
        Activity rewards = MineSteps.next(centre);
        assertTrue(MineSteps.shows(rewards, "打赏了你玫瑰：唱得真好"));

        MineSteps.tap(centre, "新增关注");
        Activity follows = MineSteps.next(centre);
        assertTrue(MineSteps.shows(follows, "阿海"));
        assertTrue(MineSteps.shows(follows, "关注了你"));
    }
}
