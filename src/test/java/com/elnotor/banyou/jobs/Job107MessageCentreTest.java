package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MsgAtMeActivity;
import com.elnotor.banyou.ui.activity.NewMassageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 107: the mall's message icon opens the message centre; its "@我" row opens the @-me list. */
@RunWith(RobolectricTestRunner.class)
public class Job107MessageCentreTest {

    @Test
    public void mallMessageIconOpensTheMessageCentre() throws Exception {
        JobSupport.signIn();
        Application app = RuntimeEnvironment.getApplication();
        com.bx.shopMall.activity.MainActivity mall =
                Robolectric.buildActivity(com.bx.shopMall.activity.MainActivity.class).setup().get();
        JobSupport.await(() -> mall.findViewById(com.bx.shopMall.R.id.homeRightIv) != null);
        mall.findViewById(com.bx.shopMall.R.id.homeRightIv).performClick();

        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(NewMassageActivity.class.getName(),
                app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        NewMassageActivity centre = Robolectric.buildActivity(NewMassageActivity.class,
                new Intent(open).setClass(app, NewMassageActivity.class)).setup().get();
        JobSupport.await(() -> centre.findViewById(R.id.ll_message_entries) != null);

        ViewGroup rows = centre.findViewById(R.id.ll_message_entries);
        View atMe = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("@我".contentEquals(((TextView) rows.getChildAt(i)).getText())) atMe = rows.getChildAt(i);
        }
        atMe.performClick();
        assertEquals(MsgAtMeActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
