package com.bx.shopMall.jobs;

import static com.elnotor.banyou.jobs.ShopBSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.EvaluateActivity;
import com.bx.shopMall.activity.EvaluateDetailActivity;
import com.bx.shopMall.activity.ReportActivity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.jobs.ShopAMall;
import com.elnotor.banyou.jobs.ShopBSteps;
import com.elnotor.banyou.jobs.Uploads;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 170: 阿宁 opens his evaluation of 香薰蜡烛 from its evaluations; a blank append sends nothing; he appends
 * "用了半个月，香味还在" and it shows under his evaluation. 林夕 reports it: 提交 with no type chosen sends nothing;
 * with 辱骂攻击 chosen the report is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class Job170EvaluationDetailTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void appendsToHisEvaluationAndAnotherReportsIt() throws Exception {
        EvaluateDetailActivity detail = detail("13800008164");
        RecyclerView shown = detail.findViewById(R.id.rvEvaluate);
        assertEquals("味道很淡，很好闻", text(shown.getChildAt(0), R.id.tvContent));
        ((TextView) detail.findViewById(R.id.etSendEvaluate)).setText("   ");
        detail.findViewById(R.id.tvSend).performClick();
        ShopAMall.idle(1);
        assertFalse(Uploads.row("evaluates", "evaluate_id", "8172").has("again_content"));
        ((TextView) detail.findViewById(R.id.etSendEvaluate)).setText("用了半个月，香味还在");
        detail.findViewById(R.id.tvSend).performClick();
        ShopAMall.idle(2);
        assertEquals("用了半个月，香味还在", text(shown.getChildAt(0), R.id.tvAppendEvaluateContent));

        detail = detail("13800008163");
        ((RecyclerView) detail.findViewById(R.id.rvEvaluate)).getChildAt(0).findViewById(R.id.ivReport).performClick();
        ShopAMall.idle(1);
        DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("reportDialog");
        ShopBSteps.withText(sheet.getView(), "举报").performClick();
        ShopAMall.idle(1);
        ReportActivity report = ShopAMall.follow(detail);
        int before = StandInServer.start().rows("evaluate_reports").size();
        report.findViewById(R.id.tvRight).performClick();
        ShopAMall.idle(1);
        assertEquals(before, StandInServer.start().rows("evaluate_reports").size());
        ShopAMall.row(report.findViewById(R.id.rvReport), R.id.tvName, "辱骂攻击").performClick();
        Thread.sleep(2100); // the submit button takes one tap in 2 s
        ShopAMall.idle(1);
        report.findViewById(R.id.tvRight).performClick();
        ShopAMall.idle(2);
        assertTrue(report.isFinishing());
        assertEquals("辱骂攻击", Uploads.row("evaluate_reports", "evaluate_id", "8172").get("content").getAsString());
    }

    /** The user opens 香薰蜡烛's evaluations from the mall and taps 阿宁's: its detail. */
    private static EvaluateDetailActivity detail(String mobile) throws Exception {
        EvaluateActivity evaluations = ShopBSteps.evaluations(mobile, "香薰蜡烛");
        View his = ShopAMall.row(evaluations.findViewById(R.id.rvEvaluate), R.id.tvName, "阿宁");
        his.performClick();
        ShopAMall.idle(1);
        return ShopAMall.follow(evaluations);
    }
}
