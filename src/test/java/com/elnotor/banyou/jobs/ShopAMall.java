package com.elnotor.banyou.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


/** For the shop's job tests (goods, search, cart): a seed user signs in, the main screen opens on its mall tab. */
public final class ShopAMall {
    private ShopAMall() {
    }

    /** Signs the seed user with this phone number in (password 123456) through the app's login screens. */
    public static void signIn(String mobile) throws Exception {
        JobSupport.signIn(mobile, "123456");
    }

    /** The main screen, its 商城 tab tapped and loaded. */
    public static MainActivity openMall() throws Exception {
        MainActivity main = MainScreen.open().get();
        main.findViewById(R.id.tv_message).performClick();
        idle(2);
        return main;
    }

    /** The mall tab's page. */
    public static View mall(MainActivity main) {
        return MainScreen.page(main, 2);
    }

    /** Taps the mall's category tab with this name and returns the list of the page it shows. */
    public static RecyclerView category(MainActivity main, String name) throws Exception {
        TabLayout tabs = mall(main).findViewById(com.bx.shopMall.R.id.homeTabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView tab = tabs.getTabAt(i).getCustomView().findViewById(com.bx.shopMall.R.id.homeTabItemView);
            if (name.contentEquals(tab.getText())) ((View) tab.getParent().getParent()).performClick();
        }
        idle(2);
        for (Fragment host : main.getSupportFragmentManager().getFragments()) {
            if (!(host instanceof com.bx.shopMall.fragment.HomeMallFragment)) continue;
            for (Fragment page : host.getChildFragmentManager().getFragments()) {
                if (page.getUserVisibleHint() && page.getView() != null) return page.getView().findViewById(com.bx.shopMall.R.id.recyclerView);
            }
        }
        throw new AssertionError("no page for " + name);
    }

    /** The row of the list that shows this text in the view textId (or has that view, text ""), the list scrolled down to it as a user does. */
    public static View row(RecyclerView list, int textId, String text) throws Exception {
        for (int scroll = 0; scroll < 40; scroll++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i).findViewById(textId);
                if (v instanceof TextView ? ((TextView) v).getText().toString().contains(text) : v != null && text.isEmpty()) return list.getChildAt(i);
            }
            if (!list.canScrollVertically(1)) return null;
            list.scrollBy(0, list.getHeight() * 2 / 3);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    /** Taps the card of the goods with this name in the mall's category tab and returns the goods detail it opens. */
    public static Activity goods(MainActivity main, String tab, String name) throws Exception {
        View card = row(category(main, tab), com.bx.shopMall.R.id.goodsNameTv, name);
        if (card == null) throw new AssertionError("no goods " + name + " under " + tab);
        card.findViewById(com.bx.shopMall.R.id.recommendCl).performClick();
        return follow(main);
    }

    public static void idle(int seconds) throws InterruptedException {
        MainScreen.idle(seconds);
    }

    /** The class name (or implicit action) of the last screen the activity started since the previous call. */
    public static String started(Activity activity) {
        return MainScreen.started(activity);
    }

    /** The dialog of this class the screen showed last. */
    public static <T extends Dialog> T dialog(Class<T> cls) {
        T last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (cls.isInstance(d)) last = cls.cast(d);
        if (last == null) throw new AssertionError("no " + cls.getSimpleName() + " shown");
        return last;
    }

    /** The seed user with this phone number signs in, opens the mall and there the goods of the category tab. */
    public static Activity goods(String mobile, String tab, String name) throws Exception {
        signIn(mobile);
        return goods(openMall(), tab, name);
    }

    /** Pulls the refresh layout down with a finger and lets go. */
    public static void pull(View refresh) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, x, 700, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, 700, 0));
        idle(2);
    }

    /** The screen the activity started last, opened as the system would (implicit actions resolved), loaded. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next, last = null;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) last = next;
        if (last == null) throw new AssertionError("no screen started");
        ResolveInfo info = from.getPackageManager().resolveActivity(last, 0);
        if (info == null) throw new AssertionError("nothing handles " + last);
        Class<T> cls = (Class<T>) Class.forName(info.activityInfo.name);
        T screen = Robolectric.buildActivity(cls, last).setup().get();
        idle(2);
        return screen;
    }
}
