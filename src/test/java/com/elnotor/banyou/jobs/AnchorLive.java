package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.service.GiftService;
import com.elnotor.banyou.entity.response.bean.CreateRoomBean;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.ReadyStartLiveActivity;
import com.elnotor.banyou.ui.activity.StartLiveActivity;
import com.elnotor.banyou.ui.fragment.dialog.SetDialogFragment;
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowActivity;
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowManagementActivity;
import com.elnotor.banyou.ui.live.activity.GoodsSortManagementActivity;
import com.elnotor.banyou.view.new_view.UnfoldButton;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The anchor's part as a user goes through it: signed in as the login screen keeps a user, MainActivity's "+" →
 * go live (ReadyStartLiveActivity), "start" → the live room (StartLiveActivity); and each next screen opened with
 * the Intent its parent sent.
 */
final class AnchorLive {
    private AnchorLive() {
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Signs the user of that phone in (password 123456) through the app's login screens; the app has the device permissions it asks for. */
    static void signIn(String mobile) throws Exception {
        JobSupport.signIn(mobile, "123456");
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    /** The main screen of the signed-in user. */
    static MainActivity main(String mobile) throws Exception {
        signIn(mobile);
        MainActivity main = MainScreen.open().get();
        // the gift effects the main screen has the system download (GiftService) before one can go live
        JobSupport.await(() -> shadowOf(main).peekNextStartedService() != null);
        Intent gifts = shadowOf(main).getNextStartedService();
        if (gifts != null) Robolectric.buildService(GiftService.class, gifts).create().startCommand(0, 1);
        JobSupport.await(() -> "1".equals(MyApplication.getInstance().getProperty("isBigGiftDownFinish")));
        return main;
    }

    /** MainActivity's "+" → go live: the prepare screen, as the main screen starts it. */
    static ReadyStartLiveActivity ready(String mobile) throws Exception {
        return ready(main(mobile));
    }

    static ReadyStartLiveActivity ready(MainActivity main) throws Exception {
        UnfoldButton plus = main.findViewById(R.id.fb_btn_video);
        plus.getChildAt(3).performClick();
        MainScreen.started(main);
        plus.getChildAt(0).performClick();
        return next(main, ReadyStartLiveActivity.class);
    }

    /** Mine tab → the settings icon's slide menu → "open store": the goods window of the signed-in user. */
    static GoodsShopWindowActivity goodsWindow(MainActivity main) throws Exception {
        main.findViewById(R.id.tv_mine).performClick();
        MainScreen.idle(1);
        MainScreen.page(main, 3).findViewById(R.id.img_setting).performClick();
        MainScreen.started(main);
        main.findViewById(R.id.ll_open_store).performClick();
        GoodsShopWindowActivity window = next(main, GoodsShopWindowActivity.class);
        TextView state = window.findViewById(R.id.tv_apply);
        JobSupport.await(() -> !"申请开店".contentEquals(state.getText()));
        return window;
    }

    /** The go-live screen of an anchor who looked at her goods window first (which tells the app her store is open). */
    static ReadyStartLiveActivity readyWithStore(String mobile) throws Exception {
        MainActivity main = main(mobile);
        goodsWindow(main).finish();
        ReadyStartLiveActivity ready = ready(main);
        assertEquals(View.VISIBLE, ready.findViewById(R.id.ll_shopping).getVisibility());
        return ready;
    }

    /** The goods window of the user → 商品管理 → 分类管理: the window's categories. */
    static GoodsSortManagementActivity categories(String mobile) throws Exception {
        GoodsShopWindowActivity window = goodsWindow(main(mobile));
        entry(window, "商品管理");
        GoodsShopWindowManagementActivity manage = next(window, GoodsShopWindowManagementActivity.class);
        manage.findViewById(R.id.tv_manage_sort).performClick();
        return next(manage, GoodsSortManagementActivity.class);
    }

    /** The screen's action tapped with no goods selected is refused with that toast; then the goods named is selected and the action tapped again. */
    static void selectAndTap(Activity screen, int action, String refusal, String name) throws Exception {
        screen.findViewById(action).performClick();
        assertEquals(refusal, toast());
        View row = row(screen.findViewById(R.id.rc_goods), name);
        assertNotNull("no goods " + name, row);
        row.findViewById(R.id.img_select).performClick();
        screen.findViewById(action).performClick();
    }

    /** On the goods edit screen (once its picture grid shows that many cells) a picture of that colour goes into the last cell and "done" closes the screen; returns the picture. */
    static File addPictureAndFinish(Activity edit, String name, int color, int cells) throws Exception {
        File picture = Uploads.picture(name, color);
        RecyclerView pictures = edit.findViewById(R.id.rc_goods_image);
        JobSupport.await(() -> pictures.getChildCount() >= cells);
        Uploads.pickAndCrop(edit, pictures.getChildAt(pictures.getChildCount() - 1), picture);
        edit.findViewById(R.id.img_carry_out).performClick();
        Uploads.await(edit::isFinishing);
        assertTrue("the edit screen did not close", edit.isFinishing());
        return picture;
    }

    /** An entry of the goods window's goods grid (添加商品, 商品管理) as laid out, tapped. */
    static void entry(GoodsShopWindowActivity window, String name) throws Exception {
        View entry = row(window.findViewById(R.id.rc_goods_sort), name);
        assertNotNull("no entry " + name, entry);
        entry.performClick();
    }

    /** Types the title and taps "start" (going on when the gift download is asked about); the live room opens. */
    static StartLiveActivity start(ReadyStartLiveActivity ready, String title) throws Exception {
        ((EditText) ready.findViewById(R.id.et_start_live_title)).setText(title);
        int logins = StandInServer.start().chat().logins();
        ready.findViewById(R.id.btn_start_live).performClick();
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        if (ask != null && ask.isShowing() && ask.findViewById(R.id.txt_sure) != null) ask.findViewById(R.id.txt_sure).performClick();
        StartLiveActivity live = next(ready, StartLiveActivity.class);
        JobSupport.await(() -> StandInServer.start().chat().logins() > logins);
        return live;
    }

    /** "+" → go live → "start" with that title: the anchor's live room, joined to the room's chat. */
    static StartLiveActivity open(String mobile, String title) throws Exception {
        return start(ready(mobile), title);
    }

    /** The room the live room pushes to, as the prepare screen handed it over. */
    static String roomId(StartLiveActivity live) {
        CreateRoomBean room = live.getIntent().getParcelableExtra("createRoom");
        return room.getRoom_id();
    }

    /**
     * A user who is not an anchor taps "start" on the go-live screen: asked whether to apply, the user says no once
     * (the button takes a tap again after two seconds), then yes; returns the prepare screen, which goes on by itself.
     */
    static ReadyStartLiveActivity applyToGoLive(String mobile) throws Exception {
        ReadyStartLiveActivity ready = ready(mobile);
        for (String answer : new String[]{"tv_cancel", "tv_enter"}) {
            ready.findViewById(R.id.btn_start_live).performClick();
            idle();
            Dialog ask = ShadowDialog.getLatestDialog();
            assertEquals("您还没有直播权限，是否确认申请？", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
            ask.findViewById(answer.equals("tv_enter") ? R.id.tv_enter : R.id.tv_cancel).performClick();
            idle();
            if (answer.equals("tv_cancel")) Thread.sleep(2100);
        }
        return ready;
    }

    /** The screen of that type that the activity started (waiting for it), set up with the Intent it was given. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent[] found = new Intent[1];
        JobSupport.await(() -> {
            Intent i;
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        assertNotNull("no " + type.getSimpleName() + " started", found[0]);
        assertEquals(type.getName(), found[0].getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, found[0]).create();
        opened.add(0, c);
        // a screen that hands over to another in onCreate (and finishes) is not started, as on a device
        if (!c.get().isFinishing()) c.start().postCreate(null).resume().visible();
        idle();
        return c.get();
    }

    /** Closes the live rooms this test opened: they leave their chat (the chat server serves every test of the JVM). */
    static void close() {
        for (ActivityController<?> c : opened) {
            if (c.get() instanceof StartLiveActivity && !c.get().isDestroyed()) c.pause().stop().destroy();
        }
        opened.clear();
        idle();
    }

    /** Closes the live rooms as close() does; the viewer's room (if any) hears that the live ended before the viewer leaves it. */
    static void close(com.elnotor.banyou.ui.activity.VideoPlayNewActivity viewer) throws Exception {
        close();
        if (viewer != null) JobSupport.await(viewer::isFinishing);
        Watch.leave();
    }

    /** A tap on the screen's view opens the app's picker and the gallery answers with the picture (no crop); the upload's dialog closes. */
    static void pick(Activity screen, int viewId, File picture) throws Exception {
        Uploads.pick(screen, screen.findViewById(viewId), picture);
        Uploads.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The view under root on the screen whose text holds text (a row of a list the screen laid out), waiting for it; null when none. */
    static View find(View root, String text) throws InterruptedException {
        View[] found = new View[1];
        JobSupport.await(() -> (found[0] = showing(root, text)) != null);
        return found[0];
    }

    /** The row of the list (as laid out on the screen) that shows text, waiting for it and scrolling down to it as a user does; null when none. */
    static View row(RecyclerView list, String text) throws InterruptedException {
        View[] row = new View[1];
        boolean[] fromTop = {false};
        JobSupport.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) if (showing(list.getChildAt(i), text) != null) row[0] = list.getChildAt(i);
            if (row[0] == null && list.canScrollVertically(1)) {
                list.scrollBy(0, list.getHeight() / 2);
            } else if (row[0] == null && !fromTop[0] && list.canScrollVertically(-1)) {
                fromTop[0] = true;
                list.scrollToPosition(0);
            }
            return row[0] != null;
        });
        return row[0];
    }

    static View showing(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()
                && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new android.graphics.Rect())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = showing(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the last toast, plain or the app's own toast view (MyToast). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() != null && t.getView().findViewById(R.id.tv_massage) != null) {
            return ((TextView) t.getView().findViewById(R.id.tv_massage)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** A ButterKnife click, with the looper run so that the next one is not swallowed. */
    static void click(View v) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        v.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The room's "more" menu, as the anchor opens it. */
    static SetDialogFragment menu(StartLiveActivity live) throws InterruptedException {
        click(live.findViewById(R.id.iv_live_more));
        return shown(live, SetDialogFragment.class);
    }

    /** The dialog fragment of that type that shows now (the last one opened). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        JobSupport.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isAdded() && !f.isRemoving()) found[0] = f;
            }
            return found[0] != null;
        });
        return (T) found[0];
    }
}
