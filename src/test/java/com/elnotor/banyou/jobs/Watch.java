package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.fragment.dialog.GiftDialogFragment;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * For the watch part's jobs (28-49): a seed user signed in, the main screen on its Live tab (where it opens),
 * a page of it chosen, a room card tapped, and the room link followed into the room screen.
 */
final class Watch {
    private Watch() {
    }

    /** Signs the seed user with this mobile number in (password 123456), as the login screen leaves the app. */
    static void signIn(String mobile) throws Exception {
        JobSupport.signIn(mobile, "123456");
    }

    /** The main screen as the signed-in user opens it: on the Live tab. */
    static MainActivity main() throws Exception {
        return mainScreen().get();
    }

    /** The main screen as main() opens it, with its controller (to take it to the background and back). */
    static ActivityController<MainActivity> mainScreen() throws Exception {
        // screens of earlier tests stay subscribed to the app's event bus: they must not hear this test's events
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        return MainScreen.open();
    }

    /** Taps the Live tab's page tab named tab; returns its page once its list has rooms. */
    static Fragment page(MainActivity main, String tab) throws Exception {
        TabLayout tabs = main.findViewById(R.id.tl_main_live);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tab.contentEquals(tabs.getTabAt(i).getText())) ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
        }
        Fragment[] shown = new Fragment[1];
        JobSupport.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.getView() == null || f.getView().findViewById(R.id.tl_main_live) == null) continue;
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    RecyclerView list = c.getView() == null ? null : c.getView().findViewById(R.id.recyclerView);
                    if (c.getUserVisibleHint() && list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 1) shown[0] = c;
                }
            }
            return shown[0] != null;
        });
        assertNotNull("the " + tab + " page lists no rooms", shown[0]);
        return shown[0];
    }

    /** The card titled title of the page's room list, scrolled to as the user scrolls down to it. */
    static View card(Fragment page, String title) throws Exception {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount() && row(list, title) == null; i += 2) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View card = row(list, title);
        assertNotNull("no card " + title, card);
        return card;
    }

    /** The laid-out row of the list that shows text (null: none). */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (LiveTabs.shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    /** Opens the room's gift panel and taps the gift once the panel lists it: the panel's dialog. */
    static Dialog pickGift(VideoPlayNewActivity room, String gift) throws Exception {
        room.findViewById(R.id.iv_live_gift).performClick();
        GiftDialogFragment[] gifts = new GiftDialogFragment[1];
        JobSupport.await(() -> (gifts[0] = Room.find(room, GiftDialogFragment.class)) != null && gifts[0].getDialog() != null);
        RecyclerView list = gifts[0].getDialog().findViewById(R.id.rv_gift_list);
        JobSupport.await(() -> row(list, gift) != null);
        row(list, gift).performClick();
        return gifts[0].getDialog();
    }

    /** Taps the card (its cover) and follows the room link (UmengLiveActivity) to the room screen. */
    static VideoPlayNewActivity tap(Activity from, View card) throws Exception {
        // the one-tap guards (OnlyOneClick, FastClickUtil) count real time: the user waits a second after an earlier tap
        Thread.sleep(1000);
        clickable(card).performClick();
        return follow(shadowOf(from).getNextStartedActivity());
    }

    /** Follows a room link (UmengLiveActivity) to the room screen. */
    static VideoPlayNewActivity follow(Intent link) throws Exception {
        assertNotNull("the card opened nothing", link);
        Activity trampoline = Robolectric.buildActivity(
                Class.forName(link.getComponent().getClassName()).asSubclass(Activity.class), link).setup().get();
        Intent[] next = new Intent[1];
        JobSupport.await(() -> (next[0] = shadowOf(trampoline).peekNextStartedActivity()) != null);
        assertNotNull("the room link opened no room", next[0]);
        ActivityController<VideoPlayNewActivity> room = Robolectric.buildActivity(VideoPlayNewActivity.class, shadowOf(trampoline).getNextStartedActivity());
        rooms.add(room);
        return room.setup().get();
    }

    private static final List<ActivityController<VideoPlayNewActivity>> rooms = new ArrayList<>();

    /**
     * Leaves the rooms the test entered, as the user closes them (their dialogs first): their timer and chat socket stop, so nothing of
     * theirs reaches the main looper while the next test starts.
     */
    static void leave() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) d.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<VideoPlayNewActivity> room : rooms) {
            if (room.get().isDestroyed()) continue;
            room.get().finish();
            room.pause().stop().destroy();
        }
        rooms.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user with this mobile opens the Live tab, taps the hot page's card titled title and waits in the room. */
    static VideoPlayNewActivity enter(String mobile, String title) throws Exception {
        signIn(mobile);
        MainActivity main = main();
        int logins = StandInServer.start().chat().logins();
        VideoPlayNewActivity room = tap(main, card(page(main, "热门"), title));
        JobSupport.await(() -> shows(room, R.id.tv_userNick) && StandInServer.start().chat().logins() > logins);
        return room;
    }

    /** The text of the last toast (the app's own toasts carry it in their view). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        View text = t.getView() == null ? null : t.getView().findViewById(R.id.tv_massage);
        return text instanceof TextView ? ((TextView) text).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The dialog of that type shown last, once it shows. */
    static <T extends android.app.Dialog> T dialog(Class<T> type) throws InterruptedException {
        Object[] d = new Object[1];
        JobSupport.await(() -> type.isInstance(d[0] = ShadowDialog.getLatestDialog()) && ((android.app.Dialog) d[0]).isShowing());
        assertNotNull("no " + type.getSimpleName() + " shows", type.isInstance(d[0]) ? d[0] : null);
        return type.cast(d[0]);
    }

    /** Agrees (the positive button) to the room's prompt that shows this text, once it shows. */
    static void agree(String text) throws Exception {
        android.app.Dialog[] d = new android.app.Dialog[1];
        JobSupport.await(() -> (d[0] = prompt(text)) != null);
        assertNotNull("no prompt " + text, d[0]);
        d[0].findViewById(android.R.id.button1).performClick();
        MainScreen.idle(1);
    }

    /** The shown dialog whose message is text (the room's other dialogs, like the first-charge offer, may be on top). */
    static android.app.Dialog prompt(String text) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            View m = d.isShowing() ? d.findViewById(android.R.id.message) : null;
            if (m instanceof TextView && ((TextView) m).getText().toString().equals(text)) return d;
        }
        return null;
    }

    /** The seed row of a user, as the server keeps it. */
    static JsonObject user(String id) {
        for (JsonObject u : StandInServer.start().rows("users")) if (u.get("user_id").getAsString().equals(id)) return u;
        return null;
    }

    static boolean shows(FragmentActivity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown() && (!(v instanceof TextView) || ((TextView) v).length() > 0);
    }

    /** The first view of the card that takes taps (the cover the card plays its stream in). */
    static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }
}
