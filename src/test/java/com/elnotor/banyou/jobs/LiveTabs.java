package com.elnotor.banyou.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.fragment.MainLiveFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** For the Live-tab jobs: hosts a main tab and finds the cards on its pages. */
final class LiveTabs {
    private LiveTabs() {
    }

    /**
     * The Live tab (MainLiveFragment) with the live navigation of the server's initApp answer kept as
     * SplashActivity keeps it. MainActivity cannot host it yet: its ButterKnife binding is missing.
     */
    static FragmentActivity openLiveTab() throws Exception {
        return host(new MainLiveFragment());
    }

    static FragmentActivity host(Fragment tab) throws Exception {
        JobSupport.signIn();
        JsonObject init = new JsonParser().parse(JobSupport.call("/initApp")).getAsJsonObject().getAsJsonObject("data");
        MyApplication.getInstance().setProperty("live_nav", init.get("live_nav").toString());
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class);
        c.get().setTheme(R.style.AppTheme_NoActionBar);
        FragmentActivity host = c.setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** Clicks the Live tab's page tab named name and returns its page once its list shows a card titled title. */
    static Fragment page(FragmentActivity main, String name, String title) throws Exception {
        TabLayout tabs = main.findViewById(R.id.tl_main_live);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(tabs.getTabAt(i).getText())) ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
        }
        Fragment[] shown = new Fragment[1];
        JobSupport.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.getView() == null || f.getView().findViewById(R.id.tl_main_live) == null) continue;
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c.getUserVisibleHint() && c.getView() != null && shows(c.getView(), title)) shown[0] = c;
                }
            }
            return shown[0] != null;
        });
        if (shown[0] == null) dump(main.getWindow().getDecorView(), "");
        return shown[0];
    }

    /** Prints the lists of a screen that did not show what a test waited for. */
    static void dump(View v, String indent) {
        if (v instanceof RecyclerView) {
            RecyclerView r = (RecyclerView) v;
            System.out.println(indent + "list " + (v.getId() == View.NO_ID ? "?" : v.getResources().getResourceEntryName(v.getId())) + " items="
                    + (r.getAdapter() == null ? -1 : r.getAdapter().getItemCount()) + " children=" + r.getChildCount() + " h=" + v.getHeight() + " shown=" + v.isShown());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ");
        }
    }

    static boolean shows(View v, String text) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getChildCount() == 0 && ((RecyclerView) v).getAdapter() != null
                && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
            // Placeholder layouts can leave a list no height; give it a phone screen's room.
            v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 720, 2000);
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    static View card(View page, String title) throws InterruptedException {
        return row(page.findViewById(R.id.recyclerView), title);
    }

    /** The row of the list that shows text, waiting for it; null (with the lists printed) when none does. */
    static View row(RecyclerView list, String text) throws InterruptedException {
        View[] row = new View[1];
        JobSupport.await(() -> {
            if (!shows(list, text)) return false;
            for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) row[0] = list.getChildAt(i);
            return row[0] != null;
        });
        if (row[0] == null) dump(list.getRootView(), "");
        return row[0];
    }
}
