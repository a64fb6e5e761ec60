package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.jobs.ShopAMall;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 151: 阿杰 opens the mall: 精选 then one tab per category, white on the coloured header; the category menu
 * beside the tabs (精选 is no category) moves to 数码; a tap on 数码, already shown, keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Job151BrowseMallHomeTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void categoryTabsAndTheirMenu() throws Exception {
        ShopAMall.signIn("13800000002");
        MainActivity main = ShopAMall.openMall();
        View mall = ShopAMall.mall(main);
        TabLayout tabs = mall.findViewById(R.id.homeTabLayout);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView tab = tabs.getTabAt(i).getCustomView().findViewById(R.id.homeTabItemView);
            assertEquals(0xFFFFFFFF, tab.getCurrentTextColor());
            names.add(tab.getText().toString());
        }
        assertEquals("精选", names.get(0));
        assertTrue(names.toString(), names.contains("服饰") && names.contains("数码"));

        mall.findViewById(R.id.classifyIv).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) menu.getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            assertTrue("精选 is no category", !"精选".contentEquals(((TextView) items.getChildAt(i)).getText()));
            if ("数码".contentEquals(((TextView) items.getChildAt(i)).getText())) items.getChildAt(i).performClick();
        }
        ShopAMall.idle(1);
        ViewPager pages = mall.findViewById(R.id.homeViewPageView);
        assertEquals(names.indexOf("数码"), pages.getCurrentItem());
        assertEquals(names.indexOf("数码"), tabs.getSelectedTabPosition());

        TextView digital = tabs.getTabAt(names.indexOf("数码")).getCustomView().findViewById(R.id.homeTabItemView);
        ((View) digital.getParent().getParent()).performClick();
        ShopAMall.idle(1);
        assertEquals(names.indexOf("数码"), pages.getCurrentItem());
        assertEquals(16f, digital.getTextSize() / digital.getResources().getDisplayMetrics().scaledDensity, 0.01);
    }
}
