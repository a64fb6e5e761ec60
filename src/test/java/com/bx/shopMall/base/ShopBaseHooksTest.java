package com.bx.shopMall.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.bx.shopMall.event.MassageEvent;
import com.elnotor.banyou.CloseApp;
import com.star.baselibrary.interf.IEventBus;
import com.star.baselibrary.interf.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopBaseHooksTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();


    public static class HookActivity extends BaseActivity implements IEventBus {
        final List<String> calls = new ArrayList<>();

        @Override
        protected int initContentView() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initBundle(Bundle bundle) {
            calls.add("bundle:" + bundle.getString("k"));
        }

        @Override
        protected void initView() {
            calls.add(findViewById(android.R.id.text1) != null ? "view+layout" : "view-no-layout");
        }

        @Override
        protected void initData() {
            calls.add("data");
        }

        @Override
        protected void initListener() {
            calls.add("listener");
        }

        @Subscribe
        public void onMessage(MessageEvent e) {
            calls.add("event:" + e.flag);
        }
    }

    public static class HookFragment extends BaseFragment {
        final List<String> calls = new ArrayList<>();

        @Override
        protected int initContentView() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initView(View view) {
            calls.add(view == mView ? "view" : "other view");
        }

        @Override
        protected void initData() {
            calls.add("data");
        }

        @Override
        protected void initListener() {
            calls.add("listener");
        }

        @Override
        protected void onEvent(MassageEvent<?> event) {
            calls.add("event:" + event.getMsg() + "=" + event.getData());
        }
    }

    private static ActivityController<HookActivity> build(Intent intent) {
        ActivityController<HookActivity> c = Robolectric.buildActivity(HookActivity.class, intent);
        c.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return c;
    }

    @Test
    public void activitySetsLayoutThenCallsHooksInOrderAndListensWhileAlive() {
        ActivityController<HookActivity> plain = build(new Intent()).setup();
        assertEquals(java.util.Arrays.asList("view+layout", "data", "listener"), plain.get().calls);

        ActivityController<HookActivity> c = build(new Intent().putExtra("k", "v")).setup();
        HookActivity a = c.get();
        assertEquals(java.util.Arrays.asList("bundle:v", "view+layout", "data", "listener"), a.calls);
        assertTrue(EventBus.getDefault().isRegistered(a));
        EventBus.getDefault().post(new MessageEvent("open"));
        assertEquals("event:open", a.calls.get(4));
        c.pause().stop().destroy();
        plain.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(a));
    }

    @Test
    public void fragmentInflatesThenCallsHooksAndGetsShopEventsIncludingSticky() {
        MassageEvent<String> sticky = new MassageEvent<>();
        sticky.setMsg("ShopClassifyFragment");
        sticky.setData("followSuccess");
        EventBus.getDefault().postSticky(sticky);

        HookActivity host = build(new Intent()).setup().get();
        HookFragment f = new HookFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(f.getView());
        assertEquals(java.util.Arrays.asList("view", "data", "listener", "event:ShopClassifyFragment=followSuccess"), f.calls);

        MassageEvent<Integer> e = new MassageEvent<>();
        e.setMsg("tvNewGoods");
        e.setData(3);
        EventBus.getDefault().post(e);
        assertEquals("event:tvNewGoods=3", f.calls.get(4));
        host.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(f));
        EventBus.getDefault().removeAllStickyEvents();
    }
}
