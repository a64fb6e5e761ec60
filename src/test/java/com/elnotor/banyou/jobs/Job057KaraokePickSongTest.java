package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.KSingActivity;
import com.elnotor.banyou.ui.activity.StartLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 57: the anchor opens the song picker, sees the home list, searches a song and sings it in the room. */
@RunWith(RobolectricTestRunner.class)
public class Job057KaraokePickSongTest {
    @Test
    public void searchesASongAndSingsIt() throws Exception {
        ActivityController<StartLiveActivity> c = AnchorLive.open();
        AnchorLive.click(c.get().findViewById(R.id.iv_music));
        Intent started = shadowOf(c.get()).getNextStartedActivity();
        KSingActivity sing = Robolectric.buildActivity(KSingActivity.class, started).setup().get();
        RecyclerView home = sing.findViewById(R.id.recyclerview);
        JobSupport.await(() -> home.getChildCount() > 1);
        assertEquals("热门歌曲", ((TextView) home.getChildAt(1).findViewById(R.id.tv_category_name)).getText().toString());
        EditText search = sing.findViewById(R.id.et_search);
        search.setText("成都");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView result = sing.findViewById(R.id.recycler_result);
        JobSupport.await(() -> result.getChildCount() > 0);
        assertEquals(1, result.getAdapter().getItemCount());
        assertEquals("成都", ((TextView) result.getChildAt(0).findViewById(R.id.tv_song_name)).getText().toString());
        result.getChildAt(0).findViewById(R.id.tv_song_sing).performClick();
        JobSupport.await(sing::isFinishing);
        assertTrue(sing.isFinishing());
        View lyric = c.get().findViewById(R.id.record_lrc_view);
        assertTrue(lyric != null && lyric.getVisibility() == View.VISIBLE && !c.get().isFinishing());
        c.destroy();
    }
}
