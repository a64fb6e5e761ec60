package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.FriendActivity;
import com.elnotor.banyou.ui.activity.SearchFriendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 112: from 添加好友 the user searches a name and follows the user found. */
@RunWith(RobolectricTestRunner.class)
public class Job112SearchFriendsTest {

    @Test
    public void searchANameAndFollowTheUserFound() throws Exception {
        JobSupport.signIn();
        JobSupport.call("/unFollow?user_id=2");
        Application app = RuntimeEnvironment.getApplication();
        FriendActivity friends = Robolectric.buildActivity(FriendActivity.class).setup().get();
        friends.findViewById(R.id.tv_friend_search).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchFriendActivity.class.getName(), open.getComponent().getClassName());

        SearchFriendActivity search = Robolectric.buildActivity(SearchFriendActivity.class, open).setup().get();
        RecyclerView list = search.findViewById(R.id.rc_confession_confession);
        JobSupport.await(() -> list.getAdapter().getItemCount() > 0);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("阿杰");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        JobSupport.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("阿杰", ((TextView) list.getChildAt(0).findViewById(R.id.tv_search_friend_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.tv_search_friend_follow).performClick();
        JobSupport.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return "已关注".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_search_friend_follow)).getText());
        });
        assertEquals("已关注", ((TextView) list.getChildAt(0).findViewById(R.id.tv_search_friend_follow)).getText().toString());
        assertTrue(StandInServer.start().rows("follows").stream()
                .anyMatch(r -> r.get("owner_id").getAsInt() == 1 && r.get("user_id").getAsString().equals("2")));
    }
}
