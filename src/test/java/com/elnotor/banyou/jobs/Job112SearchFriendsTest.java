package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.SearchFriendActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 112: from the Mine tab's friends page, 搜索用户 finds users by name: 晓晓 and 阿海 are followed from the results
 * and then show under 我的关注; a name nobody has finds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Job112SearchFriendsTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void searchTwoNamesAndFollowThem() throws Exception {
        JobSupport.signIn();
        for (String id : new String[]{"7991", "7992"}) while (follows(id)) JobSupport.call("/masterFollow?user_id=" + id);
        MainActivity main = MineSteps.mineTab();
        MineSteps.minePage(main).findViewById(R.id.tv_follow).performClick();
        Activity friends = MineSteps.next(main);
        friends.findViewById(R.id.tv_friend_search).performClick();
        Activity search = MineSteps.next(friends);
        assertTrue(search instanceof SearchFriendActivity);

        follow(search, "晓晓");
        follow(search, "阿海");
        find(search, "没有这个人");
        RecyclerView list = search.findViewById(R.id.rc_confession_confession);
        assertTrue(MineSteps.await(() -> list.getAdapter().getItemCount() == 0));

        MineSteps.back(search, friends);
        assertTrue(MineSteps.shows(friends, "晓晓"));
        assertTrue(MineSteps.shows(friends, "阿海"));
        assertTrue(follows("7992"));
    }

    /** Whether 小鹿 follows the user (a follows row of hers). */
    private static boolean follows(String userId) {
        return StandInServer.start().rows("follows").stream().anyMatch(r -> r.get("owner_id").getAsInt() == 1 && r.get("user_id").getAsString().equals(userId));
    }

    private static void find(Activity search, String name) {
        EditText box = search.findViewById(R.id.et_search);
        box.setText(name);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void follow(Activity search, String name) throws Exception {
        find(search, name);
        RecyclerView list = search.findViewById(R.id.rc_confession_confession);
        assertTrue(MineSteps.await(() -> list.getChildCount() == 1 && MineSteps.text(list, name) != null));
        View button = list.getChildAt(0).findViewById(R.id.tv_search_friend_follow);
        button.performClick();
        assertTrue(MineSteps.await(() -> MineSteps.text(list, "已关注") != null));
    }
}
