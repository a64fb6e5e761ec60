package com.elnotor.banyou.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.push.umeng.UmengLiveActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.fragment.dialog.RoomUsersDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.UserInfoDialogFragment;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

import butterknife.internal.DebouncingOnClickListener;

/** For the live-room jobs: enters a room as a room card does (bx:///enter_room → UmengLiveActivity) and finds its dialogs. */
final class Room {
    private Room() {
    }

    /** Signs user 1 in and enters the room; returns once the room's views are bound and its chat socket is open. */
    static VideoPlayNewActivity enter(String roomId) throws Exception {
        unblockClicks();
        JobSupport.signIn();
        int logins = StandInServer.start().chat().logins();
        UmengLiveActivity card = Robolectric.buildActivity(UmengLiveActivity.class, new Intent().putExtra("room_id", roomId)).create().get();
        JobSupport.await(() -> shadowOf(card).peekNextStartedActivity() != null);
        VideoPlayNewActivity room = Robolectric.buildActivity(VideoPlayNewActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        JobSupport.await(() -> room.findViewById(R.id.iv_live_gift) != null);
        JobSupport.await(() -> StandInServer.start().chat().logins() > logins);
        return room;
    }

    /** ButterKnife lets one click through until the next frame; a test that ended before that frame leaves clicks blocked. */
    static void unblockClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Lets the room's paced (postDelayed) work run. */
    static void pass(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The user card (UserInfoDialogFragment) a tap opened, once it shows the user's name: its dialog. */
    static Dialog userCard(FragmentActivity room) throws InterruptedException {
        UserInfoDialogFragment[] card = new UserInfoDialogFragment[1];
        JobSupport.await(() -> (card[0] = find(room, UserInfoDialogFragment.class)) != null && card[0].getDialog() != null
                && ((TextView) card[0].getDialog().findViewById(R.id.tv_name)).length() > 0);
        return card[0].getDialog();
    }

    /** Taps the room's online count: the sheet it opens, its pages (viewers, contributors) laid out. */
    static RoomUsersDialogFragment roomUsers(VideoPlayNewActivity room) throws InterruptedException {
        room.findViewById(R.id.per_num).performClick();
        RoomUsersDialogFragment[] users = new RoomUsersDialogFragment[1];
        JobSupport.await(() -> (users[0] = find(room, RoomUsersDialogFragment.class)) != null && users[0].getView() != null);
        return users[0];
    }

    /** The fragment of that type shown in the activity or in one of its fragments. */
    static <T extends Fragment> T find(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return type.cast(c);
        }
        return null;
    }
}
