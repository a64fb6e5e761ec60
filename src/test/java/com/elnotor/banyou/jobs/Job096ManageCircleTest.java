package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.dialog.CircleDissDialog;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.dynamic.activity.CircleManagementActivity;
import com.elnotor.banyou.ui.dynamic.activity.ModifyNameOrDepictActivity;
import com.elnotor.banyou.ui.dynamic.activity.TipsCircleDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 96: the owner reaches the 钓鱼 circle from a post of it (圈子 sort › the post's circle › the circle page),
 * opens 圈子管理, renames it (typing past 12 characters, the mistake, is stopped) and rewrites its description, then
 * disbands it: the circle page closes and the server no longer has the circle.
 */
@RunWith(RobolectricTestRunner.class)
public class Job096ManageCircleTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void ownerEditsThenDisbandsTheCircle() throws Exception {
        try (ActivityController<MainActivity> c = Social.feed()) {
            MainActivity main = c.get();
            TipsCircleDetailActivity page = Social.circle(main, "水库边钓了两条鱼");
            View manage = page.findViewById(R.id.tv_circle_manage);
            assertTrue("no management for the owner", manage.isShown());
            assertNotNull(Social.text(page.getWindow().getDecorView(), "周末水库见"));
            manage.performClick();

            ActivityController<CircleManagementActivity> m = Social.start(CircleManagementActivity.class);
            CircleManagementActivity management = m.get();
            TextView name = management.findViewById(R.id.tv_circle_name);
            Social.until(() -> "钓鱼".equals(name.getText().toString()));
            assertEquals("2026-01-04", ((TextView) management.findViewById(R.id.tv_circle_creation_time)).getText().toString());

            edit(management, R.id.rl_circle_name, "钓鱼钓鱼钓鱼钓鱼钓鱼钓鱼钓", "水库钓鱼");
            m.pause().resume();
            Social.until(() -> "水库钓鱼".equals(name.getText().toString()));
            assertEquals("水库钓鱼", name.getText().toString());
            edit(management, R.id.rl_circle_depict, null, "每周六早上出发");
            m.pause().resume();
            TextView depict = management.findViewById(R.id.tv_circle_depict);
            Social.until(() -> "每周六早上出发".equals(depict.getText().toString()));
            assertNotNull("the edits are not kept", Social.stored("circles", k -> Social.is(k, "circle_id", "7523")
                    && Social.is(k, "circle_name", "水库钓鱼") && Social.is(k, "circle_describe", "每周六早上出发")));

            Social.freshClicks();
            management.findViewById(R.id.tv_disband_circle).performClick();
            ((CircleDissDialog) ShadowDialog.getLatestDialog()).mTxtSure.performClick();
            Social.until(management::isFinishing);
            assertTrue("the management page is still open", management.isFinishing());
            assertTrue("the circle page is still open", page.isFinishing());
            assertNull("the circle is not disbanded", Social.stored("circles", k -> Social.is(k, "circle_id", "7523")));
        }
    }

    /** Opens the row's editor, types tooLong key by key (stopped at 12 characters) if given, then text, and saves. */
    private static void edit(CircleManagementActivity management, int row, String tooLong, String text) throws InterruptedException {
        Social.freshClicks();
        management.findViewById(row).performClick();
        ModifyNameOrDepictActivity editor = Social.follow(ModifyNameOrDepictActivity.class);
        View screen = editor.getWindow().getDecorView();
        if (tooLong != null) {
            Social.typeKeys(screen, R.id.et_content, tooLong);
            assertEquals("最多输入12个字！", Social.toast());
            assertEquals(12, ((TextView) screen.findViewById(R.id.et_content)).getText().length());
        }
        Social.type(screen, R.id.et_content, text);
        editor.findViewById(R.id.tb_bar).findViewById(R.id.img_right).performClick();
        Social.until(editor::isFinishing);
        assertTrue("the editor did not save", editor.isFinishing());
    }
}
