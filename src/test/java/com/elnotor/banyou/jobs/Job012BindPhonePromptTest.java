package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.login.activity.TencentBindPhoneActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 12 (orphan screen): the bind-phone prompt's carrier terms are a link; tapping them names the terms. */
@RunWith(RobolectricTestRunner.class)
public class Job012BindPhonePromptTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void tappingTheTermsNamesThem() {
        TencentBindPhoneActivity a = Robolectric.buildActivity(TencentBindPhoneActivity.class).setup().get();
        TextView agreement = a.findViewById(R.id.rb_service_agreement);
        Spanned text = (Spanned) agreement.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(agreement);
        assertEquals("中国移动认证服务条款", LoginSteps.toast());
    }
}
