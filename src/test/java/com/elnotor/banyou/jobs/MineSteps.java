package com.elnotor.banyou.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.agentWebFile.JsToJumpUtil;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity;
import com.elnotor.banyou.ui.set.activity.UserInformationCenterFragment;
import com.elnotor.banyou.ui.set.fragment.UserDataCardFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The steps of the "mine" part's job tests: the signed-in user's Mine tab and its slide menu, the screens they open
 * (each laid out in its window before its answers come, as on a phone), what a screen shows, and the other users of
 * the stand-in server acting through its API (another phone).
 */
final class MineSteps {
    private MineSteps() {
    }

    /** The main screen, signed in as 小鹿, on the Mine tab. */
    static MainActivity mineTab() throws Exception {
        JobSupport.signIn();
        MainActivity main = MainScreen.open().get();
        MainScreen.started(main);
        main.findViewById(R.id.tv_mine).performClick();
        idle();
        return main;
    }

    /** The Mine tab's page. */
    static View minePage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserInformationCenterFragment) return f.getView();
        }
        throw new AssertionError("no Mine tab page");
    }

    /** Opens the slide menu as the Mine tab's settings icon does, and taps the menu entry id. */
    static Activity menu(MainActivity main, int id) throws Exception {
        minePage(main).findViewById(R.id.img_setting).performClick();
        idle();
        main.findViewById(id).performClick();
        return next(main);
    }

    /** From the slide menu's settings, the screen its row showing text opens. */
    static Activity setting(MainActivity main, String text) throws Exception {
        Activity set = menu(main, R.id.ll_mineSetting);
        tap(set, text);
        return next(set);
    }

    /** The data card on a user's page. */
    static View card(Activity page) {
        return fragment((OtherUserInformationActivity) page, UserDataCardFragment.class).getView();
    }

    /** Opens a link the app handles (bx:///...) as a tap on it in the app does, and the screen it starts. */
    static Activity link(String url) throws Exception {
        fresh();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JsToJumpUtil.getInstance().JsTo(url, from, "", false);
        return next(from);
    }

    /** The screen the activity started last (it, or the app; waiting for it), opened as the phone opens it. */
    static Activity next(Activity from) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent last = null, i;
        while ((i = shadowOf(from).getNextStartedActivity()) != null) last = i;
        if (last == null) while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) last = i;
        if (last == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        return open(last);
    }

    /** Forgets the screens started so far (the activity's and the app's), as when the user has gone past them. */
    static void drain(Activity from) {
        while (shadowOf(from).getNextStartedActivity() != null) {
            continue;
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** The intent of the screen the activity started last, not opened. */
    static Intent started(Activity from) {
        Intent last = null, i;
        while ((i = shadowOf(from).getNextStartedActivity()) != null) last = i;
        return last;
    }

    /** Opens the screen of the intent: laid out and shown in its window before it resumes and asks for its data. */
    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws Exception {
        fresh();
        Intent resolved = intent.getComponent() != null ? intent : new Intent(intent).setClassName(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(resolved.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, resolved);
        c.create().start().postCreate(null).visible().resume();
        SCREENS.put(c.get(), c);
        idle();
        return c.get();
    }

    private static final java.util.Map<Activity, ActivityController<? extends Activity>> SCREENS = new java.util.WeakHashMap<>();

    /** Closes a screen MineSteps opened as the system does once it is left (finished, stopped, destroyed): a room's chat socket closes with it. */
    static void close(Activity screen) {
        screen.finish();
        SCREENS.get(screen).pause().stop().destroy();
    }

    /** Back from top to the screen under it (one MineSteps opened), which comes to the front again. */
    static void back(Activity top, Activity under) throws InterruptedException {
        top.finish();
        SCREENS.get(under).pause().resume();
        idle();
    }

    /** Lets the screen take its answers and lay out again (about a second of app time). */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Waits (up to 30 s) until done holds, the screens laying out meanwhile; returns whether it did. */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(60);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return done.getAsBoolean();
    }

    /** The shown text view under root whose text contains text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of the list that shows text, scrolling down to it as the user does (waiting for it); null if none does. */
    static View row(android.support.v7.widget.RecyclerView list, String text) throws InterruptedException {
        View[] found = new View[1];
        await(() -> {
            int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int p = 0; p < n && found[0] == null; p++) {
                list.scrollToPosition(p);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                    if (text(list.getChildAt(i), text) != null) found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Whether the screen shows text (waiting for it). */
    static boolean shows(Activity a, String text) throws InterruptedException {
        return await(() -> text(a.getWindow().getDecorView(), text) != null);
    }

    /** Taps the shown text (waiting for it). */
    static void tap(Activity a, String text) throws InterruptedException {
        if (!shows(a, text)) throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName() + ": " + texts(a.getWindow().getDecorView()));
        View v = text(a.getWindow().getDecorView(), text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** The texts the view shows, for failure messages. */
    static String texts(View v) {
        StringBuilder s = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) s.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** Types into the edit text of the id. */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text of the latest toast: the app's own (MyToast's view) or a plain one. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return "";
        View v = t.getView() == null ? null : t.getView().findViewById(R.id.tv_massage);
        return v instanceof TextView ? ((TextView) v).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The dialog showing now, or null. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Another user (by phone, password 123456) calls the stand-in server from their own phone; answers its data. */
    static JsonObject as(String mobile, String pathAndQuery) throws Exception {
        String token = data(get("/otherLogin?mobile=" + mobile + "&password=123456")).getAsJsonObject().get("access_token").getAsString();
        return JsonParser.parseString(get(pathAndQuery + (pathAndQuery.contains("?") ? "&" : "?") + "access_token=" + token)).getAsJsonObject();
    }

    static com.google.gson.JsonElement data(String answer) {
        return JsonParser.parseString(answer).getAsJsonObject().get("data");
    }

    static String get(String pathAndQuery) throws Exception {
        int port = StandInServer.start().port();
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + pathAndQuery).openConnection(Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** The stand-in server's row of user id. */
    static JsonObject user(String id) {
        return StandInServer.start().rows("users").stream().filter(u -> u.get("user_id").getAsString().equals(id)).findFirst().get();
    }

    /**
     * Taps count again: ButterKnife's guard against double taps is static and outlives a screen; RepeatClickUtil's and
     * the room links' (OnlyOneClick) take no tap within a second of real time after the last, so the user waits that second.
     */
    static void fresh() throws InterruptedException {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Thread.sleep(1000);
    }

    /** Taps tab i of the screen's tabs and answers the page it shows. */
    static View tab(Activity a, int i) throws InterruptedException {
        ((android.support.design.widget.TabLayout) first(a.getWindow().getDecorView(), android.support.design.widget.TabLayout.class)).getTabAt(i).select();
        idle();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) first(a.getWindow().getDecorView(), android.support.v4.view.ViewPager.class);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** The first view under v of the class. */
    static View first(View v, Class<?> cls) {
        if (cls.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = first(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A field of the stand-in server's row of user id, "" when it has none. */
    static String field(String id, String name) {
        JsonObject u = user(id);
        return u.has(name) && !u.get(name).isJsonNull() ? u.get(name).getAsString() : "";
    }

    /** The fragment of the class shown by the activity. */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
