package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.BlackListActivity;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.MySetActivity;
import com.elnotor.banyou.ui.set.activity.EditProfileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 129: the slide menu's settings: 个人资料 opens edit profile, 黑名单 lists the users 小鹿 blocked (阿海, blocked
 * on his page); 清除缓存 only empties the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class Job129SettingsTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void settingsRowsOpenTheirPages() throws Exception {
        JobSupport.signIn();
        JobSupport.call("/addBlacklist?user_id=7992");
        MainActivity main = MineSteps.mineTab();
        Activity set = MineSteps.menu(main, R.id.ll_mineSetting);
        assertTrue(set instanceof MySetActivity);
        assertTrue(MineSteps.shows(set, "退出登录"));

        MineSteps.tap(set, "清除缓存");
        assertTrue(set.findViewById(R.id.tv_clear_cache).isShown());

        MineSteps.tap(set, "个人资料");
        assertTrue(MineSteps.next(set) instanceof EditProfileActivity);
        MineSteps.tap(set, "黑名单");
        Activity blocked = MineSteps.next(set);
        assertTrue(blocked instanceof BlackListActivity);
        assertTrue(MineSteps.shows(blocked, "阿海"));
    }
}
