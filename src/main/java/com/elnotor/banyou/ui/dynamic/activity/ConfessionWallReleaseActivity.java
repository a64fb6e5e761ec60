/*
 * Builds and posts a confession entry: either typed text or a recorded voice clip, optionally with
 * a cropped background image, addressed to one user chosen on another screen. Recording runs
 * through the InputControlView callbacks: a MediaRecorder writes an AAC file, and on submit FFmpeg
 * converts it asynchronously to MP3, setting voiceUrl and successfulTranscoding when done. The
 * title bar's right click starts a chain through QiNiuViewModel: the voice is uploaded first, then
 * the background image, and each upload observer stores the returned URL and moves to the next
 * step. The last step checks canPublishDynamic and sends the request built by goSumbitInfo. Text
 * and voice exclude each other: typing hides the voice panel and blocks recording, and submitting
 * a recording clears and disables the text field.
 */
package com.elnotor.banyou.ui.dynamic.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.ui.dynamic.view.InputControlView;
import com.elnotor.banyou.ui.fragment.dialog.CommunityInfoDialogFragment;
import com.elnotor.banyou.ui.live.entity.ProfessClassfyBean;
import com.elnotor.banyou.ui.live.viewmodel.AddImageViewModel;
import com.elnotor.banyou.ui.live.viewmodel.QiNiuViewModel;
import com.elnotor.banyou.utils.PermissionsMUtil;
import com.elnotor.banyou.utils.SelectImageManager;
import com.elnotor.banyou.view.new_view.MyToast;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.elnotor.banyou.view.new_view.TitleBarClickListener;
import com.coder.ffmpeg.call.CommonCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.coder.ffmpeg.utils.FFmpegUtils;
import com.shuyu.textutillib.RichEditText;
import com.shuyu.textutillib.model.UserModel;
import com.sobot.chat.utils.ToastUtil;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.AppConfig;
import com.yalantis.ucrop.UCrop;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Overrides the BaseActivity hooks getInflaterLayout, initBase, initView and initListener;
 * initListener observes qiNiuViewModel, which is created in initView, so initView must run first.
 */
