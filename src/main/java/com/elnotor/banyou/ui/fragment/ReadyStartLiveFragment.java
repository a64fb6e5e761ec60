/*
 * Prepares a live broadcast: it shows a camera preview through a TXLivePusher and lets the host
 * set a title, cover, channel, location visibility, room access type and resolution, then asks the
 * server to create a room and opens StartLiveActivity with the result. The beautyStats code read
 * from the arguments picks one of three beauty paths: "0" uses the pusher's built-in filter, "1"
 * uses BeautyManage and "2" sends every camera texture through a FURenderer. The start button goes
 * through preparationBroadcast, which checks a stored gift-download flag and anchor status before
 * startLive sends type, type_val, coverUrl, channelId and location. A picked cover image goes from
 * onActivityResult to getQiniuToken and then upLoadServer, which sets coverUrl only when the
 * upload succeeds. Gift-download progress arrives as EventBus messages that update the shared
 * customDialog.
 */
package com.elnotor.banyou.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.LiveNetObserver;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.ZBaseFragment;
import com.elnotor.banyou.dialog.UniversalChoiceDialog;
import com.elnotor.banyou.dialog.LiveCommon;
import com.elnotor.banyou.entity.response.QiniuTokenInfo;
import com.elnotor.banyou.entity.response.bean.BeautyParams;
import com.elnotor.banyou.entity.response.bean.CreateRoomBean;
import com.elnotor.banyou.listener.DialogInterface;
import com.elnotor.banyou.service.FloatWindowService;
import com.elnotor.banyou.ui.activity.LiveChannelActivity;
import com.elnotor.banyou.ui.activity.MyImagePickActivity;
import com.elnotor.banyou.ui.activity.StartLiveActivity;
import com.elnotor.banyou.ui.fragment.dialog.InputFragment;
import com.elnotor.banyou.ui.live.AnchorApplicationStatsManager;
import com.elnotor.banyou.ui.live.activity.AnchorAddGoodsActivity;
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowActivity;
import com.elnotor.banyou.ui.live.viewmodel.AnchorApplicationViewModel;
import com.elnotor.banyou.utils.AppInitDataUtil;
import com.elnotor.banyou.utils.AppManager;
import com.elnotor.banyou.utils.GlideUtil;
import com.elnotor.banyou.utils.GsonUtils;
import com.elnotor.banyou.utils.ServiceListUtils;
import com.elnotor.banyou.utils.TLog;
import com.elnotor.banyou.utils.Toasty;
import com.elnotor.banyou.view.BeautyControlView;
import com.elnotor.banyou.view.new_view.MyToast;
import com.elnotor.banyou.widget.CustomBubblePopup;
import com.elnotor.db.GiftResourcesManager;
import com.faceunity.FURenderer;
import com.garderio.baseandroid.view.dialog.BaseDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.qiniu.android.storage.Configuration;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.interf.IEventBus;
import com.star.baselibrary.interf.MessageEvent;
import com.star.baselibrary.util.AppConfig;
import com.tencent.liteav.demo.common.view.BeautySettingPannel;
import com.tencent.liteav.demo.videorecord.BeautyManage;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.yalantis.ucrop.UCrop;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ReadyStartLiveFragment extends ZBaseFragment implements IEventBus, ITXLivePushListener {

    public static final String LIVE_TYPE = "liveType";

    /**
     * Result-intent key for the chosen channel id, read in onActivityResult. The key ends in a
     * space and getStringExtra matches keys exactly, so the channel picker must use this constant
     * rather than retyping the string.
     */
    public static final String LIVE_CHANNEL_ID = "LIVE_CHANNEL_ID ";

    /**
     * Result-intent key for the channel's display name, which onActivityResult shows in
     * tvGameChoice.
     */
    public static final String LIVE_TYPE_EXTRA = "liveType_extra";

    /**
     * 选择直播分区的请求码
     */
    public static final int LIVE_REQUEST_CODE = 200;

    @BindView(R.id.et_start_live_title)
    EditText etStartLiveTitle;
    @BindView(R.id.et_start_live_title_two)
    EditText et_start_live_title_two;
    @BindView(R.id.tv_ready_startcity)
    TextView tvReadyStartcity;
    @BindView(R.id.iv_live_exit)
    ImageView ivLiveExit;
    @BindView(R.id.tv_game_choice)
    TextView tvGameChoice;
    @BindView(R.id.rb_live_free)
    RadioButton rbLiveFree;
    @BindView(R.id.rb_live_password)
    RadioButton rbLivePassword;
    @BindView(R.id.rb_live_vip)
    RadioButton rbLiveVip;
    @BindView(R.id.rb_live_grade)
    RadioButton rbLiveGrade;
    @BindView(R.id.rb_live_fee)
    RadioButton rbLiveFee;
    @BindView(R.id.rb_live_timer)
    RadioButton rbLiveTimer;
    @BindView(R.id.rg_createroom_share)
    RadioGroup rgCreateroomShare;
    @BindView(R.id.btn_start_live)
    TextView btnStartLive;
    @BindView(R.id.rl_start_live_bg)
    RelativeLayout rlStartLiveBg;
    @BindView(R.id.video_ready)
    TXCloudVideoView videoView;
    @BindView(R.id.iv_live_select_pic)
    ImageView ivLiveSelectPic;
    @BindView(R.id.iv_snapshot)
    ImageView ivSnapshot;
    @BindView(R.id.iv_resolution)
    ImageView ivResolution;
    @BindView(R.id.rl_mode)
    RelativeLayout rl_mode;
    @BindView(R.id.live_video)
    TextView live_video;
    @BindView(R.id.ll_background)
    LinearLayout ll_background;
    @BindView(R.id.multiplayer_live)
    TextView multiplayer_live;
    @BindView(R.id.radio_mode)
    RadioButton radio_mode;
    @BindView(R.id.multiplayer_mode)
    RadioButton multiplayer_mode;
    @BindView(R.id.other_modes)
    RadioButton other_modes;
    @BindView(R.id.display_distance)
    RadioButton display_distance;
    @BindView(R.id.ll_top_c)
    LinearLayout ll_top_c;
    @BindView(R.id.channel_location)
    RelativeLayout channel_location;
    @BindView(R.id.ll_roomtype)
    LinearLayout ll_roomtype;
    @BindView(R.id.ll_palysetting)
    LinearLayout ll_palysetting;
    @BindView(R.id.faceunity_control)
    BeautyControlView beautyControlView;
    @BindView(R.id.ll_shopping)
    LinearLayout ll_shopping;
    @BindView(R.id.rl_beautycontrol)
    RelativeLayout rl_beautycontrol;
    @BindView(R.id.ll_beauty)
    LinearLayout mLlbeauty;

    /*** 直播间类型 默认免费直播 **/
    String type = "0";
    /*** channel标识 **/
    private String channelId = "";
    /*** 直播间类型对应的参数（密码、价格、等级） **/
    String type_val = "";
    /**
     * Stays empty until an upload in upLoadServer succeeds. It is sent as cover_url in startLive.
     */
    private String coverUrl = "";
    /**
     * Built in initData with a chunked-upload Configuration. upLoadServer needs it to have been
     * set.
     */
    private com.qiniu.android.storage.UploadManager uploadManager;
    public String IMAGE_FILE_NAME = "cameraByCover.png";
    private final File mCameraFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), IMAGE_FILE_NAME);
    /**
     * Last confirmed room type. Each room-type handler sets it together with type. Cancel paths
     * pass it to setReturnSelectStatus so the checked radio goes back to the type that was
     * actually confirmed.
     */
    String endType = "0";
    private TXLivePushConfig mLivePushConfig;
    private TXLivePusher mLivePusher;
    /**
     * 1 shows the city and sends AppConfig lat/lng in startLive. 0 shows the hidden-location label
     * and sends "0" for both. The ll_location click toggles it.
     */
    private int isShowAdress = 1;

    AnchorApplicationViewModel mViewModel;

    //是否镜像显示
    private boolean isMirroring = true;
    /**
     * These five fixed levels are only copied into the BeautyParams handed to StartLiveActivity.
     * They do not change the preview.
     */
    private final int mBeautyLevel = 5;
    private final int mWhiteningLevel = 3;
    private final int mRuddyLevel = 2;
    private final int mFilterIdx = 0;
    private final int mFilterMixLevel = 5;
    /**
     * "0" standard, "1" high, "2" ultra, chosen in the resolution popup and persisted under the
     * "sharpness" config key. It is forwarded to StartLiveActivity and is not applied to the
     * preview pusher here.
     */
    private String sharpness = "1";
    /**
     * Created lazily in preparationBroadcast. onMessageEvent updates it only once it exists, so
     * download events before the first start tap are ignored.
     */
    private UniversalChoiceDialog customDialog;
    /**
     * True whenever the FURenderer needs onSurfaceCreated before its next frame. It is reset in
     * onTextureDestoryed so a recreated texture re-initialises the renderer.
     */
    private boolean mOnFirstCreate = true;
    //是否前置摄像头
    private boolean mFrontCamera = true;
    /**
     * Only built when beautyStats is "2". Every other path leaves it null, and the null checks on
     * it keep those paths working.
     */
    private FURenderer mFURenderer;

    /**
     * Replaced by the "beauty_stats" argument in initBundle. If that key is missing it becomes
     * null, which matches none of "0", "1" or "2": the built-in beauty is cleared and no custom
     * path is set up.
     */
    private String beautyStats = "0";

    /**
     * Default-constructed and never changed in this class. Its style and levels feed
     * setBeautyFilter only in the default "0" mode.
     */
    private final BeautySettingPannel.BeautyParams mBeautyParams = new BeautySettingPannel.BeautyParams();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ready_start_live;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void initView() {
        super.initView();
          /* 关闭悬浮窗 */
        if(ServiceListUtils.isServiceWork(getContext(),"com.elnotor.banyou.service.FloatWindowService")){
            Intent intent1 = new Intent(getContext().getApplicationContext(), FloatWindowService.class);
            getContext().stopService(intent1);
        }

        // The beauty entry stays hidden unless a custom beauty mode ("1" or "2") is active.
        mLlbeauty.setVisibility(View.INVISIBLE);
        if ("1".equals(beautyStats)) {
            BeautyManage.getInstance().addContentView(getContext());
            mLlbeauty.setVisibility(View.VISIBLE);
        } else if ("2".equals(beautyStats)) {
            // The renderer takes input texture type 0, creates no EGL context of its own and reads
            // back no image. It draws inside the pusher's texture callback set up in
            // initLiveTencentPlay.
            mFURenderer = new FURenderer.Builder(getContext())
                    .inputTextureType(0)
                    .createEGLContext(false).needReadBackImage(false).setNeedFaceBeauty(true).defaultEffect(null).build();
            // The control panel drives the renderer directly, so slider changes take effect on the
            // next processed frame.
            beautyControlView.setOnFUControlListener(mFURenderer);
            mLlbeauty.setVisibility(View.VISIBLE);
        }

        // Falls back to "1" when the stored value is missing or empty, so a first launch starts in
        // high-definition mode.
        sharpness = TextUtils.isEmpty(AppConfig.getAppConfig().get(getContext(), "sharpness")) ? "1" : AppConfig.getAppConfig().get(getContext(), "sharpness");

        // Runs initLiveTencentPlay at once if all five permissions are granted. Otherwise it
        // requests them, and the result comes back through onRequestPermissionsResult to
        // showDeniedByCamera or showNotAskForStartLive.
        ReadyStartLiveFragmentPermissionsDispatcher.initLiveTencentPlayWithPermissionCheck(this);

        // AndroidViewModelFactory.create constructs a new instance each time, so this view model
        // is not shared through a ViewModelStore and lives only as long as this field.
        mViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(this.requireActivity().getApplication())
                .create(AnchorApplicationViewModel.class);
        // open_anchor_type 0 only shows a toast, 1 opens the shop window, and any other value asks
        // for the anchor status, which the second observer handles.
        mViewModel.getAllLiveDataSetting().observe(this, anchorSetBean -> {

            if (anchorSetBean.getOpen_anchor_type() == 0) {
                MyToast.INSTANCE.show(getContext(), "请联系平台客服开通");
            } else if (1 == anchorSetBean.getOpen_anchor_type()) {
                startActivity(GoodsShopWindowActivity.class);
            } else if (mViewModel != null) {
                mViewModel.getAnchorStats();
            }
        });
        mViewModel.getAllLiveData().observe(this, anchorApplicationBean -> {
            // Each status update is passed with the host activity to
            // AnchorApplicationStatsManager, which decides what to show for that status type.
            AnchorApplicationStatsManager.INSTANCE.statsCheck(anchorApplicationBean.getType(), this.getActivity());
        });
        // The shopping entry is shown only when the application's shop status equals 1.
        ll_shopping.setVisibility(MyApplication.getInstance().getShopStats() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // Reads the beauty mode from the fragment arguments. getString returns null when the key
        // is absent.
        beautyStats = bundle.getString("beauty_stats");
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO})
    void initLiveTencentPlay() {
        // A new pusher and config are created on every call. Teardown happens in videoPlayerEnd.
        mLivePusher = new TXLivePusher(getContext());
        mLivePushConfig = new TXLivePushConfig();

        // The SDK log overlay gets margins but stays hidden.
        videoView.setLogMargin(12, 12, 110, 60);
        videoView.showLog(false);
        mLivePushConfig.enableHighResolutionCaptureMode(true);
        mLivePushConfig.enableAEC(false);
        mLivePushConfig.enablePureAudioPush(false);
        //不开启屏幕采集自动旋转
        mLivePushConfig.enableScreenCaptureAutoRotate(false);
        mLivePushConfig.enableVideoHardEncoderMainProfile(true);
        mLivePushConfig.setAudioChannels(2);
        mLivePushConfig.setAudioSampleRate(48000);
        // With auto-adjust on, the pusher moves the video bitrate within the 900–1300 range set
        // below, at 22 frames per second.
        mLivePushConfig.setAutoAdjustBitrate(true);
        mLivePushConfig.setMaxVideoBitrate(1300);
        mLivePushConfig.setMinVideoBitrate(900);
        mLivePushConfig.setVideoFPS(22);
        //推流分辨率标清：540*960；高清：720*1280；超清：1080*1920
        mLivePushConfig.setVideoResolution(1);

        // Encoder mirroring starts from isMirroring, which is true because the front camera is
        // used first.
        mLivePushConfig.setVideoEncoderXMirror(isMirroring);
        // A lost connection is retried 4 times, 10 seconds apart.
        mLivePushConfig.setConnectRetryCount(4);
        mLivePushConfig.setConnectRetryInterval(10);
        mLivePushConfig.setFrontCamera(true);
        mLivePushConfig.setTouchFocus(false);
        mLivePushConfig.setHardwareAcceleration(1);

        // 设置后台推流的最长时间（秒）和帧率
        mLivePushConfig.setPauseImg(200, 5);
        // 退后台时暂停视频和音频
        mLivePushConfig.setPauseFlag(3);

        // The config must be applied before startCameraPreview so the preview opens with these
        // settings.
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.startCameraPreview(videoView);
        //美颜等级
        if (!"0".equals(beautyStats))//如果不是默认模式则去除默认美颜
        {
            // Custom modes switch the SDK's own smoothing off (style 1, all levels 0) so it does
            // not stack with BeautyManage or FURenderer.
            mLivePusher.setBeautyFilter(1, 0, 0, 0);
        } else {
            mLivePusher.setBeautyFilter(mBeautyParams.mBeautyStyle, mBeautyParams.mBeautyLevel, mBeautyParams.mWhiteLevel, mBeautyParams.mRuddyLevel);
        }

        mLivePusher.setMirror(true);

        // Mode "1" gives the pusher to BeautyManage, which applies its own panel settings to it.
        if ("1".equals(beautyStats)) {
            BeautyManage.getInstance().setTXLivePusher(mLivePusher);
        } else if ("2".equals(beautyStats)) {
            // Mode "2" passes every camera texture through FURenderer. The returned texture id
            // replaces the camera frame in the stream.
            mLivePusher.setVideoProcessListener(new TXLivePusher.VideoCustomProcessListener() {
                @Override
                public int onTextureCustomProcess(int textureId, int textureWidth, int textureHeight) {
                    // The renderer is initialised on the first frame after each texture creation,
                    // inside the pusher's processing callback where its GL work runs.
                    if (mOnFirstCreate && mFURenderer != null) {
                        mFURenderer.onSurfaceCreated();
                        mOnFirstCreate = false;
                    }

                    // Returns 0 instead of a processed texture id if the renderer is missing.
                    return mFURenderer != null ? mFURenderer.onDrawFrame(textureId, textureWidth, textureHeight) : 0;
                }

                @Override
                public void onTextureDestoryed() {
                    Log.d("doushu", "onTextureDestoryed: t:" + Thread.currentThread().getId());
                    if (mFURenderer != null) {
                        mFURenderer.onSurfaceDestroyed();
                    }
                    // Setting the flag back makes the next texture trigger onSurfaceCreated again.
                    mOnFirstCreate = true;
                }

                @Override
                public void onDetectFacePoints(float[] floats) {

                }
            });
        }
    }

    /**
     * Maps a room-type code to its radio button: "0" free, "1" password, "2" ticket, "3" timed,
     * "4" VIP, "5" level. An unknown code leaves the current selection unchanged.
     */
    public void setReturnSelectStatus(String type) {
        switch (type) {
            case "0"://免费，默认
                rbLiveFree.setChecked(true);
                break;
            case "1"://密码
                rbLivePassword.setChecked(true);
                break;
            case "2"://门票
                rbLiveFee.setChecked(true);
                break;
            case "3"://计时
                rbLiveTimer.setChecked(true);
                break;
            case "4"://VIP
                rbLiveVip.setChecked(true);
                break;
            case "5"://等级
                rbLiveGrade.setChecked(true);
                break;
            default:
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // This flag only closes the base loading dialog.
        if (event.flag.equals("isBigGiftDownFinish")) {//判断大礼物是否下载完毕
            dismissDialog();
        }
        if (event.flag.equals("downloadFinish")) {//下载完成或者正在下载
            // Compares finished and total gift resources. For example, 7 of 10 finished shows
            // "7/10", and equal counts switch the dialog to the ready title.
            int finishCount = GiftResourcesManager.getInstance().queryGiftResourcesFinish(getContext()).size();
            int allCount = GiftResourcesManager.getInstance().queryGiftResourcesAll(getContext()).size();
            if (finishCount != allCount) {
                if (customDialog != null) {
                    customDialog.show();
                    customDialog.setTextContent("当前下载进度：" + finishCount + "/" + allCount);
                }
            } else if (customDialog != null) {
                customDialog.setTitle("礼物资源包已加载完成，可以开播啦！");
                customDialog.setTextContent("");
            }

        }
        if (event.flag.equals("allDownloadFinish")) {//所有的都下载完毕

            // Dismissing before showing makes the dialog appear again even if the host had closed
            // it, now with the ready title.
            if (customDialog != null) {
                customDialog.dismiss();
                customDialog.show();
                customDialog.setTitle("礼物资源包已加载完成，可以开播啦！");
                customDialog.setTextContent("");
            }

        }
    }

    private void showBeautyDialog() {
        // Mode "1" toggles the BeautyManage panel and hides the settings areas while it is
        // visible. Other modes show the FURenderer panel overlay, which the rl_beautycontrol click
        // listener closes again.
        if ("1".equals(beautyStats)) {
            BeautyManage.getInstance().setBeautyLayoutVisible();
            ll_palysetting.setVisibility(BeautyManage.getInstance().getBeautyLayoutVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            ll_roomtype.setVisibility(BeautyManage.getInstance().getBeautyLayoutVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            ll_top_c.setVisibility(BeautyManage.getInstance().getBeautyLayoutVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        } else {
            rl_beautycontrol.setVisibility(View.VISIBLE);
            ll_palysetting.setVisibility(View.GONE);
            beautyControlView.setVisibility(View.VISIBLE);
            ll_roomtype.setVisibility(View.GONE);
            ll_top_c.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initClickListener() {
        // Tapping the overlay outside the panel hides it and brings back the three settings areas,
        // but only while the control view is on screen.
        rl_beautycontrol.setOnClickListener(v -> {
            if (beautyControlView.isShown()) {
                rl_beautycontrol.setVisibility(View.GONE);
                ll_palysetting.setVisibility(View.VISIBLE);
                ll_roomtype.setVisibility(View.VISIBLE);
                ll_top_c.setVisibility(View.VISIBLE);
            }
        });
        rbLiveFree.setOnClickListener(v -> {
            //免费，默认
            type = "0";
            endType = type;
            // Free rooms carry no extra value, so any earlier password or price is cleared.
            type_val = "";
        });

        rbLivePassword.setOnClickListener(v -> {

            // The input dialog is prefilled with the current type_val, so an earlier value shows
            // up again.
            Bundle bundle = new Bundle();
            bundle.putString("extra_content", "您要设置的密码（长度为6为纯数字）");
            bundle.putString("extra_title", "请设置房间密码");
            bundle.putString("PASSWORD", type_val);

            InputFragment inputFragment = new InputFragment();
            inputFragment.setArguments(bundle);
            inputFragment.setPaySuccessCallBack(new InputFragment.InputCallBack() {
                @Override
                public void onInputFinish(String content) {
                    TLog.error("===============>" + content);
                    // An empty entry keeps the dialog open and leaves type unchanged.
                    if (TextUtils.isEmpty(content)) {
                        MyToast.INSTANCE.show(getContext(), "密码不能为空");
                    } else {
                        type = "1";
                        type_val = content;
                        endType = type;
                        inputFragment.dismiss();
                    }
                }

                @Override
                public void cancel() {
                    // Cancelling puts the radio back to the last confirmed type, so the checked
                    // button matches what startLive will send.
                    setReturnSelectStatus(endType);
                }

            });
            inputFragment.show(getChildFragmentManager(), "input");
        });

        rbLiveVip.setOnClickListener(v -> {
            //VIP
            type = "4";
            endType = type;
            MyToast.INSTANCE.show(getContext(), "VIP房间只有VIP用户可以进入");
        });

        rbLiveGrade.setOnClickListener(v -> {
            //等级
            LiveCommon.showInputContentDialog(getContext(), "设置等级房间",
                    type, endType,
                    type_val, "进入房间所需要的最低等级限制（选取范围：1～80）", new DialogInterface() {
                        @Override
                        public void determineDialog(View view, Dialog dialog) {
                            // The value is read from the dialog's et_input field.
                            EditText editText = dialog.findViewById(R.id.et_input);
                            if (TextUtils.isEmpty(editText.getText().toString())) {
                                MyToast.INSTANCE.show(getContext(), "未设置房间等级");
                            } else {
                                type_val = editText.getText().toString();
                                type = "5";
                                endType = type;
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void cancelDialog(View view, Dialog dialog) {
                            setReturnSelectStatus(endType);
                            dialog.dismiss();
                        }
                    });

        });

        rbLiveFee.setOnClickListener(v -> {
            //门票
            LiveCommon.showInputContentDialog(getContext(), "设置门票房间", type, endType,
                    type_val, "入房需要收取的门票费用（单位：" + AppInitDataUtil.Companion.getInstant().getCurrencyName() + "）"
                    , new DialogInterface() {
                        @Override
                        public void cancelDialog(View view, Dialog dialog) {
                            setReturnSelectStatus(endType);
                            dialog.dismiss();
                        }

                        @Override
                        public void determineDialog(View view, Dialog dialog) {
                            EditText editText = dialog.findViewById(R.id.et_input);

                            if (TextUtils.isEmpty(editText.getText().toString())) {
                                MyToast.INSTANCE.show(getContext(), "未设置门票价格，无法开启门票房间。");
                            } else {
                                type_val = editText.getText().toString();
                                type = "2";
                                endType = type;
                                dialog.dismiss();
                            }
                        }
                    });
        });

        rbLiveTimer.setOnClickListener(v -> {
            //计时
            LiveCommon.showInputContentDialog(getContext(), "设置计时房间", type, endType,
                    type_val, "房间每分钟需收取的费用（单位：" + AppInitDataUtil.Companion.getInstant().getCurrencyName() + "）", new DialogInterface() {
                        @Override
                        public void cancelDialog(View view, Dialog dialog) {
                            setReturnSelectStatus(endType);
                            dialog.dismiss();
                        }

                        @Override
                        public void determineDialog(View view, Dialog dialog) {
                            EditText editText = dialog.findViewById(R.id.et_input);
                            if (TextUtils.isEmpty(editText.getText().toString())) {
                                MyToast.INSTANCE.show(getContext(), "未设置收费价格，无法开启计时房间。");
                            } else {
                                type_val = editText.getText().toString();
                                type = "3";
                                endType = type;
                                dialog.dismiss();
                            }
                        }
                    });
        });

        // throttleFirst passes the first click and drops any others within 2 seconds. For example,
        // two taps 0.5 s apart send one createRoom request.
        RxView.clicks(btnStartLive)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    preparationBroadcast();
                });

        // The touch listener is attached only if the root view already exists when this runs.
        if(getView()!=null){
            //美颜模式1下触摸时收起美颜面板并恢复设置区域
            getView().findViewById(2131363818).setOnTouchListener((v, event) -> {
                if ("1".equals(beautyStats)) {
                    // In mode "1", a touch that isSureClick does not accept is passed on
                    // untouched.
                    if (!isSureClick()) {
                        return false;
                    }
                    BeautyManage.getInstance().setBeautyLayoutGone();
                    if (BeautyManage.getInstance().getBeautyLayoutVisibility() == View.GONE) {
                        ll_palysetting.setVisibility(View.VISIBLE);
                        ll_roomtype.setVisibility(View.VISIBLE);
                        ll_top_c.setVisibility(View.VISIBLE);
                    }
                    // Returns false so the touch still reaches other handlers after the panel is
                    // closed. Other modes return true and consume the touch.
                    return false;
                }

                return true;
            });
        }

    }

    private void checkLiveAuthority() {
        if (mViewModel != null) {
            // Only sends the request. The observers set up in initView react to its results.
            mViewModel.getAnchorApplicationSetting();
        }
    }

    private void showTipDialog() {
        // The dialog_add_goods layout is reused, with its tip and button texts replaced, for the
        // permission question.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_goods, null);
        TextView tipTv = dialogView.findViewById(2131366185);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvSure = dialogView.findViewById(2131366773);

        tipTv.setText("您还没有直播权限，是否确认申请？");
        tvCancel.setText("否");
        tvSure.setText("是");

        // The dialog is 0.8 of the window width and can't be closed by back or outside taps. "Yes"
        // closes it and starts the permission check.
        BaseDialog.Companion.getInstance()
                .setLayoutView(dialogView)
                .setWindow(0.8, 0)
                .isCancelable(false)
                .setOnSureClickListener(tvSure, dialog -> {
                    dialog.dismiss();
                    checkLiveAuthority();
                })
                .setOnCancelClickListener(tvCancel, dialog -> dialog.dismiss())
                .showCenter();
    }


    /**
     * 准备开播
     */
    private void preparationBroadcast() {
        // The stored flag "1" means the large gift resources are ready. Then anchors start at once
        // and non-anchors get the permission prompt.
        if (AppConfig.getAppConfig().getProperty(getContext(), "isBigGiftDownFinish") != null && AppConfig.getAppConfig().getProperty(getContext(), "isBigGiftDownFinish").equals("1")) {
            //如果大礼物下载完毕，怎么样都可以直接开播
            if (MyApplication.getInstance().isAnchor()) {
                startLive();
            } else {
                showTipDialog();

            }

        } else {
            // Otherwise the progress dialog is shown with the current count. Its confirm action
            // calls startLive directly, so the host can start before downloads finish.
            int finishCount = GiftResourcesManager.getInstance().queryGiftResourcesFinish(getContext()).size();
            int allCount = GiftResourcesManager.getInstance().queryGiftResourcesAll(getContext()).size();
            if (customDialog == null) {
                // The cast requires the host activity to be an AppCompatActivity.
                customDialog = new UniversalChoiceDialog((android.support.v7.app.AppCompatActivity) getActivity(), "为保证直播间礼物展示效果，请等待礼物资源下载完毕后开播。", "取消", "立即开播");
            }
            customDialog.setDialogListener(this::startLive);
            customDialog.show();
            customDialog.setTextContent("当前下载进度：" + finishCount + "/" + allCount);
        }

    }

    @Override
    protected void initData() {
        super.initData();
        Configuration config = new Configuration.Builder()
                // 分片大小512K
                .chunkSize(512 * 1024)
                // 超过1M时分片上传
                .putThreshhold(1024 * 1024)
                // 连接超时时间10秒
                .connectTimeout(10)
                .useHttps(true)
                // 响应超时时间60秒
                .responseTimeout(60)
                .build();

        // 重用uploadManager一般地，只需要创建一个uploadManager对象
        uploadManager = new com.qiniu.android.storage.UploadManager(config);
        // The cover preview starts with the user's avatar, but coverUrl stays empty until a new
        // cover is uploaded.
        GlideUtil.getInstance().loadSquareDefaultCorner(getContext(), MyApplication.getInstance().getAvatar(), ivLiveSelectPic);
    }

    @OnClick({R.id.iv_live_exit,
            R.id.ll_live_select_pic,
            R.id.ll_choice, R.id.iv_turnOutCamera
            , R.id.iv_resolution, R.id.multiplayer_live,
            R.id.live_video, R.id.radio_mode, R.id.multiplayer_mode,
            R.id.other_modes, R.id.display_distance
            , R.id.ll_location, R.id.ll_shopping, R.id.ll_beauty
    })
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_beauty://点击切换美颜、滤镜框
                showBeautyDialog();
                break;

            case R.id.iv_live_exit:
                // The preview is torn down before the activity finishes so the camera and pusher
                // are released.
                videoPlayerEnd();
                getActivity().finish();
                break;
            case R.id.ll_choice:
                Bundle bundle = new Bundle();
                bundle.putString(LIVE_TYPE, getString(R.string.select_live_channel));
                // The chosen channel comes back through onActivityResult with LIVE_REQUEST_CODE.
                startActivity(LiveChannelActivity.class, bundle, LIVE_REQUEST_CODE);

                break;
            case R.id.ll_live_select_pic:
                //选中封面
                ReadyStartLiveFragmentPermissionsDispatcher.customCoverWithPermissionCheck(ReadyStartLiveFragment.this);
                break;

            case R.id.iv_turnOutCamera:
                //切换镜头
                if (mLivePusher != null) {
                    // Switching needs a pusher, which exists only after initLiveTencentPlay ran.
                    changeCamera();
                }
                break;

            case R.id.ll_shopping:
                // Unless the gift flag is "1", this click does nothing. Otherwise anchors open the
                // goods list in not-live mode and others get the permission prompt.
                if (AppConfig.getAppConfig().getProperty(getContext(), "isBigGiftDownFinish") != null && AppConfig.getAppConfig().getProperty(getContext(), "isBigGiftDownFinish").equals("1")) {
                    //开播权限判断,区分是否进入商品列表
                    if (MyApplication.getInstance().isAnchor()) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putBoolean("isNotLive", true);
                        startActivity(AnchorAddGoodsActivity.class, bundle1);
                    } else {
                        showTipDialog();
                    }
                }

                break;

            case R.id.ll_location:
                // isShowAdress starts at 1, so the first tap shows the hidden label and sets it to
                // 0, and the next tap shows AppConfig.city again.
                boolean isShowLocation = isShowAdress != 1;
                if (isShowLocation) {//获取当前用户地址
                    tvReadyStartcity.setText(AppConfig.city);
                    isShowAdress = 1;
                } else {//隐藏当前用户地址
                    tvReadyStartcity.setText(getString(R.string.live_location_hide));
                    isShowAdress = 0;
                }
                break;

            case R.id.live_video:
                // Single-host video mode highlights its tab and shows the room type, shopping and
                // channel/location rows.
                live_video.setTextSize(18);
                live_video.setTextColor(Color.parseColor("#F8F8F8"));
                multiplayer_live.setTextSize(16);
                multiplayer_live.setTextColor(Color.parseColor("#290000"));
                rl_mode.setVisibility(View.GONE);
                ll_roomtype.setVisibility(View.VISIBLE);
                ll_background.setVisibility(View.GONE);
                ll_shopping.setVisibility(View.VISIBLE);
                channel_location.setVisibility(View.VISIBLE);
                break;
            case R.id.multiplayer_live:
                // Multi-host mode shows the mode picker and background rows and hides the
                // single-host rows.
                live_video.setTextSize(16);
                live_video.setTextColor(Color.parseColor("#290000"));
                multiplayer_live.setTextSize(18);
                multiplayer_live.setTextColor(Color.parseColor("#F8F8F8"));
                rl_mode.setVisibility(View.VISIBLE);
                ll_roomtype.setVisibility(View.GONE);
                ll_background.setVisibility(View.VISIBLE);
                ll_shopping.setVisibility(View.GONE);
                channel_location.setVisibility(View.GONE);
                break;
            /*模式*/
            case R.id.radio_mode:
                // The four mode buttons are not in one RadioGroup, so each case unchecks the other
                // three itself.
                radio_mode.setChecked(true);
                multiplayer_mode.setChecked(false);
                other_modes.setChecked(false);
                display_distance.setChecked(false);
                break;
            case R.id.multiplayer_mode:
                radio_mode.setChecked(false);
                multiplayer_mode.setChecked(true);
                other_modes.setChecked(false);
                display_distance.setChecked(false);
                break;
            case R.id.other_modes:
                radio_mode.setChecked(false);
                multiplayer_mode.setChecked(false);
                other_modes.setChecked(true);
                display_distance.setChecked(false);
                break;
            case R.id.display_distance:
                radio_mode.setChecked(false);
                multiplayer_mode.setChecked(false);
                other_modes.setChecked(false);
                display_distance.setChecked(true);
                break;
            case R.id.iv_resolution:
                //清晰度切换
                CustomBubblePopup bubblePopup = new CustomBubblePopup(getContext());
                bubblePopup.setOnResolutionCallback(new CustomBubblePopup.OnResolutionCallback() {
                    @Override
                    public void onCallback(String type) {
                        switch (type) {
                            case "fhd":

                                ivResolution.setImageResource(R.mipmap.nav_icon_white_ehd);
                                sharpness = "2";
                                Toasty.info(getContext(), "超清模式").show();
                                AppConfig.getAppConfig().set(getContext(), "sharpness", "2");

                                break;
                            case "hd":

                                ivResolution.setImageResource(R.mipmap.nav_icon_white_hd);
                                sharpness = "1";
                                Toasty.info(getContext(), "高清模式").show();
                                AppConfig.getAppConfig().set(getContext(), "sharpness", "1");
                                break;
                            case "sd":
                                ivResolution.setImageResource(R.mipmap.nav_icon_white_sd);
                                sharpness = "0";
                                MyToast.INSTANCE.show(getContext(), "标清模式");
                                AppConfig.getAppConfig().set(getContext(), "sharpness", "0");

                                break;
                            default:
                                break;
                        }
                    }
                });
                bubblePopup.gravity(Gravity.BOTTOM).anchorView(ivResolution)
                        .triangleWidth(20)
                        .triangleHeight(10)
                        .bubbleColor(getResources().getColor(R.color.white))
                        .showAnim(null)
                        .dismissAnim(null)
                        .show();

                break;

            default:
                break;
        }

    }


    private void changeCamera() {
        // Mirroring follows the camera facing: front keeps a mirrored preview and back turns it
        // off.
        mFrontCamera = !mFrontCamera;
        BeautyManage.getInstance().setFrontCamera(mFrontCamera);
        mLivePushConfig.setFrontCamera(mFrontCamera);
        if (mLivePusher != null) {
            mLivePusher.switchCamera();
            isMirroring = mFrontCamera;
            mLivePusher.setMirror(isMirroring);
        }
        if (mFURenderer != null) {
            // FURenderer is told the new camera facing with orientation 0 so its face tracking
            // matches the switched input.
            mFURenderer.onCameraChange(mFrontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK, 0);
        }
    }

    /**
     * 封面
     */
    @NeedsPermission({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void customCover() {
        // Opens the picker in single-image mode with a camera entry and folder list. The result
        // comes back to onActivityResult under request code 256.
        Intent pickIntent = new Intent(getContext(), MyImagePickActivity.class);
        //显示拍照入口
        pickIntent.putExtra("IsNeedCamera", true);
        //使用单选模式
        pickIntent.putExtra("MaxNumber", 1);

        pickIntent.putExtra("isNeedFolderList", true);

        startActivityForResult(pickIntent, 256);
    }

    /**
     * 开启直播
     */
    void startLive() {
        // The loading dialog stays up until createRoom succeeds or fails.
        showDialog("开播中...", false);
        Map<String, Object> map = new HashMap<>();
        map.put("title", etStartLiveTitle.getText().toString());
        map.put("type", type);
        map.put("type_val", type_val);
        map.put("cover_url", coverUrl);
        map.put("room_channel", channelId);
        // With the location hidden, the coordinates are sent as "0" instead of the stored
        // AppConfig values.
        if (isShowAdress == 0) {
            //不显示
            map.put("lat", "0");
            map.put("lng", "0");
        } else {
            map.put("lat", AppConfig.lat + "");
            map.put("lng", AppConfig.lng + "");
        }

        AppApiService.getInstance().createRoom(map, new LiveNetObserver<BaseResponse<CreateRoomBean>>(mthis, false) {

            @Override
            public void disposable(Disposable d) {
                // Registering the subscription lets the base class dispose of it with the
                // fragment.
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<CreateRoomBean> response) {
                CreateRoomBean createRoomBean = response.getData();
                dismissDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("createRoom", createRoomBean);
                // The activity, goods and coupon objects are passed as Gson JSON strings, while
                // the room itself is passed as a Parcelable.
                bundle.putString("json", GsonUtils.getInsatance().beanToJson(createRoomBean.getNew_activity()));
                bundle.putString("goods_activity", GsonUtils.getInsatance().beanToJson(createRoomBean.getActivty_goods()));
                bundle.putString("coupon_activity", GsonUtils.getInsatance().beanToJson(createRoomBean.getCoupon()));
                bundle.putString("roomType", type);
                bundle.putString("sharpness", sharpness);
                bundle.putString("beautyNewStats", beautyStats);
                // Mirroring is passed as 1 or 0 so the live screen can start with the same
                // orientation.
                bundle.putInt("isMirroring", isMirroring ? 1 : 0);

                BeautyParams beautyP = new BeautyParams();
                beautyP.mBeautyProgress = mBeautyLevel;
                beautyP.mRuddyProgress = mRuddyLevel;
                beautyP.mWhiteProgress = mWhiteningLevel;
                beautyP.mFilterIdx = mFilterIdx;
                beautyP.mFilterMixLevel = mFilterMixLevel;
                bundle.putParcelable("beauty", beautyP);

                gotoActivity(StartLiveActivity.class, true, bundle);
                // The preview is stopped 2 seconds after navigating, on the thread that created
                // this Handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        videoPlayerEnd();
                    }
                }, 2000);
                TLog.error(response.toString());

            }

            @Override
            public void onError(int code, String message) {
                // On failure only the loading dialog is closed. This callback shows no message.
                dismissDialog();
            }
        });
    }

    private void videoPlayerEnd() {
        if (mLivePusher != null) {

            // A snapshot of the last frame goes into ivSnapshot so the area is not blank after the
            // preview stops. The callback can arrive after the stop calls below.
            mLivePusher.snapshot(new TXLivePusher.ITXSnapshotListener() {
                @Override
                public void onSnapshot(Bitmap bmp) {
                    if (bmp != null && ivSnapshot != null) {
                        ivSnapshot.setImageBitmap(bmp);
                    }
                }
            });
        }


        if (videoView != null) {
            videoView.onDestroy();
        }

        // Listeners are cleared before stopPusher so no callbacks reach this fragment afterwards.
        // This method can run more than once (after startLive and again in onDestroyView), so each
        // step checks for null.
        if (mLivePusher != null) {
            mLivePusher.stopBGM();
            mLivePusher.stopCameraPreview(false);
            mLivePusher.stopScreenCapture();
            mLivePusher.setPushListener(null);
            //自定义美颜回调，一般美颜用这个
            mLivePusher.setVideoProcessListener(null);
            mLivePusher.stopPusher();
        }
        if (mLivePushConfig != null) {
            mLivePushConfig.setPauseImg(null);
        }

    }

    @Override
    public void onDestroyView() {
        // The pusher is stopped first so the texture callback no longer uses FURenderer when its
        // items are destroyed.
        videoPlayerEnd();
        if (mFURenderer != null) {
            mFURenderer.destroyItems();
        }
        super.onDestroyView();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO})
    void showNotAskForStartLive() {
        // Runs when the user has chosen never to be asked again. The app-level dialog explains the
        // missing permissions.
        AppManager.getInstance().showMissingPermissionDialog(this.getActivity(), true);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO})
    void showDeniedByCamera() {
        // Runs on a plain denial. The preview is not started, so camera switching stays inactive.
        Toasty.info(getContext(), "该功能需要访问相关权限，不开启将无法正常工作！").show();
    }


    /**
     * 处理选择分区、选择图片和裁剪的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            case LIVE_REQUEST_CODE://选择直播分区返回数据
                // Only non-null extras overwrite the current channel name or id, so a partial
                // result keeps the earlier values.
                if (data == null) {
                    return;
                }
                String liveTypeExtra = data.getStringExtra(LIVE_TYPE_EXTRA);
                if (liveTypeExtra != null) {
                    tvGameChoice.setText(liveTypeExtra);
                }
                String channelID = data.getStringExtra(LIVE_CHANNEL_ID);
                if (channelID != null) {
                    channelId = channelID;
                }

                break;

            case 256:
                if (data == null) {
                    return;
                }
                //从相册选择返回
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // The first picked image is uploaded directly, without cropping. A result
                        // other than RESULT_OK is ignored.
                        ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
                        Uri ustr;

                        if (list.size() > 0) {
                            ustr = Uri.fromFile(new File(list.get(0).getPath()));
                            File newFile = new File(ustr.getPath());
                            getQiniuToken(newFile);
                        }
                        break;
                    default:
                        break;
                }
                break;

            case UCrop.REQUEST_CROP:
                // A crop error shows its message. Otherwise a non-null output URI is uploaded the
                // same way as a picked image.
                if (resultCode == UCrop.RESULT_ERROR) {
                    if (data != null) {
                        final Throwable cropError = UCrop.getError(data);
                        Toasty.info(getContext(), cropError.getMessage()).show();
                    }
                    break;
                }
                //裁剪结束
                Uri resultUri = null;
                if (data != null) {
                    resultUri = UCrop.getOutput(data);
                }

                if (resultUri != null) {
                    File newFiles = new File(resultUri.getPath());
                    getQiniuToken(newFiles);
                }

                break;

            default:
                break;
        }

    }

    private void getQiniuToken(File path) {
        // This dialog stays open until the token request fails, returns no data, or the upload
        // callback runs.
        showDialog("上传中……", false);
        Map<String, Object> param = new HashMap<>();
        param.put("type", "avatar");
        // The File object itself is put in the request map as the filename value.
        param.put("filename",path);

        AppApiService.getInstance().getQiniuToken(param, new NetObserver<BaseResponse<QiniuTokenInfo>>(mthis, false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<QiniuTokenInfo> response) {
                if (response.getData() != null) {
                    QiniuTokenInfo tokenInfo = response.getData();
                    String token = tokenInfo.getToken();
                    String key = tokenInfo.getKey();
                    String imageUrl = tokenInfo.getUrl();

                    // The response gives a token, a storage key and the final URL. The URL becomes
                    // the cover only after the upload succeeds.
                    upLoadServer(path, key, token, imageUrl);
                } else {
                    Toasty.info(mthis, "图片上传失败").show();
                    dismissDialog();
                }
            }

            @Override
            public void onError(int code, String message) {
                dismissDialog();
            }
        });
    }

    private void upLoadServer(File path, String key1, String token1, String imageUrl) {

        // The last argument passes null upload options. The completion callback closes the loading
        // dialog whatever the outcome.
        uploadManager.put(path, key1, token1,
                (key, info, res) -> {
                    dismissDialog();
                    TLog.error("==================>>key1=>" + key + ",info=>" + info.toString() + ",res=>" + String.valueOf(res));
                    if (info.isOK()) {
                        // On success the cover is set to the URL from the token response, not to
                        // anything in the upload response, and then shown in the preview image.
                        coverUrl = imageUrl;
                        //得到imageurl，加载到view上
                        GlideUtil.getInstance().loadSquareDefaultCorner(getContext(), imageUrl, ivLiveSelectPic);
                    } else {

                        Toasty.info(mthis, info.error).show();
                    }

                }, null);
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The generated dispatcher needs this forwarding to call initLiveTencentPlay, customCover,
        // or the denial handlers.
        ReadyStartLiveFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onPushEvent(int i, Bundle bundle) {

    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }
}
