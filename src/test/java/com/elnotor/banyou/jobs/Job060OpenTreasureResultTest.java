package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.entity.response.TreasuerGift;
import com.elnotor.banyou.ui.fragment.dialog.OpenTreasuerDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 60: the result of an opened treasure box. Nothing in the app starts this dialog, so it is shown from a plain
 * screen with the "treasuerlist" its code reads: 糖糖 won 5 幸运星 and 2 小熊; she reads them and closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class Job060OpenTreasureResultTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void giftsWonAreListedAndCloseShutsTheDialog() throws Exception {
        AnchorLive.signIn("13800005006");
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(R.style.AppTheme_NoActionBar);
        AppCompatActivity host = c.setup().get();
        OpenTreasuerDialogFragment result = new OpenTreasuerDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("treasuerlist", new ArrayList<>(Arrays.asList(new TreasuerGift("5", "", "幸运星"), new TreasuerGift("2", "", "小熊"))));
        result.setArguments(args);
        result.show(host.getSupportFragmentManager(), "treasuer");
        AnchorLive.idle();

        LinearLayout body = result.getDialog().findViewById(R.id.ll_treasuerbody);
        assertEquals(2, body.getChildCount());
        assertEquals("幸运星", ((TextView) body.getChildAt(0).findViewById(R.id.tv_treasurename)).getText().toString());
        assertEquals("5", ((TextView) body.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("小熊", ((TextView) body.getChildAt(1).findViewById(R.id.tv_treasurename)).getText().toString());
        assertNotNull("the second gift is off the screen", AnchorLive.showing(body.getChildAt(1), "小熊"));
        assertTrue(result.isShowing());
        AnchorLive.click(result.getDialog().findViewById(R.id.tv_cancle));
        assertFalse(result.isShowing());
    }
}
