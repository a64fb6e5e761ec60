package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.entity.response.VideoInfo;
import com.elnotor.banyou.event.PopReportViewEvent;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.view.ReportViewDialog;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Job 22: a video's "report" (event from the feed) opens the cached film report reasons; a reason sends the report. */
@RunWith(RobolectricTestRunner.class)
public class Job022ReportPopupTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void reportReasonSendsReport() throws Exception {
        JobSupport.signIn("13800000002", "123456");
        try (ActivityController<MainActivity> c = MainScreen.open()) {
            VideoInfo video = new VideoInfo();
            video.setId("5");
            EventBus.getDefault().post(new PopReportViewEvent("film", 3, 0, video));
            ReportViewDialog popup = ReflectionHelpers.getField(c.get(), "reportViewDialog");
            LinearLayout reasons = popup.getContentView().findViewById(R.id.ll_report_reasons);
            assertEquals(2, reasons.getChildCount());
            assertEquals("色情低俗", ((TextView) reasons.getChildAt(0)).getText().toString());

            reasons.getChildAt(0).performClick();
            MainScreen.idle(1);
            JsonObject report = StandInServer.start().rows("reports").get(0);
            assertEquals("5", report.get("target_id").getAsString());
            assertEquals("1", report.get("report_id").getAsString());
        }
    }
}
