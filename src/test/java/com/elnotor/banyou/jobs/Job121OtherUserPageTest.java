package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 121: 晓晓's page (the link the app opens) shows her name; the star follows her; its "more" panel blocks her.
 * Opening the panel and closing it changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Job121OtherUserPageTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void followAndBlockFromHerPage() throws Exception {
        JobSupport.signIn();
        while (relation("follows")) JobSupport.call("/masterFollow?user_id=7991");
        Activity page = MineSteps.link("bx:///personal?user_id=7991");
        assertTrue(page instanceof OtherUserInformationActivity);
        assertTrue(MineSteps.shows(page, "晓晓"));
        View star = page.findViewById(R.id.img_user_follow);
        assertFalse(star.isSelected());
        star.performClick();
        assertTrue(MineSteps.await(star::isSelected));
        assertTrue(relation("follows"));

        page.findViewById(R.id.img_more_2).performClick();
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.iv_close).performClick();
        assertFalse(relation("blacklist"));
        MineSteps.fresh();
        page.findViewById(R.id.img_more_2).performClick();
        more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        MineSteps.text(more.getContentView(), "加入黑名单").performClick();
        // the answer reaches the screen (its toast), not only the server
        assertTrue(MineSteps.await(() -> "操作成功".equals(MineSteps.toast())));
        assertTrue(relation("blacklist"));
    }

    /** Whether 小鹿 has a row of the collection (follows, blacklist) naming 晓晓. */
    private static boolean relation(String collection) {
        return StandInServer.start().rows(collection).stream()
                .anyMatch(f -> f.get("owner_id").getAsString().equals("1") && f.has("user_id") && f.get("user_id").getAsString().equals("7991"));
    }
}
