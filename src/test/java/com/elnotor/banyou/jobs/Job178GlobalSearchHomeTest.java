package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.NewSearchActivity;
import com.elnotor.banyou.ui.activity.SearchResultActivity;
import com.elnotor.banyou.ui.fragment.MainLiveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 178: the Live tab's search icon opens the search home with its 发现精彩 videos; a search is kept in the history. */
@RunWith(RobolectricTestRunner.class)
public class Job178GlobalSearchHomeTest {

    @Test
    public void searchHomeShowsRecommendationsAndKeepsTheSearchedWord() throws Exception {
        JobSupport.signIn();
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainLiveFragment()).commitNow();
        host.findViewById(R.id.iv_main_live_search).performClick();

        Intent open = shadowOf(app).getNextStartedActivity();
        NewSearchActivity search = Robolectric.buildActivity(NewSearchActivity.class, open).setup().get();
        RecyclerView videos = search.findViewById(R.id.recyclerView);
        // the 发现精彩 head row and the posts that are videos
        long posts = StandInServer.start().rows("posts").stream().filter(p -> p.has("video_url")).count();
        JobSupport.await(() -> videos.getAdapter().getItemCount() == posts + 1);
        assertEquals(posts + 1, videos.getAdapter().getItemCount());

        EditText box = search.findViewById(R.id.et_search);
        box.requestFocus();
        box.setText("耳机");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(SearchResultActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        search.findViewById(R.id.tv_cancel).performClick();
        box.setFocusable(true);
        box.requestFocus();
        RecyclerView history = search.findViewById(R.id.recycler_history);
        history.measure(0, 0);
        history.layout(0, 0, 1000, 1000);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("耳机", ((TextView) history.getChildAt(0).findViewById(R.id.tv_search_history)).getText().toString());
    }
}
