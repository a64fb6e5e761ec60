package com.elnotor.banyou.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elnotor.banyou.application.MyApplication;
import com.star.baselibrary.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The logged-in user lives in the property store that the shop reads through AppConfig. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {
    private final MyApplication app = MyApplication.getInstance();

    private static Map<String, Object> user() {
        Map<String, Object> user = new HashMap<>();
        user.put("user_id", "42");
        user.put("nickname", "Ann");
        user.put("access_token", "t0k");
        user.put("shop_id", 7);
        return user;
    }

    @Test
    public void savedUserIsSeenByAppAndShop() {
        app.saveUserInfo(user());
        assertEquals("42", app.getUserId());
        assertEquals("Ann", app.getUserName());
        assertEquals("t0k", app.getAccessToken());
        assertEquals(7, app.getShopId());
        assertEquals("42", AppConfig.getAppConfig().getProperty(app, "user_id"));
        assertEquals("t0k", AppConfig.getAppConfig().getToken(app));
    }

    @Test
    public void quitLoginForgetsTheUserButKeepsSettings() {
        app.setProperty("Homeview_VideoMode", "FullScreen_Mode");
        app.saveUserInfo(user());
        app.setProperty("youthModel", "1");
        app.setShopStats(1);
        app.quitLogin();
        assertNull(app.getUserId());
        assertEquals("", app.getUserId_2());
        assertEquals("", app.getAccessToken());
        assertEquals(0, app.getShopId());
        assertEquals(0, app.getShopStats());
        assertFalse(app.isYouthModel());
        assertEquals("FullScreen_Mode", app.getProperty("Homeview_VideoMode"));
    }

    @Test
    public void propertiesKeepTextAndFallBackToDefault() {
        app.setProperty("isFirstCharge", 1);
        assertEquals("1", app.getProperty("isFirstCharge"));
        assertEquals("none", app.getProperty("never_set", "none"));
        app.setProperty("youthModel", "1");
        assertTrue(app.isYouthModel());
        app.removeProperty("youthModel");
        assertFalse(app.isYouthModel());
    }
}
