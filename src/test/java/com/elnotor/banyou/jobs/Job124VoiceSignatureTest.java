package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.set.activity.EditProfileActivity;
import com.elnotor.banyou.ui.set.activity.VoiceTagActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Job 124: from the profile (Mine › settings › 个人资料), the user records a voice signature and saves it; the server keeps the uploaded clip and the profile shows it. Saving before recording is refused. */
@RunWith(RobolectricTestRunner.class)
public class Job124VoiceSignatureTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void recordedVoiceIsSaved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EditProfileActivity profile = (EditProfileActivity) MineSteps.setting(MineSteps.mineTab(), "个人资料");
        TextView id = profile.findViewById(R.id.tv_user_id);
        Uploads.await(() -> "1".contentEquals(id.getText()));
        profile.findViewById(R.id.cl_user_voice_tag).performClick();
        ShadowActivity.IntentForResult open = shadowOf(profile).getNextStartedActivityForResult();
        VoiceTagActivity voice = Robolectric.buildActivity(VoiceTagActivity.class, open.intent).setup().get();

        voice.findViewById(R.id.tb_bar).findViewById(R.id.img_right).performClick();
        assertEquals("没有找到录音文件", YouthInput.toast());

        View record = voice.findViewById(R.id.img_not_recorded);
        TextView time = voice.findViewById(R.id.tx_record_time);
        Social.freshClicks();
        record.performClick();
        Uploads.await(() -> time.getText().toString().compareTo("00:02") >= 0);
        Social.freshClicks();
        record.performClick();
        Social.freshClicks();
        voice.findViewById(R.id.img_recording_agree).performClick();
        Uploads.await(() -> voice.findViewById(R.id.layout_voice).getVisibility() == View.VISIBLE);
        voice.findViewById(R.id.tb_bar).findViewById(R.id.img_right).performClick();
        Uploads.await(voice::isFinishing);
        assertEquals("保存成功", YouthInput.toast());

        JsonObject me = StandInServer.start().rows("users").stream().filter(u -> u.get("user_id").getAsInt() == 1).findFirst().get();
        File clip = new File(Environment.getExternalStorageDirectory(), "test_record/recorder.aac");
        assertTrue("no recorded clip", clip.length() > 0);
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Uploads.fetch(me.get("voice_sign").getAsString()));
        shadowOf(profile).receiveResult(open.intent, shadowOf(voice).getResultCode(), shadowOf(voice).getResultIntent());
        TextView tag = profile.findViewById(R.id.tv_user_voice_tag);
        Uploads.await(() -> profile.getString(R.string.home_my_infor_modfy_tag).contentEquals(tag.getText()));
        assertEquals(profile.getString(R.string.home_my_infor_modfy_tag), tag.getText().toString());
    }
}
