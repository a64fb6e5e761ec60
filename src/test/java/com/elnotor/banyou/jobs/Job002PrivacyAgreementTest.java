package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.utils.AppManager;
import com.elnotor.banyou.ui.activity.AgnetWebViewActivity;
import com.elnotor.banyou.ui.activity.GuideActivity;
import com.elnotor.banyou.ui.activity.SplashActivity;
import com.elnotor.banyou.utils.AppStatsUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: on the first run the privacy dialog shows; its 《…》 links open the web page, agreeing goes on, refusing exits. */
@RunWith(RobolectricTestRunner.class)
public class Job002PrivacyAgreementTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();


    private SplashActivity splash;

    private Dialog openDialog() throws Exception {
        StandInServer.start();
        AppManager apps = AppManager.getInstance(); // screens that earlier tests left open are not this run's
        while (apps.currentActivity() != null) apps.removeActivity(apps.currentActivity());
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        JobSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("用户协议与隐私政策", ((TextView) dialog.findViewById(R.id.tv_agreement_title)).getText().toString());
        return dialog;
    }

    @Test
    public void linkOpensPolicyPageAndAgreeGoesOn() throws Exception {
        Dialog dialog = openDialog();
        TextView content = dialog.findViewById(R.id.tv_agreement_content);
        Spanned text = (Spanned) content.getText();
        int at = text.toString().indexOf("《用户服务协议》");
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);

        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals("http://shop.app.example/h5/service.html", web.getStringExtra("url"));
        AgnetWebViewActivity page = Robolectric.buildActivity(AgnetWebViewActivity.class, web).setup().get();
        assertEquals("《用户服务协议》", ((TextView) page.findViewById(R.id.tv_web_title)).getText().toString());

        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(AppStatsUtil.INSTANCE.getGetFirstJoinApp().invoke(splash, false));
        JobSupport.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refuseExits() throws Exception {
        Dialog dialog = openDialog();
        dialog.findViewById(R.id.tv_disagree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        assertFalse(AppStatsUtil.INSTANCE.getGetFirstJoinApp().invoke(splash, false));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
