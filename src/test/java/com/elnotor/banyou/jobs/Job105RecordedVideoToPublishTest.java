package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.Launcher;
import com.elnotor.banyou.R;
import com.elnotor.banyou.dialog.VideoFilterDialog;
import com.elnotor.banyou.thr.activity.PublishNewActivity;
import com.elnotor.banyou.ui.fragment.dialog.RecordVideoDialogFragment;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 105: after recording, the filter strip (VideoFilterDialog) and the recorded clip's sheet
 * (RecordVideoDialogFragment); nothing in the app opens them, so they are shown from a plain screen as their code
 * shows them (the sheet with the arguments it reads). A clip with a filter picked: 发布 opens the publish screen with
 * the clip, which stays; on a second the user gives up (×, the mistake): the clip is deleted and nothing opens.
 */
@RunWith(RobolectricTestRunner.class)
public class Job105RecordedVideoToPublishTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void recordedClipGoesToPublish() throws Exception {
        JobSupport.signIn("13800008303", "123456");
        String[][] clips = {{"run", "樱红", "2"}, {"dull", "无", "0"}};
        for (String[] c : clips) {
            File clip = File.createTempFile(c[0], ".mp4");
            Social.freshClicks();
            Activity recorder = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            assertEquals(Integer.parseInt(c[2]), pickFilter(recorder, c[1]));

            RecordVideoDialogFragment sheet = new RecordVideoDialogFragment();
            Bundle args = new Bundle();
            args.putString("path", clip.getPath());
            args.putString("coverpath", "");
            args.putLong("duration", 12000L);
            sheet.setArguments(args);
            Launcher.host(sheet);
            View shown = sheet.getDialog().getWindow().getDecorView();
            if (c[0].equals("dull")) {
                shown.findViewById(R.id.iv_cancle).performClick();
                assertFalse("the given-up clip stays", clip.exists());
                assertNull(shadowOf(sheet.getActivity()).getNextStartedActivity());
            } else {
                shown.findViewById(R.id.tv_pulish).performClick();
                Intent publish = shadowOf(sheet.getActivity()).getNextStartedActivity();
                assertEquals(PublishNewActivity.class.getName(), publish.getComponent().getClassName());
                assertEquals(clip.getPath(), publish.getStringExtra("mVideoPath"));
                assertEquals(12000L, publish.getLongExtra("mVideoDuration", 0));
                assertTrue("the clip is gone before it is published", clip.exists());
            }
            Social.idle();
            assertFalse("the sheet stays", sheet.isAdded());
        }
    }

    /** Opens the filter strip, taps the filter named name: it alone is marked; gives the index the recorder is told. */
    private static int pickFilter(Activity host, String name) throws InterruptedException {
        int[] picked = {-1};
        VideoFilterDialog.Companion.getGetInstant().setContext(host).setListener(i -> {
            picked[0] = i;
            return kotlin.Unit.INSTANCE;
        }).show();
        Dialog strip = ShadowDialog.getLatestDialog();
        RecyclerView list = strip.findViewById(R.id.rc_list);
        Social.await(list, name).performClick();
        Social.idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(name + " alone is marked", Social.shows(row, name), row.isSelected());
        }
        strip.dismiss();
        return picked[0];
    }
}
