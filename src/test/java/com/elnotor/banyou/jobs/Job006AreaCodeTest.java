package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.ChooseCountryListActivity;
import com.elnotor.banyou.ui.login.activity.LoginActivity;
import com.elnotor.banyou.ui.login.activity.LoginModulePasswordActivity;
import com.star.baselibrary.util.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 6: tapping the area code on the phone login screen lists the countries with their codes; the one picked (中国香港) becomes the login's area code. */
@RunWith(RobolectricTestRunner.class)
public class Job006AreaCodeTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void pickedCountryGivesTheAreaCode() throws Exception {
        String before = AppConfig.COUNTRYCODE;
        try {
            LoginSteps.signedOut();
            Robolectric.buildActivity(LoginActivity.class).setup();
            LoginModulePasswordActivity login = LoginSteps.follow(LoginModulePasswordActivity.class);
            login.findViewById(R.id.tv_phone_area_code).performClick();
            Intent asked = LoginSteps.opened(ChooseCountryListActivity.class);
            ChooseCountryListActivity picker = Robolectric.buildActivity(ChooseCountryListActivity.class, asked).setup().get();
            View row = AnchorLive.row(picker.findViewById(R.id.rv_country_list), "中国香港");
            assertNotNull("no country 中国香港", row);
            assertEquals("+852", ((TextView) row.findViewById(R.id.tv_country_code)).getText().toString());
            row.performClick();
            assertTrue(picker.isFinishing());
            shadowOf(login).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            assertEquals("+852", ((TextView) login.findViewById(R.id.tv_phone_area_code)).getText().toString());
        } finally {
            AppConfig.COUNTRYCODE = before;
        }
    }
}
