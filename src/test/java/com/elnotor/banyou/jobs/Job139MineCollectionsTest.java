package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.MyPhotoActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.activity.VideoListScrollActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Job 139: the slide menu's own collections: the video 小鹿 collected (收藏 in its long-press menu on 首页's 推荐), her room manager 小美, her car; the album
 * takes two pictures of hers (picked, cropped, uploaded), the album menu deletes one and makes the other her
 * avatar. 琪琪, in her own room, makes 木子 (from its contributors) a manager: her 房管 lists him.
 */
@RunWith(RobolectricTestRunner.class)
public class Job139MineCollectionsTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void leave() {
        Watch.leave();
    }

    @Test
    public void aManagerTheAnchorMakesIsListed() throws Exception {
        VideoPlayNewActivity room = Watch.enter("13800008303", "琪琪的歌房");
        ViewPager pages = Room.roomUsers(room).getView().findViewById(R.id.vp_page);
        pages.setCurrentItem(1);
        MainScreen.idle(1);
        View[] first = new View[1];
        JobSupport.await(() -> (first[0] = contributor(pages, "木子")) != null);
        first[0].performClick();
        Room.userCard(room).findViewById(R.id.tv_dialog_manager).performClick();
        JobSupport.await(() -> "已设 木子 为管理".equals(Watch.toast()));
        Watch.leave();

        MainActivity main = MainScreen.open().get();
        MainScreen.started(main);
        main.findViewById(R.id.tv_mine).performClick();
        MineSteps.idle();
        assertTrue("房管 does not list 木子", MineSteps.shows(MineSteps.menu(main, R.id.ll_mineManager), "木子"));
    }

    /** The first place of the contributors' podium, once it shows that name. */
    private static View contributor(ViewPager pages, String name) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            TextView t = pages.getChildAt(i).findViewById(R.id.text_firstUserName);
            if (t != null && name.contentEquals(t.getText())) return pages.getChildAt(i).findViewById(R.id.av_first);
        }
        return null;
    }
    @Test
    public void collectionsAndAlbumComeFromHerState() throws Exception {
        try (ActivityController<MainActivity> home = Social.home()) {
            View page = Social.video(home.get(), "海边日落");
            Social.idle();
            page.performLongClick();
            Social.idle();
            TextView collect = Social.dialog((VideoListScrollActivity) page.getContext(), "VodeoLongClickDialogFragment")
                    .getDialog().findViewById(R.id.tv_collect);
            if (collect.getText().toString().equals("收藏")) collect.performClick();
            Social.until(Job139MineCollectionsTest::collected);
        }
        MainActivity main = MineSteps.mineTab();
        assertTrue(MineSteps.shows(MineSteps.menu(main, R.id.ll_mineCollect), "海边日落"));
        assertTrue(MineSteps.shows(MineSteps.menu(main, R.id.ll_mineManager), "小美"));
        Activity cars = MineSteps.menu(main, R.id.ll_mineCar);
        assertTrue(MineSteps.shows(cars, "玛莎拉蒂"));
        assertTrue(MineSteps.shows(cars, "2026-10-01 到期"));

        Activity album = MineSteps.menu(main, R.id.ll_minePhoto);
        assertTrue(album instanceof MyPhotoActivity);
        Uploads.pickAndCrop(album, R.id.tv_msg_list_action, Uploads.picture("sea", Color.BLUE));
        Uploads.pickAndCrop(album, R.id.tv_msg_list_action, Uploads.picture("hill", Color.GREEN));
        assertTrue(MineSteps.await(() -> photos().size() == 2));
        RecyclerView list = album.findViewById(R.id.rv_msg_list);
        assertTrue(MineSteps.await(() -> list.getChildCount() == 2));

        list.getChildAt(0).performClick();
        MineSteps.text(MineSteps.dialog().getWindow().getDecorView(), "删除").performClick();
        assertTrue(MineSteps.await(() -> photos().size() == 1));
        assertTrue(MineSteps.await(() -> list.getChildCount() == 1));
        list.getChildAt(0).performClick();
        Dialog menu = MineSteps.dialog();
        MineSteps.text(menu.getWindow().getDecorView(), "设为头像").performClick();
        String kept = photos().get(0).get("image").getAsString();
        assertTrue(MineSteps.await(() -> kept.equals(MineSteps.user("1").get("avatar").getAsString())));
    }

    private static List<JsonObject> photos() {
        return StandInServer.start().rows("albums").stream().filter(a -> a.get("owner_id").getAsString().equals("1")).collect(Collectors.toList());
    }

    private static boolean collected() {
        return StandInServer.start().rows("video_collects").stream().anyMatch(c -> c.get("owner_id").getAsString().equals("1")
                && c.get("target_id").getAsString().equals("1"));
    }
}
