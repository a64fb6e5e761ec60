package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bx.shopMall.fragment.fragment_l.ChoiceFragment;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.Launcher;
import com.elnotor.banyou.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 185: the shop lives' 精选 feed. Nothing in the app starts ChoiceFragment (its host is missing), so it is opened as
 * the start command's -Dscreen opens it, with 雨桐 signed in: the goods 阿杰's room explains now (its name cut to four
 * characters) and 小鹿's shop room 耳机专场 with its shop show.
 */
@RunWith(RobolectricTestRunner.class)
public class Job185ShopLiveChoiceTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void explainedGoodsAndShopRoomsShow() throws Exception {
        AnchorLive.signIn("13800008301");
        Activity host = Launcher.open(ChoiceFragment.class.getName());
        RecyclerView feed = host.findViewById(R.id.recyclerView);
        View room = AnchorLive.row(feed, "耳机专场");
        assertNotNull("the shop room 耳机专场 is not listed", room);
        assertNotNull(AnchorLive.showing(room, "伴友自营"));
        View goods = AnchorLive.find(feed, "直播间");
        assertNotNull("the explained goods is not shown", goods);
        assertEquals("直播间连", ((TextView) goods).getText().toString());
    }
}
