package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.dialog.VideoFilterDialog;
import com.elnotor.banyou.thr.activity.PublishNewActivity;
import com.elnotor.banyou.ui.fragment.dialog.RecordVideoDialogFragment;
import com.elnotor.banyou.utils.VideoFliterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;

/** Job 105: after recording, the finished-clip dialog hands the clip to the publish page; the filter panel keeps one filter chosen. */
@RunWith(RobolectricTestRunner.class)
public class Job105FinishRecordingToPublishTest {

    private static FragmentActivity host() {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class);
        c.get().setTheme(R.style.AppTheme_NoActionBar);
        return c.setup().get();
    }

    @Test
    public void publishOpensThePublishPageWithTheClip() throws Exception {
        JobSupport.signIn();
        File clip = File.createTempFile("record", ".mp4");
        FragmentActivity host = host();
        RecordVideoDialogFragment dialog = new RecordVideoDialogFragment();
        Bundle args = new Bundle();
        args.putString("path", clip.getPath());
        args.putString("coverpath", "");
        args.putLong("duration", 9000L);
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "record");
        shadowOf(Looper.getMainLooper()).idle();

        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        dialog.getDialog().findViewById(R.id.tv_pulish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent publish = shadowOf(host).getNextStartedActivity();
        assertEquals(PublishNewActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(clip.getPath(), publish.getStringExtra("mVideoPath"));
        assertEquals(9000L, publish.getLongExtra("mVideoDuration", 0));
        assertTrue("clip deleted", clip.exists());
    }

    @Test
    public void filterPanelKeepsOneFilterChosen() {
        FragmentActivity host = host();
        int[] picked = {-1};
        VideoFilterDialog.Companion.getGetInstant().setContext(host).setListener(i -> {
            picked[0] = i;
            return kotlin.Unit.INSTANCE;
        }).show();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        RecyclerView list = shown.findViewById(R.id.rc_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("樱红", ((TextView) third.findViewById(R.id.tv_name)).getText().toString());
        third.performClick();
        assertEquals(2, picked[0]);
        assertTrue(VideoFliterUtils.Companion.getGetInstant().getVideoFilterList().get(2).getSelect());
        assertFalse(VideoFliterUtils.Companion.getGetInstant().getVideoFilterList().get(0).getSelect());
    }
}
