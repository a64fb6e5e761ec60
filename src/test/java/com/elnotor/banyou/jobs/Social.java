package com.elnotor.banyou.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.MyImagePickActivity;
import com.elnotor.banyou.ui.activity.VideoListScrollActivity;
import com.elnotor.banyou.ui.dynamic.activity.MemberManagementactivity;
import com.elnotor.banyou.ui.dynamic.activity.TipsCircleDetailActivity;
import com.elnotor.banyou.ui.fragment.MainPagerFragment;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.Predicate;

/** For the social jobs' tests: the feed as the user reaches it (首页 › 动态), rows and texts as the user sees them. */
final class Social {
    private Social() {
    }

    /** The 动态 page of the main screen's 首页 (sort strip and feed pages). */
    static View feedPage(MainActivity main) {
        return ((MainPagerFragment) ((FragmentPagerAdapter) main.vpPage.getAdapter()).getItem(0)).dynamicFragment.getView();
    }

    /** User 1 signed in, MainActivity started as the splash leaves it, 首页 tapped, then its 动态 tab. */
    static ActivityController<MainActivity> feed() throws Exception {
        ActivityController<MainActivity> c = home();
        MainActivity main = c.get();
        TabLayout tabs = MainScreen.page(main, 0).findViewById(R.id.tl_main_pager);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        MainScreen.idle(1);
        return c;
    }

    /** User 1 signed in, MainActivity started as the splash leaves it, 首页 tapped (its 推荐 videos show). */
    static ActivityController<MainActivity> home() throws Exception {
        JobSupport.signIn();
        freshClicks();
        ActivityController<MainActivity> c = MainScreen.open();
        c.get().findViewById(R.id.tv_home).performClick();
        MainScreen.idle(1);
        return c;
    }

    /** On 首页's 推荐 videos, the one titled title tapped: its page in the player. */
    static View video(MainActivity main, String title) throws Exception {
        await((RecyclerView) MainScreen.page(main, 0).findViewById(R.id.rv_home_video), title).performClick();
        VideoListScrollActivity player = follow(VideoListScrollActivity.class);
        View[] shown = new View[1];
        until(() -> (shown[0] = text(player.findViewById(R.id.vp_video_scroll), title)) != null);
        return (View) shown[0].getParent().getParent();
    }

    /** From the feed: 圈子, the circle of the post holding text tapped: the circle's page once its head shows. */
    static TipsCircleDetailActivity circle(MainActivity main, String post) throws InterruptedException {
        sort(main, "圈子");
        feedRow(feedPage(main), post).findViewById(R.id.cl_circle).performClick();
        TipsCircleDetailActivity page = follow(TipsCircleDetailActivity.class);
        View members = page.findViewById(R.id.tv_circle_members);
        until(members::isShown);
        return page;
    }

    /** From the feed: the circle of the post holding text, its 圈子成员. */
    static MemberManagementactivity members(MainActivity main, String post) throws InterruptedException {
        circle(main, post).findViewById(R.id.tv_circle_members).performClick();
        return follow(MemberManagementactivity.class);
    }

    /** From the feed: 附近, the strip's entry named name tapped. */
    static void fromStrip(MainActivity main, String name) throws InterruptedException {
        sort(main, "附近");
        up(text(strip(main), name), R.id.cl_layout).performClick();
    }

    /** Each picture added to the screen's picture grid through its add cell (the grid's last cell), one after another. */
    static void addPictures(Activity screen, RecyclerView grid, File... pictures) throws Exception {
        for (File picture : pictures) {
            int cells = grid.getChildCount();
            pickSeveral(screen, grid.getChildAt(cells - 1), picture);
            until(() -> grid.getChildCount() > cells || grid.getAdapter().getItemCount() == cells);
        }
    }

    /** Taps the feed's sort named name (最新, 附近, 圈子, 声音). */
    static void sort(MainActivity main, String name) throws InterruptedException {
        TextView[] found = new TextView[1];
        until(() -> (found[0] = text(feedPage(main).findViewById(R.id.rc_sort), name)) != null);
        ((View) found[0].getParent()).performClick();
        MainScreen.idle(1);
    }

    /** Waits for the shown feed row (in a list rc_list under root) holding text, scrolling down as the user would (null: none). */
    static View feedRow(View root, String text) throws InterruptedException {
        View[] row = new View[1];
        until(() -> {
            RecyclerView list = shownList(root);
            if (list == null) return false;
            if ((row[0] = row(list, text)) != null) return true;
            if (!list.canScrollVertically(1)) list.scrollToPosition(0);
            else list.scrollBy(0, list.getHeight() / 2);
            return false;
        });
        return row[0];
    }

    /** The feed list (rc_list) the user sees under v: the one on the current page of a shown sort pager (vp_page). */
    static RecyclerView shownList(View v) {
        View pager = shown(v, R.id.vp_page);
        if (pager != null) {
            v = null;
            ViewPager p = (ViewPager) pager;
            int left = p.getPaddingLeft() + p.getCurrentItem() * (p.getWidth() - p.getPaddingLeft() - p.getPaddingRight() + p.getPageMargin());
            for (int i = 0; i < p.getChildCount(); i++) if (p.getChildAt(i).getLeft() == left) v = p.getChildAt(i);
            if (v == null) return null;
        }
        View list = shown(v, R.id.rc_list);
        return list instanceof RecyclerView ? (RecyclerView) list : null;
    }

