package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.elnotor.banyou.entity.response.User;
import com.elnotor.banyou.entity.response.bean.CreateRoomBean;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.ReadyStartLiveActivity;
import com.elnotor.banyou.ui.activity.StartLiveActivity;
import com.elnotor.banyou.ui.fragment.dialog.SetDialogFragment;
import com.elnotor.banyou.view.new_view.UnfoldButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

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

    /** Signs the user of that phone in (password 123456) and keeps the login answer as the login screen does. */
    static void signIn(String mobile) throws Exception {
        JobSupport.token = null;
        String body = JobSupport.call("/otherLogin?mobile=" + mobile + "&password=123456");
        JsonObject user = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
        JobSupport.token = user.get("access_token").getAsString();
        MyApplication.getInstance().quitLogin();
        MyApplication.getInstance().saveUserInfo(new Gson().fromJson(user, User.class));
    }

    /** The main screen of the signed-in user, with the permissions the "+" entries ask for granted. */
    static MainActivity main(String mobile) throws Exception {
        signIn(mobile);
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // as SplashActivity keeps the initApp answer's red packet switch
        MyApplication.getInstance().setProperty("red_packet_status", JsonParser.parseString(JobSupport.call("/initApp")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("activity").get("red_packet_status").getAsString());
        return MainScreen.open().get();
    }

    /** MainActivity's "+" → go live: the prepare screen, as the main screen starts it. */
    static ReadyStartLiveActivity ready(String mobile) throws Exception {
        MainActivity main = main(mobile);
        UnfoldButton plus = main.findViewById(R.id.fb_btn_video);
        plus.getChildAt(3).performClick();
        MainScreen.started(main);
        plus.getChildAt(0).performClick();
        return next(main, ReadyStartLiveActivity.class);
    }

    /** Types the title and taps "start" (going on when the gift download is asked about); the live room opens. */
    static StartLiveActivity start(ReadyStartLiveActivity ready, String title) throws Exception {
        ((EditText) ready.findViewById(R.id.et_start_live_title)).setText(title);
        ready.findViewById(R.id.btn_start_live).performClick();
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        if (ask != null && ask.isShowing() && ask.findViewById(R.id.txt_sure) != null) ask.findViewById(R.id.txt_sure).performClick();
        StartLiveActivity live = next(ready, StartLiveActivity.class);
        int logins = StandInServer.start().chat().logins();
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
        ActivityController<T> c = Robolectric.buildActivity(type, found[0]).setup();
        opened.add(0, c);
        idle();
        return c.get();
    }

    /** Closes the screens this test opened (the live rooms leave their chat), newest first. */
    static void close() {
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        opened.clear();
        idle();
    }

    /** The shown view under root whose text holds text (a row of a list the screen laid out), waiting for it; null when none. */
    static View find(View root, String text) throws InterruptedException {
        View[] found = new View[1];
        JobSupport.await(() -> (found[0] = shown(root, text)) != null);
        return found[0];
    }

    /** The row of the list (as laid out on the screen) that shows text, waiting for it; null when none. */
    static View row(RecyclerView list, String text) throws InterruptedException {
        View[] row = new View[1];
        JobSupport.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) if (shown(list.getChildAt(i), text) != null) row[0] = list.getChildAt(i);
            return row[0] != null;
        });
        return row[0];
    }

    private static View shown(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()
                && v.getWidth() > 0 && v.getHeight() > 0) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), text);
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
