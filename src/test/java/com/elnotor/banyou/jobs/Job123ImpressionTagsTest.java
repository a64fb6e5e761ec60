package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.set.activity.AnchorImpressionTagActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 123: edit profile's 印象标签: 温柔 and 幽默 are chosen from all tags (吃货 too, then taken off again); saving
 * keeps the two as her impression.
 */
@RunWith(RobolectricTestRunner.class)
public class Job123ImpressionTagsTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void chosenTagsAreKeptAndShown() throws Exception {
        MainActivity main = MineSteps.mineTab();
        MineSteps.fresh();
        MineSteps.minePage(main).findViewById(R.id.img_edit_data).performClick();
        Activity edit = MineSteps.next(main);
        MineSteps.tap(edit, "印象标签");
        Activity tags = MineSteps.next(edit);
        assertTrue(tags instanceof AnchorImpressionTagActivity);
        View all = tags.findViewById(R.id.rc_unused_tag), chosen = tags.findViewById(R.id.rc_used_tag);
        for (String name : new String[]{"温柔", "幽默", "吃货"}) {
            assertTrue(MineSteps.await(() -> MineSteps.text(all, name) != null));
            MineSteps.text(all, name).performClick();
            MineSteps.idle();
        }
        assertTrue(MineSteps.shows(tags, "已选择标签（3/6）"));
        MineSteps.text(chosen, "吃货").performClick();
        assertTrue(MineSteps.shows(tags, "已选择标签（2/6）"));
        assertTrue(MineSteps.await(() -> MineSteps.text(chosen, "吃货") == null));

        tags.findViewById(R.id.img_right).performClick();
        assertTrue(MineSteps.await(() -> MineSteps.user("1").has("impression") && "温柔,幽默".equals(MineSteps.user("1").get("impression").getAsString())));
        assertEquals("7930,7931", MineSteps.user("1").get("impression_ids").getAsString());
    }

    @Test
    public void profileShowsTheTagsOnceBack() throws Exception {
        JobSupport.signIn(WalletSteps.RICH, "123456");
        MainActivity main = MainScreen.open().get();
        MainScreen.started(main);
        main.findViewById(R.id.tv_mine).performClick();
        MineSteps.idle();
        MineSteps.minePage(main).findViewById(R.id.img_edit_data).performClick();
        Activity edit = MineSteps.next(main);
        TextView label = edit.findViewById(R.id.tv_user_similar_tags);
        assertTrue(MineSteps.await(() -> edit.getString(R.string.home_my_infor_add_tag).contentEquals(label.getText())));
        edit.findViewById(R.id.cl_user_similar_tags).performClick();
        ShadowActivity.IntentForResult open = shadowOf(edit).getNextStartedActivityForResult();
        Activity tags = MineSteps.open(open.intent);
        View all = tags.findViewById(R.id.rc_unused_tag);
        assertTrue(MineSteps.await(() -> MineSteps.text(all, "温柔") != null));
        MineSteps.text(all, "温柔").performClick();
        tags.findViewById(R.id.img_right).performClick();
        assertTrue(MineSteps.await(() -> MineSteps.user("7901").has("impression")));
        tags.findViewById(R.id.img_back).performClick();
        shadowOf(edit).receiveResult(open.intent, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        assertTrue(MineSteps.await(() -> edit.getString(R.string.home_my_infor_modfy_tag).contentEquals(label.getText())));
    }
}
