package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.fragment.LivePkNewFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 29: 阿森 opens the Live tab's PK page: the PK of 阿杰's room against 小鹿's shows both anchors and their
 * scores, the coins of the gifts each got in the PK (小美's 200 玫瑰 for 小鹿); pulling up for more adds none.
 */
@RunWith(RobolectricTestRunner.class)
public class Job029BrowsePkLivesTest {
    @Test
    public void pkPageShowsPairWithScores() throws Exception {
        Watch.signIn("13800008302");
        Fragment page = Watch.page(Watch.main(), "PK");
        assertTrue(page instanceof LivePkNewFragment);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        View pair = Watch.card(page, "阿杰");
        assertEquals("小鹿", ((TextView) pair.findViewById(R.id.right_nickname)).getText().toString());
        assertEquals("0 : 200", ((TextView) pair.findViewById(R.id.tv_pk_progress_leftside)).getText()
                + " : " + ((TextView) pair.findViewById(R.id.tv_pk_progress_rightside)).getText());
        int shown = list.getAdapter().getItemCount();
        ((SmartRefreshLayout) page.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        MainScreen.idle(2);
        assertEquals(shown, list.getAdapter().getItemCount());
        assertNotNull(Watch.row(list, "小鹿"));
    }
}
