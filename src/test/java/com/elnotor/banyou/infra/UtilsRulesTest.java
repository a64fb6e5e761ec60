package com.elnotor.banyou.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elnotor.banyou.utils.FastClickUtil;
import com.elnotor.banyou.utils.GsonUtils;
import com.elnotor.banyou.utils.LiveUtils;
import com.elnotor.banyou.utils.LoginManager;
import com.elnotor.banyou.utils.RepeatClickUtil;
import com.elnotor.banyou.utils.SharedPreUtil;
import com.elnotor.banyou.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {
    @Test
    public void sharedPreUtilKeepsTheTypeOfEachValue() {
        Context c = RuntimeEnvironment.getApplication();
        SharedPreUtil sp = SharedPreUtil.getInsatance();
        sp.put(c, "anchor_stats", 3);
        sp.put(c, "oneKeyLogin", true);
        sp.put(c, "beauty_white", 0.4f);
        sp.put(c, "firstlaunch", "false");
        assertEquals(3, sp.getInt(c, "anchor_stats"));
        assertTrue(sp.getBoolean(c, "oneKeyLogin", false));
        assertEquals(0.4f, sp.getFloat(c, "beauty_white"), 0f);
        assertEquals("false", sp.getString(c, "firstlaunch"));
        assertEquals(3, sp.get(c, "anchor_stats", 0));
        assertEquals("N", sp.get(c, "NOTPROPETMD", "N"));
        assertEquals("", sp.getString(c, "never_set"));
    }

    @Test
    public void anAutomaticEntryIsReportedOnce() {
        LoginManager.joinAppWay(LoginManager.JoinApp.SPLASH);
        assertEquals(LoginManager.waySplash, LoginManager.isAutomaticJoinApp());
        assertNotEquals(LoginManager.waySplash, LoginManager.isAutomaticJoinApp());
    }

    @Test
    public void aRepeatedTapIsDropped() {
        assertTrue(RepeatClickUtil.isFastClick());
        assertFalse(RepeatClickUtil.isFastClick());
        FastClickUtil.isFastClick();
        assertTrue(FastClickUtil.isFastClick());
    }

    @Test
    public void onlyAnAnswerWithCodeZeroIsASuccess() {
        GsonUtils g = GsonUtils.getInsatance();
        assertTrue(g.checkIsObjSuccess("{\"code\":0,\"data\":{}}", null));
        assertFalse(g.checkIsObjSuccess("{\"code\":1003,\"msg\":\"login\"}", null));
        assertFalse(g.checkIsObjSuccess("not json", null));
        assertEquals(2, g.jsonToList("[\"a\",\"b\"]", String.class).size());
    }

    @Test
    public void textFormats() {
        assertEquals("01:05", StringUtils.getTime(65));
        assertEquals("1:01:05", StringUtils.getTime(3665));
        assertEquals("138****5678", StringUtils.getInsatance().phoneFormation("13812345678"));
        assertEquals(1, StringUtils.getInsatance().toInt("x", 1));
        assertEquals("9999", LiveUtils.getBarrageNumber("9999"));
        assertEquals("1.2万", LiveUtils.getBarrageNumber("12000"));
        assertEquals(LiveUtils.getLevelRes("1"), LiveUtils.getLevelRes("20"));
        assertNotEquals(LiveUtils.getLevelRes("20"), LiveUtils.getLevelRes("21"));
    }
}
