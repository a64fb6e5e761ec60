package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.FriendActivity;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.MsgCommentActivity;
import com.elnotor.banyou.ui.activity.MsgNotifyActivity;
import com.elnotor.banyou.ui.activity.NewMassageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 107: the Mine tab's message icon opens the message centre; its rows open the comments (晓晓's comment on
 * 小鹿's post shows) and the system notices; add friend opens the friends page; back closes the centre.
 */
@RunWith(RobolectricTestRunner.class)
public class Job107MessageCentreTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void centreRowsOpenTheirMessages() throws Exception {
        MineSteps.as("13800007991", "/dynamicComment?fcmid=4&content=" + MineSteps.enc("生日快乐呀"));
        MainActivity main = MineSteps.mineTab();
        MineSteps.minePage(main).findViewById(R.id.img_massage).performClick();
        Activity centre = MineSteps.next(main);
        assertTrue(centre instanceof NewMassageActivity);

        MineSteps.tap(centre, "评论");
        Activity comments = MineSteps.next(centre);
        assertTrue(comments instanceof MsgCommentActivity);
        assertTrue(MineSteps.shows(comments, "生日快乐呀"));
        assertTrue(MineSteps.shows(comments, "晓晓"));

        MineSteps.tap(centre, "系统通知");
        Activity notices = MineSteps.next(centre);
        assertTrue(notices instanceof MsgNotifyActivity);
        assertTrue(MineSteps.shows(notices, "系统维护通知"));

        centre.findViewById(R.id.img_add_friend).performClick();
        assertTrue(MineSteps.next(centre) instanceof FriendActivity);
        centre.findViewById(R.id.img_back).performClick();
        assertTrue(centre.isFinishing());
    }
}