public class ConfessionWallReleaseActivity extends BaseActivity {
    @BindView(R.id.confession_background)
    RelativeLayout confessionBackground;
    @BindView(R.id.im_tone)
    ImageView imTone;
    @BindView(R.id.recording_time)
    TextView recordingTime;
    @BindView(R.id.tone_cancel)
    ImageView toneCancel;
    @BindView(R.id.rl_tone)
    RelativeLayout rlTone;
    @BindView(R.id.input_control_view)
    InputControlView inputControlView;
    @BindView(R.id.img_r)
    ImageView imgR;
    @BindView(R.id.img_r_back)
    ImageView imgRBack;
    @BindView(R.id.et_confession)
    RichEditText etConfession;
    @BindView(R.id.img_confession_background)
    ImageView imgConfessionBackground;
    @BindView(R.id.confession_to_you)
    RelativeLayout confessionToYou;
    @BindView(R.id.confession_recommend)
    RelativeLayout confessionRecommend;
    @BindView(R.id.tb_bar)
    TitleBar tbBar;
    @BindView(R.id.txName)
    TextView txName;
    @BindView(R.id.layoutAll)
    ConstraintLayout layoutAll;
    /**
     * Raw AAC recording written by startRecord and read by stopRecord, playRecord and toMp3; it
     * stays null until the first recording starts.
     */
    private File audioFile;
    private MediaRecorder mediaRecorder;
    /**
     * initView first points this at the mp3_record directory and then at recorder.mp3 inside it,
     * so every conversion overwrites the same file.
     */
    private File fpath_mp3;
    /**
     * Set to true by the FFmpeg callback; the publish click refuses to upload voice until then.
     */
    private boolean successfulTranscoding = false;
    /**
     * Of these request fields, content, voice, privateid and cover_url are filled during the
     * publish flow, and goSumbitInfo reads them together with picture, video and title.
     */
    private String access_token = "", content = "", picture = "", video = "", voice = "",
            location = "", type = "", msg_type = "1", title = "",
            extend_type = "", privateid = "", systemtype = "0", systemplus = "",
            extend_talk = "", extend_circle = "", render_type = "", cover_url = "",
            dynamic_title = "", address = "";
    private Intent intent;
    /**
     * Filled by the getProfessClassfy response and passed whole to the recommendation screen.
     */
    private List<ProfessClassfyBean> classfyBeanList;
    /**
     * Local path of the converted MP3, which the publish click wraps in a one-element list for
     * upload.
     */
    private String voiceUrl;
    private AddImageViewModel addImageViewModel;
    private QiNiuViewModel qiNiuViewModel;
    /**
     * One-element list holding the path of the latest cropped background; each crop replaces the
     * list.
     */
    private List<String> imgBackground;
    /**
     * Clip length from InputControlView, shown as minutes:seconds by getStringTime and sent as
     * voice_time only when greater than zero; 0 means no clip.
     */
    private int voiceTime = 0;
    private MediaPlayer mediaPlayer;
    private CommunityInfoDialogFragment communityInfoDialogFragment;

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_confession_wall_release;
    }

    @Override
    protected void initBase() {
        systemUpdateBarColor(R.color.white,true);
        // Keeps the keyboard hidden when the screen opens and resizes the window when it shows, so
        // the bottom input controls stay above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the @BindView fields and the @OnClick handler to the inflated views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        imageModel();
        qiNiuVIewModels();
        getProfessClassfy();
        // Connects the shared input panel to the confession editor and configures it for this
        // screen's dark style.
        inputControlView.setEditText(etConfession);
        inputControlView.isHideAite();
        inputControlView.isHideImgBtn();
        inputControlView.setDark(true);
        classfyBeanList = new ArrayList<ProfessClassfyBean>();
        // Recordings are converted into a fixed directory on external storage, which is created if
        // it does not exist yet.
        fpath_mp3 = new File(Environment
                .getExternalStorageDirectory().getAbsolutePath() + "/mp3_record/");
        if (!fpath_mp3.exists()) {
            fpath_mp3.mkdirs();
        }
        fpath_mp3 = new File(fpath_mp3, "recorder.mp3");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Fires after the background image upload; the first returned URL becomes cover_url, and
        // the text is read again right before validating and submitting.
        qiNiuViewModel.getImagePathLiveData().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> strings) {
                cover_url = strings.get(0);
                content = etConfession.getText().toString();
                if (canPublishDynamic()) {
                    goSumbitInfo();
                }
            }
        });
        // Fires after the voice upload and stores its URL in voice. If a background is showing,
        // the image upload comes next and the image observer submits; otherwise the post is
        // submitted here.
        qiNiuViewModel.getVoicePathLiveData().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> strings) {
                voice = strings.get(0);
                if (imgConfessionBackground.getVisibility() == View.VISIBLE) {
                    qiNiuViewModel.getUploadImage().invoke(imgBackground, "friend_images", ConfessionWallReleaseActivity.this);
                } else {
                    content = etConfession.getText().toString();
                    if (canPublishDynamic()) {
                        goSumbitInfo();
                    }
                }
            }
        });
        tbBar.setClickListener(new TitleBarClickListener() {
            @Override
            public void rightClick(@NotNull TextView view) {
                super.rightClick(view);
                // Three paths: a pending voice clip is uploaded first (only once conversion is
                // done), a background image is uploaded next, and a text-only post is validated
                // and sent directly.
                if (rlTone.getVisibility() == View.VISIBLE) {
                    if (successfulTranscoding) {
                        List<String> imgs = new ArrayList<>();
                        imgs.add(voiceUrl);
                        qiNiuViewModel.getUploadvoice().invoke(imgs, "friend_voice", ConfessionWallReleaseActivity.this);
                    } else {
                        ToastUtil.showToast(ConfessionWallReleaseActivity.this, "请稍等，正在处理录音!");
                    }
                } else {
                    if (imgConfessionBackground.getVisibility() == View.VISIBLE) {
                        //上传图片
                        qiNiuViewModel.getUploadImage().invoke(imgBackground, "friend_images", ConfessionWallReleaseActivity.this);
                    } else {
                        content = etConfession.getText().toString();
                        if (canPublishDynamic()) {
                            goSumbitInfo();
                        }
                    }
                }

            }
        });
        etConfession.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any typed text blocks recording and throws away a recorded clip by hiding its
                // panel and clearing voiceTime and voice; clearing the text unblocks recording.
                if (s.length() > 0) {
                    inputControlView.isNoClick();//禁用录音
                    if (rlTone.getVisibility() == View.VISIBLE) {
                        rlTone.setVisibility(View.GONE);
                        voiceTime = 0;
                        voice = "";
                    }
                } else {
                    inputControlView.isCanClick();//允许录音
                }
            }
        });
        //录制语音监听
        inputControlView.setRecordingListener(new InputControlView.onRecordingListener() {
            @Override
            public void onStartRecordingListener() {
                startRecord();
            }

            @Override
            public void onStopRecordingListener() {
                stopRecord();
            }

            // Called when the user accepts a recording: shows the clip panel with its length,
            // empties and locks the text field with a faded hint, then starts the MP3 conversion.
            // For example, voice_time 75 is shown as 01:15.
            @Override
            public void onSumbitRecordingListener(int voice_time) {
                rlTone.setVisibility(View.VISIBLE);
                recordingTime.setText(getStringTime(voice_time));
                etConfession.setText("");
                etConfession.setHintTextColor(Color.parseColor("#308C8C8C"));
                etConfession.setEnabled(false);
                voiceTime = voice_time;
                toMp3();
            }

            @Override
            public void onUploadImageListener() {

            }

            @Override
            public void onOpenRecordingListener() {
                playRecord();
            }

            @Override
            public void onClickAiteListener() {

            }

            // Returns whether the needed permissions are already granted; if not, it asks for them
            // with request code 1033, which onRequestPermissionsResult matches.
            @Override
            public boolean getAuthority() {
                boolean isGiven = PermissionsMUtil.INSTANCE.isWhetherTherePermission(ConfessionWallReleaseActivity.this);
                if (!isGiven) {
                    PermissionsMUtil.INSTANCE.applyPermission(ConfessionWallReleaseActivity.this, 1033);
                }
                return isGiven;
            }
        });
        // A touch on the root layout collapses the input panel; returning false lets the touch
        // reach the views beneath.
        layoutAll.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                inputControlView.resetLayout();
            }
            return false;
        });
    }

    /**
     * Only the four cases in the switch act; clicks on any other bound view fall to default and do
     * nothing.
     */
    @OnClick({2131365611, 2131362699, 2131363090, 2131364699, 2131365867, 2131364917, 2131366930, 2131363338,
            2131362471, 2131362470, 2131363222, 2131363339, 2131362469, 2131363462})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confession_background:
                // Opens the image picker. onActivityResult handles the pick under request code 256
                // and the crop under UCrop.REQUEST_CROP.
                SelectImageManager.Companion.getINSTANCE().getSelectImage().invoke(this, 1);
                break;
            case R.id.confession_to_you:
                // The result comes back to onActivityResult with request code 111 and result code
                // 222.
                intent = new Intent(this, ConfessionChooseFriendActivity.class);
                intent.putExtra("isConfession", "Y");
                startActivityForResult(intent, 111);
                break;
            case R.id.confession_recommend:
                intent = new Intent(this, ConfessionRecommendActivity.class);
                // The categories are sent as a Serializable list; the chosen text comes back with
                // request code 2222 and result code 1111.
                intent.putExtra("data", (Serializable) classfyBeanList);
                startActivityForResult(intent, 2222);
                break;
            case R.id.tone_cancel:
                // Undoes onSumbitRecordingListener: hides the clip, unlocks the editor, restores
                // the normal hint color and clears the voice data so it is not posted.
                rlTone.setVisibility(View.GONE);
                etConfession.setEnabled(true);
                etConfession.setHintTextColor(Color.parseColor("#8C8C8C"));
                voiceTime = 0;
                voice = "";
                break;
            default:
                break;
        }
    }

    private void imageModel() {
        // Creates a new instance directly from the factory instead of going through a
        // ViewModelProvider, so it is not kept in the activity's ViewModelStore.
        addImageViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(AddImageViewModel.class);
    }

    private void qiNiuVIewModels() {
        qiNiuViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(QiNiuViewModel.class);
    }

    /**
     * Only starts when external storage is mounted and no recorder is active, so repeated start
     * events do not open a second recorder. Each recording overwrites test_record/recorder.aac.
     */
    private void startRecord() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (mediaRecorder == null) {
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_record/");
                if (!file.exists()) {
                    file.mkdirs();
                }
                //初始化录音
                mediaRecorder = new MediaRecorder();
                //设置录音采集资源(麦克风)
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                //设置保存录音格式(aac)
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                //录音的编码格式
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                //设置录音保存文件
                audioFile = new File(file, "recorder.aac");
                mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
                // If prepare fails, the recorder is released and nulled so the next start event
                // can try again with a new one.
                try {
                    mediaRecorder.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                    mediaRecorder.release();
                    mediaRecorder = null;
                    return;
                }
                mediaRecorder.start();
            }
        }
    }

    /**
     * Replays the raw AAC recording, not the MP3. Any earlier player is released first so only one
     * player holds native resources.
     */
    private void playRecord() {
        if (null != audioFile && audioFile.exists()) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            //播放器设置播放路径
            try {
                mediaPlayer.setDataSource(audioFile.getAbsolutePath());
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
            //当准备完成后
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            //播放结束的监听
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Stops the player at the end of the clip; the instance is kept until the next
                    // playback or onDestroy releases it.
                    mp.stop();
                }
            });
        }
    }

    /**
     * Stops only when a recorder is active and its output file exists. MediaRecorder.stop throws a
     * RuntimeException when no valid audio was captured, for example after a very short press;
     * that is caught so the release below still runs.
     */
    private void stopRecord() {
        if (mediaRecorder != null) {
            if (audioFile != null && audioFile.exists()) {
                try {
                    mediaRecorder.stop();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                mediaRecorder.release();
                // Nulling lets the next startRecord build a new recorder.
                mediaRecorder = null;
            }
        }
    }

    /**
     * Does nothing if nothing was recorded; otherwise FFmpeg encodes the AAC file to MP3 in the
     * background and reports through callback.
     */
    private void toMp3() {
        if (audioFile == null || fpath_mp3 == null) {
            return;
        }
        FFmpegCommand.runAsync(FFmpegUtils.audio2Mp3lame(audioFile.getPath(), fpath_mp3.getPath()),
                callback("转码成功", fpath_mp3.getPath()));
    }

    //回调
    private CommonCallBack callback(String info, String targetPath) {
        // Shows a wait dialog while converting. Both onComplete and onProgress at 100 mark the
        // conversion done and store the MP3 path; whichever comes first wins, and the second call
        // writes the same values again.
        return new CommonCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                showDialog("请稍等", false);
            }

            @Override
            public void onComplete() {
                dismissDialog();
                successfulTranscoding = true;
                voiceUrl = targetPath;
                Log.e("转码===", info + "/" + targetPath);
            }

            @Override
            public void onProgress(int progress) {
                super.onProgress(progress);
                if (progress == 100) {
                    dismissDialog();
                    successfulTranscoding = true;
                    voiceUrl = targetPath;
                }
            }
        };
    }

    /**
     * Needs either text or an uploaded voice URL, plus a recipient. For example, with empty text,
     * voice set and privateid empty, the second toast shows and nothing is sent.
     */
    private boolean canPublishDynamic() {
        if (TextUtils.isEmpty(etConfession.getText().toString()) &&
                TextUtils.isEmpty(voice)) {
            ToastUtil.showToast(this, "表白内容不能为空!");
            return false;
        }
        if (TextUtils.isEmpty(privateid)) {
            ToastUtil.showToast(this, "表白对象不能为空!");
            return false;
        }
        return true;
    }

    /**
     * Fixes type to 6, msg_type to 4 and extend_type to 1; location is sent as "lng,lat" from
     * AppConfig and address as its city. voice_time is added only when a clip was recorded.
     */
    private void goSumbitInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", AppConfig.getAppConfig().getToken(getBaseContext()));
        params.put("content", content);
        params.put("location", AppConfig.lng + "," + AppConfig.lat);
        params.put("picture", picture);
        params.put("video", video);
        params.put("voice", voice);
        params.put("type", "6");
        params.put("msg_type", "4");
        params.put("title", title);
        params.put("extend_type", "1");
        params.put("privateid", privateid);
        params.put("systemtype", "0");
        params.put("systemplus", "");
        params.put("extend_talk", "");
        params.put("extend_circle", "");
        params.put("render_type", "");
        params.put("cover_url", cover_url);
        params.put("dynamic_title", "");
        params.put("address", AppConfig.city);
        if (voiceTime > 0) {
            params.put("voice_time", voiceTime);
        }
        postDynamic(params);
    }

    /**
     * onSuccess closes the screen; onError shows the server message and leaves the screen open so
     * the user can try again.
     */
    private void postDynamic(Map<String, Object> params) {
        AppApiService.getInstance().postDynamic(params, new NetObserver<BaseResponse<Object>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<Object> objectBaseResponse) {
                Log.e("postDynamic", "..." + objectBaseResponse);
                ConfessionWallReleaseActivity.this.finish();
            }

            @Override
            public void onError(int code, String msg) {
                MyToast.INSTANCE.show(ConfessionWallReleaseActivity.this, msg);
                Log.e("postDynamic", "..." + code + "/" + msg);
            }

            @Override
            public void disposable(Disposable d) {
            }
        });
    }

    /**
     * Loads the recommendation categories that the recommend button passes on to
     * ConfessionRecommendActivity.
     */
    private void getProfessClassfy() {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", AppConfig.getAppConfig().getToken(getBaseContext()));
        AppApiService.getInstance().getProfessClassfy(map, new NetObserver<BaseResponse<List<ProfessClassfyBean>>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<List<ProfessClassfyBean>> listBaseResponse) {
                // Code 0 means success; an empty list only shows a toast and leaves
                // classfyBeanList unchanged.
                if (listBaseResponse.getCode() == 0) {
                    if (listBaseResponse.getData().size() > 0) {
                        classfyBeanList.addAll(listBaseResponse.getData());
                    } else {
                        ToastUtil.showToast(ConfessionWallReleaseActivity.this, "数据为空！");
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(ConfessionWallReleaseActivity.this, msg);
            }

            @Override
            public void disposable(Disposable d) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The callback receives a non-empty string when a permission was refused and then shows a
        // failure toast; it returns null in place of Unit.
        PermissionsMUtil.INSTANCE.onPermissionsResult(requestCode, grantResults, 1033, permissions, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                if (!TextUtils.isEmpty(s)) {
                    MyToast.INSTANCE.show(ConfessionWallReleaseActivity.this,
                            "获取权限失败");
                }
                return null;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image results are handled only with RESULT_OK; the friend and recommendation screens use
        // their own result codes, checked below.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP: //裁剪返回
                    // The cropped image is shown, and its path becomes the single entry of
                    // imgBackground that the image upload reads.
                    imgConfessionBackground.setVisibility(View.VISIBLE);
                    imgBackground = new ArrayList<>();
                    imgBackground.add(UCrop.getOutput(data).getPath());
                    Bitmap bitmap = getLoacalBitmap(UCrop.getOutput(data).getPath());
                    imgConfessionBackground.setImageBitmap(bitmap);
                    break;
                case 256://图片选择返回
                    // The picked image goes through SelectImageManager's compression call with
                    // ratios 1.0 and 1.0.
                    SelectImageManager.Companion.getINSTANCE().getGetCompressImage().invoke(this, 1.0F, 1.0F, data);
                    break;
            }
        }

        // Only the first selected user is used: their name is shown as "@name" and their id
        // becomes privateid, which canPublishDynamic requires.
        if (requestCode == 111 && resultCode == 222) {
            if (data.getParcelableArrayListExtra("userMode").size() > 0) {
                ArrayList<UserModel> lists = data.getParcelableArrayListExtra("userMode");
                Log.e("postDynamic", ".../" + lists.size());
                txName.setVisibility(View.VISIBLE);
                txName.setText("@" + lists.get(0).getUser_name());
                privateid = lists.get(0).getUser_id();
            }
        }
        if (requestCode == 2222 && resultCode == 1111) {
            if (!TextUtils.isEmpty(data.getStringExtra("confession"))) {
                String content = data.getStringExtra("confession");
                Log.e("postDynamic", "..." + content);
                // Setting the text runs the TextWatcher, so a non-empty recommendation also
                // discards any recorded clip.
                etConfession.setText(content);
            }

        }
    }


    /**
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmap(String url) {
        // Returns null when the file cannot be opened; the stream is closed in finally whether
        // decoding works or not.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Formats a count of seconds as mm:ss, dropping whole hours. For example, 75 gives 01:15, and
     * 3725 gives 3725 % 3600 = 125, so 02:05.
     */
    private String getStringTime(int cnt) {
        return String.format(Locale.CHINA, "%02d:%02d", cnt % 3600 / 60, cnt % 60);
    }
}
