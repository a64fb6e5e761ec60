package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.set.activity.UserInformationCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 119: a signed-in user taps the Mine tab and sees their name and id. */
@RunWith(RobolectricTestRunner.class)
public class Job119MineTabTest {
    @Test
    public void mineTabShowsSignedInUser() throws Exception {
        JobSupport.signIn();
        MainActivity a = MainScreen.open().get();
        a.findViewById(R.id.tv_mine).performClick();
        View mine = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof UserInformationCenterFragment) mine = f.getView();
        TextView id = mine.findViewById(R.id.tv_user_id);
        JobSupport.await(() -> "ID: 1".contentEquals(id.getText()));
        assertEquals(3, a.vpPage.getCurrentItem());
        assertEquals("小鹿", ((TextView) mine.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("ID: 1", id.getText().toString());
    }
}
