package com.bx.shopMall.jobs;

import static com.elnotor.banyou.jobs.ShopBSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.EvaluateActivity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.jobs.ShopAMall;
import com.elnotor.banyou.jobs.ShopBSteps;
import com.elnotor.banyou.jobs.Uploads;
import com.gyf.barlibrary.ImmersionBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Job 169: 阿宁 opens 陶瓷马克杯 from the mall (好评率 67%: two of its three evaluations are good) and its 查看全部评价: the three evaluations of this goods (no other
 * comments); 中评 has none; under 差评 he praises 木子's evaluation: its praises count one, and the praise is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class Job169GoodsEvaluationsTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void listsTheGoodsEvaluationsByKindAndPraisesOne() throws Exception {
        Activity detail = ShopBSteps.goods(ShopBSteps.signedIn("13800008164"), "家居", "陶瓷马克杯");
        assertEquals("好评率67.0%", text(ShopAMall.row(detail.findViewById(R.id.rvGoods), R.id.tvDesc, "陶瓷马克杯"), R.id.tvPraise));
        View all = ShopAMall.row(detail.findViewById(R.id.rvGoods), R.id.tvAll, "查看全部评价");
        all.findViewById(R.id.tvAll).performClick();
        ShopAMall.idle(1);
        EvaluateActivity evaluations = ShopAMall.follow(detail);
        RecyclerView list = evaluations.findViewById(R.id.rvEvaluate);
        assertEquals(Arrays.asList("阿豪", "星星", "木子"), names(list));

        evaluations.findViewById(R.id.tvMediumReview).performClick();
        ShopAMall.idle(2);
        assertEquals(Collections.emptyList(), names(list));
        evaluations.findViewById(R.id.tvBadReview).performClick();
        ShopAMall.idle(2);
        View bad = ShopAMall.row(list, R.id.tvName, "木子");
        assertNotNull(bad);
        assertEquals("杯口有个小缺口", text(bad, R.id.tvContent));
        bad.findViewById(R.id.llGiveLike).performClick();
        ShopAMall.idle(2);
        assertEquals("1", text(ShopAMall.row(list, R.id.tvName, "木子"), R.id.tvPraiseCount));
        assertEquals(8164, Uploads.row("praises", "evaluate_id", "8171").get("owner_id").getAsInt());
    }

    @Test
    public void anEvaluationTappedOnTheGoodsDetailOpensThatGoodsEvaluations() throws Exception {
        Activity detail = ShopBSteps.goods(ShopBSteps.signedIn("13800008164"), "家居", "陶瓷马克杯");
        ShopAMall.row(detail.findViewById(R.id.rvGoods), R.id.tvName, "阿豪").findViewById(R.id.cl_all_info).performClick();
        ShopAMall.idle(1);
        EvaluateActivity evaluations = ShopAMall.follow(detail);
        assertEquals(Arrays.asList("阿豪", "星星", "木子"), names(evaluations.findViewById(R.id.rvEvaluate)));
    }

    @Test
    public void theEvaluationsTitleBarSitsBelowTheStatusBar() throws Exception {
        EvaluateActivity evaluations = ShopBSteps.evaluations("13800008164", "陶瓷马克杯");
        View bar = evaluations.findViewById(R.id.tb_bar);
        assertTrue(ImmersionBar.getStatusBarHeight(evaluations) > 0);
        assertEquals(ImmersionBar.getStatusBarHeight(evaluations), ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).topMargin);
    }

    /** The names of the list's rows, the list scrolled down as a user does, then back to the top. */
    private static List<String> names(RecyclerView list) {
        java.util.TreeMap<Integer, String> names = new java.util.TreeMap<>();
        for (int scroll = 0; scroll < 20; scroll++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.tvName) == null) continue;
                names.put(list.getChildAdapterPosition(list.getChildAt(i)), text(list.getChildAt(i), R.id.tvName));
            }
            if (!list.canScrollVertically(1)) break;
            list.scrollBy(0, list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        return new ArrayList<>(names.values());
    }
}
