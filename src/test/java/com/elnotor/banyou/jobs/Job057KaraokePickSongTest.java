package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.KSingActivity;
import com.elnotor.banyou.ui.activity.StartLiveActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 57: 小雨 opens the songs from her room, searches once with nothing typed, then finds 平凡之路 and sings it. */
@RunWith(RobolectricTestRunner.class)
public class Job057KaraokePickSongTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void searchesASongAndSingsIt() throws Exception {
        StartLiveActivity live = AnchorLive.open("13800005001", "K歌时间");
        AnchorLive.click(live.findViewById(R.id.iv_music));
        KSingActivity sing = AnchorLive.next(live, KSingActivity.class);
        assertNotNull("no song category listed", AnchorLive.row(sing.findViewById(R.id.recyclerview), "热门歌曲"));

        EditText search = sing.findViewById(R.id.et_search);
        search.requestFocus();
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入内容再搜索！", AnchorLive.toast());
        search.setText("平凡");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView result = sing.findViewById(R.id.recycler_result);
        View song = AnchorLive.row(result, "平凡之路");
        assertNotNull("平凡之路 not found", song);
        song.findViewById(R.id.tv_song_sing).performClick();
        JobSupport.await(sing::isFinishing);
        assertTrue(sing.isFinishing());
        View lyric = live.findViewById(R.id.record_lrc_view);
        assertTrue("no lyric panel in the room", lyric != null && lyric.isShown());
        AnchorLive.close();
    }
}
