package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.MyFansActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 119: the Mine tab shows the signed-in user, with the fans 晓晓 and 阿海 (who follow her from their phones)
 * counted; 粉丝 lists them. A tap on 获赞 only shows how many likes she got.
 */
@RunWith(RobolectricTestRunner.class)
public class Job119MineTabTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void mineTabCountsAndListsTheFans() throws Exception {
        MineSteps.as("13800007991", "/follow?user_id=1");
        MineSteps.as("13800007992", "/follow?user_id=1");
        MainActivity main = MineSteps.mineTab();
        View mine = MineSteps.minePage(main);
        assertEquals(3, main.vpPage.getCurrentItem());
        TextView fans = mine.findViewById(R.id.tv_fans_num);
        long followers = StandInServer.start().rows("follows").stream().filter(f -> f.get("user_id").getAsString().equals("1")).count();
        assertTrue(fans.getText().toString(), MineSteps.await(() -> String.valueOf(followers).contentEquals(fans.getText())));
        assertEquals("小鹿", ((TextView) mine.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("ID: 1", ((TextView) mine.findViewById(R.id.tv_user_id)).getText().toString());

        mine.findViewById(R.id.tv_praised).performClick();
        assertNotNull(MineSteps.dialog());
        assertTrue(MineSteps.texts(MineSteps.dialog().getWindow().getDecorView()).contains("共获得"));
        MineSteps.dialog().dismiss();

        mine.findViewById(R.id.tv_fans).performClick();
        Activity list = MineSteps.next(main);
        assertTrue(list instanceof MyFansActivity);
        assertTrue(MineSteps.shows(list, "晓晓"));
        assertTrue(MineSteps.shows(list, "阿海"));
    }
}
