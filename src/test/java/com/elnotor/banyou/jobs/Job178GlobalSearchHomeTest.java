package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.NewSearchActivity;
import com.elnotor.banyou.ui.activity.SearchResultActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 178: the Live tab's search icon opens the search home with its 发现精彩 videos; a blank search is refused, a word
 * opens the results and stays in the history, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class Job178GlobalSearchHomeTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void closeScreens() {
        WalletSteps.close();
    }

    @Test
    public void searchHomeShowsVideosAndKeepsTheWords() throws Exception {
        MainActivity main = WalletSteps.signIn(WalletSteps.RICH);
        main.findViewById(R.id.iv_main_live_search).performClick();
        NewSearchActivity search = WalletSteps.follow(main, NewSearchActivity.class);
        RecyclerView videos = search.findViewById(R.id.recyclerView);
        // the 发现精彩 head row and the posts that are videos
        long films = StandInServer.start().rows("posts").stream().filter(p -> p.has("video_url")).count();
        JobSupport.await(() -> videos.getAdapter().getItemCount() == films + 1);
        assertEquals(films + 1, videos.getAdapter().getItemCount());
        assertNotNull(WalletSteps.find(videos, R.id.tv_home_video_title, "海边日落"));

        EditText box = search.findViewById(R.id.et_search);
        WalletSteps.touch(box);
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入内容再搜索！", WalletSteps.toast());

        for (String word : new String[]{"钱多多", "耳机"}) {
            box.setText(word);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            WalletSteps.follow(search, SearchResultActivity.class);
        }
        search.findViewById(R.id.tv_cancel).performClick();
        WalletSteps.touch(box);
        RecyclerView history = search.findViewById(R.id.recycler_history);
        assertNotNull(WalletSteps.find(history, R.id.tv_search_history, "耳机"));
        assertEquals("耳机", ((android.widget.TextView) WalletSteps.laidOut(history).getChildAt(0).findViewById(R.id.tv_search_history)).getText().toString());
        assertNotNull(WalletSteps.find(history, R.id.tv_search_history, "钱多多"));
    }
}
