package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.fragment.AnchorContributionsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 43 (the room header that hosts it is missing, so it is hosted directly): an anchor's monthly
 * contribution rank puts the top three on the podium, the viewer's own place in the bar ("未上榜"
 * when they gave nothing) and the rest in the list, whose avatars report the tapped user.
 */
@RunWith(RobolectricTestRunner.class)
public class Job043RoomContributionRankTest {
    @Test
    public void monthRankShowsPodiumOwnPlaceAndRows() throws Exception {
        String[] tapped = new String[1];
        AnchorContributionsFragment rank = AnchorContributionsFragment.newInstance("m", "", "1");
        rank.setOnFragmentClickListener(id -> tapped[0] = id);
        FragmentActivity host = LiveTabs.host(rank);
        View page = rank.getView();
        assertTrue(RankPages.shows(page, R.id.text_firstUserName, "阿豪"));
        assertEquals("未上榜", ((TextView) host.findViewById(R.id.tv_contribution_num)).getText().toString());

        View row = RankPages.row((RecyclerView) page.findViewById(R.id.recyclerView), "大熊");
        assertNotNull("the fourth contributor is not listed", row);
        assertEquals("4", ((TextView) row.findViewById(R.id.tv_position)).getText().toString());
        row.findViewById(R.id.img_user_head).performClick();
        assertEquals("7204", tapped[0]);
    }
}
