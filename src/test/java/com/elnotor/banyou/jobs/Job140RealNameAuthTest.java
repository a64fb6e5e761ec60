package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.AuthActivity;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 140: the slide menu's real-name entry opens the authentication form; a 17-digit ID number is refused before
 * sending; the name and an 18-character number are kept by the server, and the user is verified.
 */
@RunWith(RobolectricTestRunner.class)
public class Job140RealNameAuthTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void nameAndIdNumberVerifyTheUser() throws Exception {
        MainActivity main = MineSteps.mineTab();
        Activity auth = MineSteps.menu(main, R.id.ll_mineRealName);
        assertTrue(auth instanceof AuthActivity);

        MineSteps.type(auth, R.id.et_auth_name, "林小鹿");
        MineSteps.type(auth, R.id.et_auth_card, "11010519491231002");
        auth.findViewById(R.id.btn_auth_submit).performClick();
        assertEquals("请输入18位身份证号码", MineSteps.toast());

        MineSteps.type(auth, R.id.et_auth_card, "11010519491231002X");
        auth.findViewById(R.id.btn_auth_submit).performClick();
        assertTrue(MineSteps.await(() -> "认证成功".equals(MineSteps.toast())));
        assertEquals("1", MineSteps.user("1").get("verified").getAsString());
        assertEquals("林小鹿", MineSteps.user("1").get("real_name").getAsString());
        assertEquals(View.GONE, auth.findViewById(R.id.ll_auth_form).getVisibility());
        assertEquals(auth.getString(R.string.home_real_name_authed), ((TextView) auth.findViewById(R.id.tv_auth_state)).getText().toString());
    }
}