    /** The nearby topics strip at the head of the feed's 附近 page. */
    static View strip(MainActivity main) throws InterruptedException {
        View[] found = new View[1];
        until(() -> {
            RecyclerView list = shownList(feedPage(main));
            return list != null && (found[0] = shown(list, R.id.dv_view)) != null && text(found[0], "条动态") != null;
        });
        return found[0];
    }

    /** v or the nearest view above it with the id. */
    static View up(View v, int id) {
        while (v != null && v.getId() != id) v = (View) v.getParent();
        return v;
    }

    /** Waits for the app to open a screen of this class and gives its intent. */
    static Intent opened(Class<? extends Activity> cls) throws InterruptedException {
        return LoginSteps.opened(cls);
    }

    /** The first shown view with the id under v. */
    static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks count again: ButterKnife's guard against double taps is static and outlives a test; RepeatClickUtil's takes no click within half a second of real time after the last, so the user waits. */
    static void freshClicks() throws InterruptedException {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Thread.sleep(500);
    }

    /** The shown row of the list that holds a text containing text, or null. */
    static View row(View list, String text) {
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shows(rv.getChildAt(i), text)) return rv.getChildAt(i);
        }
        return null;
    }

    /** Waits until the list shows a row holding text (scrolling through it as the user would) and gives it. */
    static View await(RecyclerView list, String text) throws InterruptedException {
        View[] row = new View[1];
        int[] next = {0};
        until(() -> {
            if ((row[0] = row(list, text)) != null) return true;
            int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            if (n > 0) list.scrollToPosition(next[0]++ % n);
            return false;
        });
        return row[0];
    }

    /** Whether a shown text view under v contains text. */
    static boolean shows(View v, String text) {
        return text(v, text) != null;
    }

    /** The shown text view under v whose text contains text, or null. */
    static TextView text(View v, String text) {
        if (v == null) return null;
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = text(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types text into the edit box id under root key by key, after clearing it. */
    static void typeKeys(View root, int id, String text) {
        EditText box = root.findViewById(id);
        box.setText("");
        for (char c : text.toCharArray()) box.append(String.valueOf(c));
    }

    /** Types text into the edit box id under root. */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Waits for the app to open a screen of this class and shows it as the user sees it. */
    static <T extends Activity> T follow(Class<T> cls) throws InterruptedException {
        freshClicks();
        return LoginSteps.follow(cls);
    }

    /** Waits for the app to open a screen of this class, gives the controller (to pause and resume it). */
    static <T extends Activity> ActivityController<T> start(Class<T> cls) throws InterruptedException {
        freshClicks();
        return Robolectric.buildActivity(cls, LoginSteps.opened(cls)).setup();
    }

    /**
     * A tap on tap opens the app's picture picker; the gallery answers with all the pictures at once (the user
     * ticks several), and each crop screen the app then opens answers with its picture.
     */
    static void pickSeveral(Activity screen, View tap, File... pictures) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        tap.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        MyImagePickActivity picker = Robolectric.buildActivity(MyImagePickActivity.class, pick.intent).setup().get();
        ClipData ticked = ClipData.newRawUri("", Uri.fromFile(pictures[0]));
        for (int i = 1; i < pictures.length; i++) ticked.addItem(new ClipData.Item(Uri.fromFile(pictures[i])));
        Intent gallery = new Intent();
        gallery.setClipData(ticked);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, gallery);
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowActivity.IntentForResult crop;
        while ((crop = shadowOf(screen).getNextStartedActivityForResult()) != null && crop.intent.hasExtra(UCrop.EXTRA_OUTPUT_URI)) {
            Uri in = crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI), out = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            Files.copy(new File(in.getPath()).toPath(), new File(out.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        }
    }

    /** The dialog fragment shown under tag in the screen (or in one of its fragments). */
    static DialogFragment dialog(FragmentActivity screen, String tag) {
        Fragment f = screen.getSupportFragmentManager().findFragmentByTag(tag);
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (f == null && page.isAdded()) f = page.getChildFragmentManager().findFragmentByTag(tag);
        }
        return (DialogFragment) f;
    }

    /** The text of the app's latest toast (MyToast's own view, or a plain toast). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        return t.getView() != null && t.getView().findViewById(R.id.tv_massage) != null ? LoginSteps.toast() : ShadowToast.getTextOfLatestToast();
    }

    /** Waits (up to 30 s, the app's clock going on by 15 s, answers coming in) until done. */
    static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    /** Lets the main looper run while answers come in. */
    static void idle() throws InterruptedException {
        MainScreen.idle(1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first row of a stand-in collection that matches, or null. */
    static JsonObject stored(String collection, Predicate<JsonObject> match) {
        for (JsonObject row : StandInServer.start().rows(collection)) if (match.test(row)) return row;
        return null;
    }

    /** How many rows of a stand-in collection match. */
    static long count(String collection, Predicate<JsonObject> match) {
        return StandInServer.start().rows(collection).stream().filter(match).count();
    }

    /** Whether the row's field holds value. */
    static boolean is(JsonObject row, String field, String value) {
        return row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value);
    }

    static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }
}
