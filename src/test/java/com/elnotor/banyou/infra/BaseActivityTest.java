package com.elnotor.banyou.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.callback.EmptyCallback;
import com.elnotor.banyou.utils.AppManager;
import com.kingja.loadsir.core.LoadService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    public static class Screen extends BaseActivity {
        final List<String> calls = new ArrayList<>();
        View content;

        LoadService loads() {
            return loadService;
        }

        @Override
        protected int getInflaterLayout() {
            calls.add("layout");
            return 0;
        }

        @Override
        protected void parseInt(Bundle bundle) {
            calls.add("parseInt:" + (bundle == null ? null : bundle.getString("k")));
        }

        @Override
        protected void initBase() {
            calls.add("initBase");
            content = new View(this);
            FrameLayout root = new FrameLayout(this);
            root.addView(content);
            setContentView(root);
        }

        @Override
        protected void initView() {
            calls.add("initView");
        }

        @Override
        protected void initListener() {
            calls.add("initListener");
        }

        @Override
        protected void initData() {
            calls.add("initData");
        }

        @Override
        protected void loadData() {
            calls.add("loadData");
        }

        @Override
        protected boolean isInitLoadService() {
            return true;
        }

        @Override
        protected View layoutLoadService() {
            return content;
        }
    }

    @Before
    public void noScreenOpen() {
        AppManager.getInstance().finishAllActivity();
    }

    @Test
    public void hooksRunInOrderWithTheExtras() {
        Intent intent = new Intent().putExtra("k", "v");
        Screen s = Robolectric.buildActivity(Screen.class, intent).setup().get();
        assertEquals(java.util.Arrays.asList("parseInt:v", "initBase", "layout", "initView", "initListener", "initData"), s.calls);
        assertSame(s, AppManager.getActivity(Screen.class));
    }

    @Test
    public void loadStatesCoverTheTargetAndATapReloads() {
        Screen s = Robolectric.buildActivity(Screen.class).setup().get();
        FrameLayout frame = (FrameLayout) s.content.getParent();
        s.loads().showCallback(EmptyCallback.class);
        assertEquals(View.INVISIBLE, s.content.getVisibility());
        assertEquals(2, frame.getChildCount());
        frame.getChildAt(1).performClick();
        assertTrue(s.calls.contains("loadData"));
        s.loads().showSuccess();
        assertEquals(View.VISIBLE, s.content.getVisibility());
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void finishingByClassClosesTheScreenAndForgetsIt() {
        ActivityController<Screen> c = Robolectric.buildActivity(Screen.class).setup();
        AppManager.getInstance().finishActivity(Screen.class);
        assertTrue(c.get().isFinishing());
        c.destroy();
        assertNull(AppManager.getActivity(Screen.class));
    }
}
