package com.star.baselibrary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.star.baselibrary.api.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appConfigAndSpUtilsShareOneStoreThatPersists() {
        AppConfig config = AppConfig.getAppConfig();
        assertNull(config.getProperty(context, "user_id"));
        assertEquals("", config.get(context, "user_id"));
        assertEquals("", config.getToken(context));

        config.set(context, "access_token", "tok");
        config.set(context, "user_id", "42");
        assertEquals("tok", config.getToken(context));
        assertEquals("tok", Constants.getToken());
        assertEquals("42", Constants.getUserId());
        assertEquals("42", context.getSharedPreferences("spUtils", 0).getString("user_id", null));

        SPUtils.getInstance().put("isFirstWindow", false);
        assertFalse(SPUtils.getInstance().getBoolean("isFirstWindow", true));
        SPUtils.getInstance().put("instance_id", "7");
        assertEquals("7", config.getProperty(context, "instance_id"));

        config.remove(context, "user_id");
        assertNull(config.getProperty(context, "user_id"));
        assertEquals("", Constants.getUserId());
    }

    @Test
    public void searchHistoryIsNewestFirstWithoutRepeatsAndCapped() {
        assertTrue(SPGetDetailUtil.getDatas().isEmpty());
        SPGetDetailUtil.setDatas("a");
        SPGetDetailUtil.setDatas("b");
        SPGetDetailUtil.setDatas("a");
        SPGetDetailUtil.setDatas("  ");
        assertEquals(Arrays.asList("a", "b"), SPGetDetailUtil.getDatas());

        for (int i = 0; i < 15; i++) SPGetDetailUtil.setDatas("k" + i);
        List<String> list = SPGetDetailUtil.getDatas();
        assertEquals(SPGetDetailUtil.MAX, list.size());
        assertEquals("k14", list.get(0));
        list.clear(); // callers clear the list they get; the store is not touched
        assertEquals(SPGetDetailUtil.MAX, SPGetDetailUtil.getDatas().size());

        com.bx.shopMall.util.SPUtils.clearHistory();
        assertTrue(SPGetDetailUtil.getDatas().isEmpty());
    }
}
