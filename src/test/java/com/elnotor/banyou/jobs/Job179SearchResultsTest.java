package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.HomePageActivity;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.NewSearchActivity;
import com.elnotor.banyou.ui.activity.SearchResultActivity;
import com.elnotor.banyou.ui.dynamic.fragment.DynamicChildFragment;
import com.elnotor.banyou.ui.fragment.LiveSearchFragment;
import com.elnotor.banyou.ui.fragment.UserSearchFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 179: a searched word's results: 全部 shows the matching users, rooms and posts under their titles; 用户 lists the
 * user (a tap opens the user's page); 直播 lists the rooms of that anchor or with that title. An ended room is in neither.
 */
@RunWith(RobolectricTestRunner.class)
public class Job179SearchResultsTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void closeScreens() {
        WalletSteps.close();
    }

    @Test
    public void resultTabsListWhatMatches() throws Exception {
        SearchResultActivity results = search("阿杰");
        RecyclerView all = list(results, DynamicChildFragment.class, R.id.rc_list);
        JobSupport.await(() -> all.getAdapter().getItemCount() > 2);
        View page = results.getWindow().getDecorView();
        JobSupport.await(() -> WalletSteps.shows(page, "用户") && WalletSteps.shows(page, "直播"));

        tab(results, 2);
        RecyclerView users = list(results, UserSearchFragment.class, R.id.rv_search_list);
        JobSupport.await(() -> users.getAdapter().getItemCount() > 0);
        WalletSteps.row(users, R.id.tv_msg_title, "阿杰").performClick();
        assertEquals("2", WalletSteps.follow(results, HomePageActivity.class).getIntent().getStringExtra("user_id"));

        tab(results, 3);
        RecyclerView lives = list(results, LiveSearchFragment.class, R.id.rv_search_list);
        JobSupport.await(() -> lives.getAdapter().getItemCount() > 0);
        assertNotNull(WalletSteps.row(lives, R.id.tv_msg_title, "晚间聊天"));

        // another word: a room by its title, and not the ended 耳机返场
        String ended = AnchorLive.roomId(AnchorLive.open("13800005001", "耳机返场"));
        AnchorLive.close();
        JobSupport.await(() -> StandInServer.start().rows("rooms").stream().anyMatch(r -> r.get("room_id").getAsString().equals(ended) && r.get("status").getAsInt() == 0));
        SearchResultActivity other = search("耳机");
        RecyclerView mixed = list(other, DynamicChildFragment.class, R.id.rc_list);
        JobSupport.await(() -> WalletSteps.shows(mixed, "耳机专场"));
        assertFalse(WalletSteps.shows(mixed, "耳机返场"));
        tab(other, 3);
        RecyclerView rooms = list(other, LiveSearchFragment.class, R.id.rv_search_list);
        JobSupport.await(() -> rooms.getAdapter().getItemCount() > 0);
        assertEquals(1, rooms.getAdapter().getItemCount());
        assertNotNull(WalletSteps.row(rooms, R.id.tv_msg_title, "耳机专场"));
    }

    private static SearchResultActivity search(String word) throws Exception {
        MainActivity main = WalletSteps.signIn(WalletSteps.RICH);
        main.findViewById(R.id.iv_main_live_search).performClick();
        NewSearchActivity search = WalletSteps.follow(main, NewSearchActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        WalletSteps.touch(box);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return WalletSteps.follow(search, SearchResultActivity.class);
    }

    private static void tab(SearchResultActivity results, int i) throws InterruptedException {
        ((ViewGroup) ((TabLayout) results.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(i).performClick();
        MainScreen.idle(1);
    }

    private static RecyclerView list(SearchResultActivity results, Class<? extends Fragment> cls, int id) throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        JobSupport.await(() -> {
            for (Fragment f : results.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null && f.isMenuVisible()) list[0] = f.getView().findViewById(id);
            }
            return list[0] != null;
        });
        return list[0];
    }
}
