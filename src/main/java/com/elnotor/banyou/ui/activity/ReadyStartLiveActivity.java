/*
 * Pre-broadcast setup screen: it runs a local camera preview through a TXLivePusher and lets the
 * host pick a room access type with its value, a channel, a cover image and whether to share
 * location, then asks the server to create a room and hands the result to StartLiveActivity. The
 * beauty path is chosen from the "beauty_stats" extra read in parseInt: "1" goes through
 * BeautyManage, "2" builds an FURenderer fed by the pusher's texture callback, and any other value
 * uses the pusher's own beauty filter. The fields type, type_val and endType are shared by every
 * room-type listener and sent as they stand in startLive. Starting is gated on a stored
 * gift-download flag and on anchor status, and download progress arrives through EventBus messages
 * that update one reused confirmation dialog. A cover image goes from the picker or crop result to
 * a Qiniu token request and then a Qiniu upload, which sets coverUrl on success.
 */
package com.elnotor.banyou.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.LiveNetObserver;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.dialog.UniversalChoiceDialog;
import com.elnotor.banyou.dialog.LiveCommon;
import com.elnotor.banyou.entity.response.QiniuTokenInfo;
import com.elnotor.banyou.entity.response.bean.BeautyParams;
import com.elnotor.banyou.entity.response.bean.CreateRoomBean;
import com.elnotor.banyou.listener.DialogInterface;
import com.elnotor.banyou.service.FloatWindowService;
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
import com.qiniu.android.storage.UploadManager;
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

import rx.functions.Action1;

/**
 * Describe:开播画面
 */
@RuntimePermissions
public class ReadyStartLiveActivity extends BaseActivity implements IEventBus, ITXLivePushListener {

    /**
     * LIVE_TYPE is the key of the title bundle passed to LiveChannelActivity; LIVE_TYPE_EXTRA and
     * LIVE_CHANNEL_ID are the keys read back from that screen's result in onActivityResult.
     */
    public static final String LIVE_TYPE = "liveType";
    public static final String LIVE_TYPE_EXTRA = "liveType_extra";
    public static final String LIVE_CHANNEL_ID = "LIVE_CHANNEL_ID ";
    /**
     * Request code for the channel picker; onActivityResult tells it apart from 256 (image picker)
     * and UCrop.REQUEST_CROP.
     */
    public static final int LIVE_REQUEST_CODE = 200;

    /**
     * Sent as the "type" param of createRoom and as "roomType" to the live screen. The free and
     * VIP buttons set it at once; password, ticket, timer and level set it only after their dialog
     * confirms non-empty input.
     */
    private String type = "0"; //"0开启;1|enter,输入文本进入（密码房间） 2门票房 3计时房 4VIP房 5等级房",
    /**
     * Both channel ids stay empty until a channel is picked; they are filled from the ">"-split
     * picker result and sent as room_channel and room_second_channel.
     */
    private String channelId = "";
    private String channelChildenId = "";
    /**
     * Only the free-room button clears it; the other types keep the last confirmed value, which is
     * passed back into the next input dialog as its starting content.
     */
    private String type_val = ""; //当type=1/5的时候，在这里存放密码或者等级数(1~80),当type=2为门票价格,当type=3为计时价格
    /**
     * Empty until an upload succeeds; it then holds the url returned by the token request, not the
     * upload key, and is sent as cover_url.
     */
    private String coverUrl = "";
    public String IMAGE_FILE_NAME = "cameraByCover.png";
    @BindView(R.id.rl_start_live_bg)
    RelativeLayout rlStartLiveBg;
    @BindView(R.id.iv_live_exit)
    ImageView ivLiveExit;
    @BindView(R.id.iv_live_select_pic)
    ImageView ivLiveSelectPic;
    @BindView(R.id.tv_game_choice)
    TextView tvGameChoice;
    @BindView(R.id.et_start_live_title)
    EditText etStartLiveTitle;
    @BindView(R.id.rb_live_free)
    RadioButton rbLiveFree;
    @BindView(R.id.rb_live_password)
    RadioButton rbLivePassword;
    @BindView(R.id.rb_live_fee)
    RadioButton rbLiveFee;

    @BindView(R.id.rb_live_vip)
    RadioButton rbLiveVip;

    @BindView(R.id.rb_live_grade)
    RadioButton rbLiveGrade;

    @BindView(R.id.rb_live_timer)
    RadioButton rbLiveTimer;
    @BindView(R.id.rg_createroom_share)
    RadioGroup rgCreateroomShare;
    @BindView(R.id.tv_ready_startcity)
    TextView tvReadyStartcity;
    @BindView(R.id.btn_start_live)
    TextView btnStartLive;
    @BindView(R.id.video_ready)
    TXCloudVideoView videoView;
    @BindView(R.id.iv_snapshot)
    ImageView ivSnapshot;
    @BindView(R.id.ll_beauty)
    LinearLayout mLlbeauty;

    /**
     * Not bound by ButterKnife: initView fills this and the three plain layouts below with
     * findViewById, so they are null until initView has run.
     */
    BeautyControlView beautyControlView;
    @BindView(R.id.ll_background)
    LinearLayout ll_background;
    @BindView(R.id.ll_shopping)
    LinearLayout ll_shopping;
    LinearLayout ll_palysetting;
    LinearLayout ll_roomtype;
    LinearLayout ll_top_c;
    RelativeLayout rl_beautycontrol;
    @BindView(R.id.multiplayer_live)
    TextView multiplayer_live;
    @BindView(R.id.live_video)
    TextView live_video;
    @BindView(R.id.rl_mode)
    RelativeLayout rl_mode;
    @BindView(R.id.radio_mode)
    RadioButton radio_mode;
    @BindView(R.id.multiplayer_mode)
    RadioButton multiplayer_mode;
    @BindView(R.id.other_modes)
    RadioButton other_modes;
    @BindView(R.id.display_distance)
    RadioButton display_distance;
    @BindView(R.id.et_start_live_title_two)
    EditText et_start_live_title_two;
    @BindView(R.id.channel_location)
    RelativeLayout channel_location;
    @BindView(R.id.iv_resolution)
    ImageView ivResolution;
    /**
     * Built in initView; its two LiveData streams carry the anchor-application flow started from
     * checkLiveAuthority.
     */
    private AnchorApplicationViewModel mViewModel;
    /**
     * Created lazily on the first start attempt made while gifts are still downloading; the
     * EventBus handlers update it only when it already exists.
     */
    private UniversalChoiceDialog customDialog;

    /**
     * Last confirmed room type. setReturnSelectStatus re-checks its radio button when an input
     * dialog is cancelled, so the group shows what will really be sent rather than the button just
     * tapped.
     */
    private String endType = "0"; //0开启;1|enter,输入文本进入（密码房间） 2门票房 3计时房 4VIP房 5等级房",
    /**
     * Toggled by the location row; when 0, startLive sends "0" for both lat and lng instead of the
     * stored coordinates.
     */
    private int isShowAdress = 1;//1 显示出来 0 位置信息隐藏 默认选中显示出来

    /**
     * Follows the camera facing in changeCamera (front true, back false), drives setMirror, and is
     * passed on to the live screen as 1 or 0.
     */
    private boolean isMirroring = true; //本地镜像，默认开

    // 美颜参数
    private int mBeautyLevel = 5;
    /**
     * These levels are not changed anywhere in this screen; startLive copies them with
     * mBeautyLevel into a BeautyParams parcel for the live screen.
     */
    private int mWhiteningLevel = 3;
    private int mRuddyLevel = 2;
    private int mFilterIdx = 0;
    private int mFilterMixLevel = 5;
    /**
     * "0", "1" and "2" stand for the sd, hd and fhd choices of the resolution popup. initView
     * loads the persisted "sharpness" config, defaulting to "1" when it is empty, and the popup
     * writes each new choice back.
     */
    private String sharpness = "1";
    // 美颜滤镜参数
    private BeautySettingPannel.BeautyParams mBeautyParams 	= new BeautySettingPannel.BeautyParams();
    // 推流相关参数
    private TXLivePushConfig 			mLivePushConfig;
    /**
     * Both stay null until the camera, phone-state, storage and audio permissions are granted, so
     * each use of the pusher checks for null first.
     */
    private TXLivePusher 				mLivePusher;

    /**
     * Makes FURenderer.onSurfaceCreated run once, on the first processed frame of a texture's
     * lifetime; onTextureDestoryed sets it back to true so a new texture gets a fresh setup.
     */
    private boolean						mOnFirstCreate = true;
    /**
     * Built only when beautyStats is "2"; null on every other path, which the texture callback and
     * changeCamera check for.
     */
    private FURenderer mFURenderer;
    /**
     * Starts true to match setFrontCamera(true) in the push config; changeCamera flips it.
     */
    private boolean mFrontCamera = true;
    /**
     * Compared with literal-first equals everywhere, so a null value from parseInt does not throw
     * and simply matches none of "0", "1" or "2".
     */
    private String beautyStats = "0";

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_ready_start_live;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void parseInt(Bundle bundle) {
        // getString returns null when the key is absent, which replaces the "0" default.
        beautyStats = bundle.getString("beauty_stats");
    }

    @Override
    protected void initView() {
        super.initView();
        // The service is matched by its full class name string; if ServiceListUtils reports it
        // running, it is stopped before the preview starts.
        if (ServiceListUtils.isServiceWork(this, "com.elnotor.banyou.service.FloatWindowService")) {
            Intent intent = new Intent(getApplicationContext(), FloatWindowService.class);
            stopService(intent);
        }
        setSwipeBackEnable(false);
        beautyControlView = findViewById(R.id.faceunity_control);
        rl_beautycontrol = findViewById(R.id.rl_beautycontrol);
        ll_palysetting = findViewById(R.id.ll_palysetting);
        ll_roomtype = findViewById(R.id.ll_roomtype);
        ll_top_c = findViewById(R.id.ll_top_c);

        // The beauty entry is hidden unless beautyStats selects one of the two external beauty
        // paths below.
        mLlbeauty.setVisibility(View.INVISIBLE);
        if ("1".equals(beautyStats) ){ //金山
            BeautyManage.getInstance().addContentView(mthis);
            mLlbeauty.setVisibility(View.VISIBLE);
        }else if ("2".equals(beautyStats) ) { //faceUnity
            // Built with createEGLContext(false) because it renders inside the pusher's
            // texture-process callback rather than in a context of its own.
            mFURenderer = new FURenderer.Builder(this)
                    .inputTextureType(0)
                    .createEGLContext(false)
                    .needReadBackImage(false)
                    .setNeedFaceBeauty(true)
                    .defaultEffect(null)
                    .build();
            // The control panel sends its changes straight to the renderer, so panel settings take
            // effect on the next processed frame.
            beautyControlView.setOnFUControlListener(mFURenderer);
            mLlbeauty.setVisibility(View.VISIBLE);
        }
        // A missing or empty stored value falls back to "1".
        sharpness = TextUtils.isEmpty(AppConfig.getAppConfig().get(mthis,"sharpness")) ?
                "1" : AppConfig.getAppConfig().get(mthis,"sharpness");
        // Generated PermissionsDispatcher helper: initLiveTencentPlay runs only once all five
        // permissions are granted; otherwise showDeniedByCamera or showNotAskForStartLive runs and
        // no pusher is made.
        ReadyStartLiveActivityPermissionsDispatcher.initLiveTencentPlayWithPermissionCheck(ReadyStartLiveActivity.this);
        // AndroidViewModelFactory.create returns a new instance on each call, so this view model
        // is not shared through a ViewModelStore.
        mViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(AnchorApplicationViewModel.class);
        // open_anchor_type 0 shows a toast, 1 opens the goods shop window, and any other value
        // requests the anchor stats, whose answer arrives through getAllLiveData below.
        mViewModel.getAllLiveDataSetting().observe(this, resource -> {
            if (resource.getOpen_anchor_type() == 0) {
                MyToast.INSTANCE.show(mthis,"请联系平台客服开通");
            } else if (1 == resource.getOpen_anchor_type()) {
                startActivity(GoodsShopWindowActivity.class);
            } else {
                if (null != mViewModel) {
                    mViewModel.getAnchorStats();
                }
            }
        });

        mViewModel.getAllLiveData().observe(this, resource -> {
            // The stats type from the server decides, inside AnchorApplicationStatsManager, what
            // happens next for this activity.
            AnchorApplicationStatsManager.INSTANCE.statsCheck(resource.getType(), mthis);
        });

        // The shopping entry shows only when shop stats equal 1 and the goods-window switch is on;
        // the same rule is recomputed when the video tab is chosen again.
        ll_shopping.setVisibility(MyApplication.getInstance().getShopStats() != 1 || !
                AppInitDataUtil.Companion.getInstant().getGoodsWindowSwitch() ? View.GONE : View.VISIBLE);
        // Fired when the beauty panel closes its tabs: it undoes the layout changes made by the
        // non-"1" branch of showBeautyDialog.
        beautyControlView.setOnUpdateTabUIListener(new BeautyControlView.OnUpdateTabUIListener() {
            @Override
            public void onTabUI() {
                ll_palysetting.setVisibility(View.VISIBLE);
                ll_roomtype.setVisibility(View.VISIBLE);
                ll_top_c.setVisibility(View.VISIBLE);
                beautyControlView.setVisibility(View.GONE);
                rl_beautycontrol.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Made in initAMap once location permission is granted and torn down in onDestroy; null before
     * then.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void initAMap() {
        // Requests a single low-power fix with address data; mock locations are refused.
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为低功耗模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否主动扫描WiFi
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        //开始定位
        mLocationClient.startLocation();
    }

    /**
     * On success the province, city and coordinates go into the static AppConfig fields read
     * elsewhere (startLive reads lat and lng) and the city is shown. On error the city label shows
     * whatever AppConfig.city held before. A null location is ignored and does not stop the
     * client.
     */
    public AMapLocationListener mLocationListener = location -> {
        if (location != null) {
            if (location.getErrorCode() == 0) {
                AppConfig.province = location.getProvince();
                AppConfig.city = location.getCity();
                AppConfig.lat = location.getLatitude();
                AppConfig.lng = location.getLongitude();
                tvReadyStartcity.setText(AppConfig.city);
            } else {
                TLog.error("定位错误===>" + location.getErrorInfo());
                tvReadyStartcity.setText(AppConfig.city);
            }
            // The client is stopped after the first non-null result of either kind.
            stopLocation();
        }
    };

    private void stopLocation() {
        if (mLocationClient != null) mLocationClient.stopLocation();
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void initRefuseAMap() {
        // Both location refusals show the missing-permission dialog with false; the camera group's
        // never-ask case passes true.
        AppManager.getInstance().showMissingPermissionDialog(this, false);
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void permissionDeniedAMap() {
        AppManager.getInstance().showMissingPermissionDialog(this, false);
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO})
    void initLiveTencentPlay() {
        // The config is filled and applied with setConfig before startCameraPreview, so the
        // preview opens with these settings.
        mLivePusher = new TXLivePusher(this);
        mLivePushConfig = new TXLivePushConfig();
        videoView.setLogMargin(12, 12, 110, 60);
        videoView.showLog(false);
        mLivePushConfig.enableHighResolutionCaptureMode(true);
        mLivePushConfig.enableAEC(false);
        mLivePushConfig.enablePureAudioPush(false);
        mLivePushConfig.enableScreenCaptureAutoRotate(false);
        mLivePushConfig.enableVideoHardEncoderMainProfile(true);
        // Stereo audio at 48000 Hz; the video bitrate adapts between the 900 minimum and the 1300
        // maximum at 22 fps.
        mLivePushConfig.setAudioChannels(2);
        mLivePushConfig.setAudioSampleRate(48000);
        mLivePushConfig.setAutoAdjustBitrate(true);
        mLivePushConfig.setMaxVideoBitrate(1300);
        mLivePushConfig.setMinVideoBitrate(900);
        mLivePushConfig.setVideoFPS(22);
        mLivePushConfig.setVideoResolution(1);
        // Uses the isMirroring value at setup time, true by default, so the encoded image is
        // mirrored for the front camera.
        mLivePushConfig.setVideoEncoderXMirror(isMirroring);// 设置本地镜像
        mLivePushConfig.setConnectRetryCount(4);
        mLivePushConfig.setConnectRetryInterval(10);
        mLivePushConfig.setFrontCamera(true);
        mLivePushConfig.setTouchFocus(false);
        mLivePushConfig.setHardwareAcceleration(1);
        mLivePushConfig.setPauseImg(200, 5);
        mLivePushConfig.setPauseFlag(3);
        mLivePusher.setConfig(mLivePushConfig);

        // Only the local preview starts here; nothing in this screen starts pushing, and the
        // stream itself begins on the live screen.
        mLivePusher.startCameraPreview(videoView);
        // The external beauty paths get the built-in filter at style 1 with all three levels at
        // zero, leaving beauty work to BeautyManage or FURenderer; the built-in path uses the
        // default BeautyParams values.
        if (!"0".equals(beautyStats)) {
            mLivePusher.setBeautyFilter(1, 0, 0, 0);
        } else {
            mLivePusher.setBeautyFilter(mBeautyParams.mBeautyStyle, mBeautyParams.mBeautyLevel,
                    mBeautyParams.mWhiteLevel, mBeautyParams.mRuddyLevel);
        }
        mLivePusher.setMirror(true);
        // For "1", BeautyManage receives the pusher so it can drive it from events outside this
        // screen; changeCamera also reports facing to BeautyManage on every path.
        if ("1".equals(beautyStats)) {
            //将视频推流对象传入,为外部事件提供操作对象(如挂断电话，恢复通话)
            BeautyManage.getInstance().setTXLivePusher(mLivePusher);
        } else if ("2".equals(beautyStats)) { //faceUnity
            // Every preview texture passes through this callback: the renderer draws on it and its
            // returned texture id is handed back to the pusher, or 0 when no renderer exists.
            mLivePusher.setVideoProcessListener(new TXLivePusher.VideoCustomProcessListener() {
                @Override
                public int onTextureCustomProcess(int textureId, int width, int height) {
                    if (mOnFirstCreate && mFURenderer != null) {
                        mFURenderer.onSurfaceCreated();
                        mOnFirstCreate = false;
                    }
                    return mFURenderer != null ? mFURenderer.onDrawFrame(textureId, width,height) : 0;
                }

                @Override
                public void onTextureDestoryed() {
                    Log.d("doushu", "onTextureDestoryed: t:" + Thread.currentThread().getId() );
                    if (mFURenderer != null) {
                        mFURenderer.onSurfaceDestroyed();
                    }
                    // Reset even when no renderer exists, so the next texture creation triggers
                    // onSurfaceCreated again.
                    mOnFirstCreate = true;
                }

                @Override
                public void onDetectFacePoints(float[] points) {
                }
            });
        }

    }

    /**
     * 恢复房间类型的选中状态
     */
    public void setReturnSelectStatus(String endType) {

        // Re-checks the radio button for the given type; an unknown value leaves the group as it
        // is. Example: endType "2" and the level dialog is cancelled, so the ticket button is
        // checked again.
        switch (endType) {

            // 无权限房
            case "0":
                rbLiveFree.setChecked(true);
                break;
            //密码房

            case "1":
                rbLivePassword.setChecked(true);

                break;
            //门票价格
            case "2":
                rbLiveFee.setChecked(true);

                break;
            //计时房
            case "3":
                rbLiveTimer.setChecked(true);

                break;
            //VIP房间
            case "4":
                rbLiveVip.setChecked(true);

                break;
            //等级房间
            case "5":
                rbLiveGrade.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread. "isBigGiftDownFinish" only closes the loading dialog from
     * showDialog; "downloadFinish" recounts finished and total gift rows and, if 7 of 10 are done,
     * shows the dialog with "7/10", or switches to the finished title once the counts match;
     * "allDownloadFinish" shows the finished state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.flag.equals("isBigGiftDownFinish")) {
            dismissDialog();
            return;
        }
        if (messageEvent.flag.equals("downloadFinish")) {
            int currentDownNum = GiftResourcesManager.getInstance().queryGiftResourcesFinish(this).size();
            int all = GiftResourcesManager.getInstance().queryGiftResourcesAll(this).size();
            // The counts come from the database at event time, so a repeated event shows the
            // current state rather than adding up.
            if (currentDownNum != all) {
                if (customDialog != null) {
                    customDialog.show();
                    customDialog.setTextContent("当前下载进度：" + currentDownNum + "/" + all);
                }
            } else if (customDialog != null) {
                customDialog.setTitle("礼物资源包已加载完成，可以开播啦！");
                customDialog.setTextContent("");
            }
            return;
        }
        if (messageEvent.flag.equals("allDownloadFinish")) {
            if (customDialog != null) {
                // Dismissing and then showing brings the dialog back even when the user had closed
                // it.
                customDialog.dismiss();
                customDialog.show();
                customDialog.setTitle("礼物资源包已加载完成，可以开播啦！");
                customDialog.setTextContent("");
            }
            return;
        }
    }

    /**
     * For "1" it toggles BeautyManage's layout and hides the three setting layouts while that
     * layout is visible. Any other value always opens the FU control panel in rl_beautycontrol and
     * hides the setting layouts.
     */
    private void showBeautyDialog() {
        if ("1".equals(beautyStats)) {
            //弹出美颜界面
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
    protected void initListener() {
        super.initListener();
        // Tapping the overlay closes the panel only while beautyControlView is shown; otherwise
        // the tap does nothing.
        rl_beautycontrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (beautyControlView.isShown()) {
                    rl_beautycontrol.setVisibility(View.GONE);
                    ll_palysetting.setVisibility(View.VISIBLE);
                    ll_roomtype.setVisibility(View.VISIBLE);
                    ll_top_c.setVisibility(View.VISIBLE);
                }
            }
        });
        rbLiveFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Free room: type, endType and type_val are all reset at once, with no dialog.
                type = "0";
                endType = type;
                type_val = "";
            }
        });

        // 设置直播密码
        rbLivePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current type_val is passed as the starting password. Empty input shows a
                // toast and keeps the fragment open; the length rule in the hint is not checked
                // here.
                Bundle bundle = new Bundle();
                bundle.putString("extra_content", "您要设置的密码（长度为6为纯数字）");
                bundle.putString("extra_title", "请设置房间密码");
                bundle.putString("PASSWORD", type_val);
                InputFragment fragment = new InputFragment();
                fragment.setArguments(bundle);
                fragment.setPaySuccessCallBack(new InputFragment.InputCallBack() {
                    @Override
                    public void onInputFinish(String inputResult) {
                        if (TextUtils.isEmpty(inputResult)) {
                            MyToast.INSTANCE.show(mthis, "密码不能为空");
                            return;
                        }
                        // type and endType change only after non-empty input, so cancelling leaves
                        // the last confirmed type in place.
                        type = "1";
                        type_val = inputResult;
                        endType = type;
                        fragment.dismiss();
                    }

                    @Override
                    public void cancel() {
                        // Cancel puts the radio group back on the last confirmed type, because the
                        // tap already checked the password button.
                        setReturnSelectStatus(endType);
                    }
                });
                fragment.show(getSupportFragmentManager(), "input");
            }
        });

        // VIP房间
        rbLiveVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VIP applies at once with no value; type_val keeps whatever an earlier type
                // stored.
                type = "4";
                endType = type;
                MyToast.INSTANCE.show(mthis,"VIP房间只有VIP用户可以进入");
            }
        });

        rbLiveGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LiveCommon gets the current type, endType and type_val to fill its dialog. The
                // 1–80 range is only in the hint text: this callback checks emptiness and stores
                // the text as typed.
                LiveCommon.showInputContentDialog(mthis, "设置等级房间", type, endType,type_val, "进入房间所需要的最低等级限制（选取范围：1～80）", new DialogInterface() {
                    @Override
                    public void cancelDialog(View V, Dialog dialog) {
                        setReturnSelectStatus(endType);
                        dialog.dismiss();
                    }

                    @Override
                    public void determineDialog(View v, Dialog dialog) {
                        // The dialog layout comes from LiveCommon; et_input is its only field read
                        // here.
                        EditText etInput = dialog.findViewById(R.id.et_input);
                        if (TextUtils.isEmpty(etInput.getText().toString())) {
                            MyToast.INSTANCE.show(mthis,"未设置房间等级");
                            return;
                        }
                        type_val = etInput.getText().toString();
                        type = "5";
                        endType = type;
                        dialog.dismiss();
                    }
                });
            }
        });

        // 门票房间
        rbLiveFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticket room: the price label carries the app's currency name, and the entered
                // text is stored unparsed in type_val.
                LiveCommon.showInputContentDialog(mthis, "设置门票房间", type, endType,type_val,
                        "入房需要收取的门票费用（单位：" + AppInitDataUtil.Companion.getInstant().getCurrencyName() + "）", new DialogInterface() {
                    @Override
                    public void cancelDialog(View V, Dialog dialog) {
                        setReturnSelectStatus(endType);
                        dialog.dismiss();
                    }

                    @Override
                    public void determineDialog(View v, Dialog dialog) {
                        EditText etInput = dialog.findViewById(R.id.et_input);
                        if (TextUtils.isEmpty(etInput.getText().toString())) {
                            MyToast.INSTANCE.show(mthis,"未设置门票价格，无法开启门票房间。");
                            return;
                        }
                        type_val = etInput.getText().toString();
                        type = "2";
                        endType = type;
                        dialog.dismiss();
                    }
                });
            }
        });

        // 计时房间
        rbLiveTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Timer room: same flow as the ticket room, with the value meaning a charge per
                // minute.
                LiveCommon.showInputContentDialog(mthis, "设置计时房间", type, endType,type_val,
                        "房间每分钟需收取的费用（单位：" + AppInitDataUtil.Companion.getInstant().getCurrencyName() + "）", new DialogInterface() {
                    @Override
                    public void cancelDialog(View V, Dialog dialog) {
                        setReturnSelectStatus(endType);
                        dialog.dismiss();
                    }

                    @Override
                    public void determineDialog(View v, Dialog dialog) {
                        EditText etInput = dialog.findViewById(R.id.et_input);
                        if (TextUtils.isEmpty(etInput.getText().toString())) {
                            MyToast.INSTANCE.show(mthis,"未设置收费价格，无法开启计时房间。");
                            return;
                        }
                        type_val = etInput.getText().toString();
                        type = "3";
                        endType = type;
                        dialog.dismiss();
                    }
                });
            }
        });


        // throttleFirst lets the first tap through and drops any others for 2 seconds, which
        // limits double createRoom calls; taps at 0 s, 1 s and 2.5 s call preparationBroadcast at
        // 0 s and 2.5 s.
        RxView.clicks(btnStartLive)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        preparationBroadcast();
                    }
                });
    }

    /**
     * 检测直播权限
     */
    private void checkLiveAuthority() {
        // Only starts the request; its result is handled by the getAllLiveDataSetting observer set
        // up in initView.
        if (mViewModel != null) {
            mViewModel.getAnchorApplicationSetting();
        }
    }

    /**
     * 弹出申请提示
     */
    private void showTipDialog() {
        // Reuses the add-goods dialog layout with new texts; it is not cancelable, so the user
        // must pick one of the two buttons.
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.dialog_add_goods, null);
        TextView tvTips = viewDialog.findViewById(R.id.tv_title);
        TextView tvCance = viewDialog.findViewById(R.id.tv_cancel);
        TextView tvEnter = viewDialog.findViewById(R.id.tv_enter);
        tvTips.setText("您还没有直播权限，是否确认申请？");
        tvCance.setText("否");
        tvEnter.setText("是");
        BaseDialog.Companion.getInstance()
                .setLayoutView(viewDialog)
                .setWindow(0.8,0)
                .isCancelable(false)
                .setOnSureClickListener(tvEnter, new BaseDialog.OnSureClickListener() {
                    @Override
                    public void onClick(@org.jetbrains.annotations.Nullable Dialog briefDialog) {
                        briefDialog.dismiss();
                        // Choosing yes starts the anchor-application check instead of going live.
                        checkLiveAuthority();
                    }
                })
                .setOnCancelClickListener(tvCance, new BaseDialog.OnCancelClickListener() {
                    @Override
                    public void onClick(@org.jetbrains.annotations.Nullable Dialog briefDialog) {
                        briefDialog.dismiss();
                    }
                })
                .showCenter();
    }

    /**
     * 开播
     **/
    private void preparationBroadcast() {
        // When the stored "isBigGiftDownFinish" property equals "1", anchors go live and others
        // get the application prompt. Otherwise the progress dialog appears, and its confirm
        // button starts the live anyway, skipping the anchor check of the first branch.
        if (AppConfig.getAppConfig().getProperty(mthis, "isBigGiftDownFinish") != null && AppConfig.getAppConfig().getProperty(mthis, "isBigGiftDownFinish").equals("1")) {
            if (MyApplication.getInstance().isAnchor()) {
                startLive();
            } else {
                showTipDialog();
            }
            return;
        }
        // Example: 4 finished rows out of 12 show "4/12" in the dialog.
        int currentDownNum = GiftResourcesManager.getInstance().queryGiftResourcesFinish(this).size();
        int all = GiftResourcesManager.getInstance().queryGiftResourcesAll(this).size();
        if (customDialog == null) {
            customDialog = new UniversalChoiceDialog(this, "为保证直播间礼物展示效果，请等待礼物资源下载完毕后开播。", "取消", "立即开播");
        }
        // The listener is set again on each attempt, which is harmless because it always calls
        // startLive.
        customDialog.setDialogListener(new UniversalChoiceDialog.onCustomDialogListener() {
            @Override
            public void onSureListener() {
                startLive();
            }
        });
        customDialog.show();
        customDialog.setTextContent("当前下载进度：" + currentDownNum + "/" + all);
    }

    @Override
    protected void initData() {
        super.initData();
        // Files over 1 MB upload in 512 KB chunks, so a 3 MB cover goes up as 6 chunks and a 600
        // KB one in a single request; connect timeout 10 s, response timeout 60 s, over HTTPS.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)  //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)  // 启用分片上传阀值
                .connectTimeout(10) // 链接超时，单位秒
                .useHttps(true)  // 是否使用https上传域名
                .responseTimeout(60) // 服务器响应超时，单位秒
                .build();
        // upLoadServer relies on this manager, so initData must have run before any cover upload.
        uploadManager = new UploadManager(config);
        // The user's avatar is shown as a placeholder cover; coverUrl stays empty until an upload
        // succeeds.
        GlideUtil.getInstance().loadSquareDefaultCorner(this, MyApplication.getInstance().getAvatar(), ivLiveSelectPic);
    }

    @OnClick({R.id.iv_live_exit, R.id.ll_location, R.id.ll_live_select_pic,
            R.id.ll_choice, R.id.iv_turnOutCamera, R.id.ll_beauty, R.id.iv_resolution, R.id.ll_shopping, R.id.multiplayer_live,
            R.id.live_video, R.id.radio_mode, R.id.multiplayer_mode, R.id.other_modes, R.id.display_distance})
    public void onViewClicked(View view) {
        // The four mode buttons are handled here as a manual group: each click checks itself and
        // unchecks the other three.
        switch (view.getId()) {
            case R.id.display_distance:
                radio_mode.setChecked(false);
                multiplayer_mode.setChecked(false);
                other_modes.setChecked(false);
                display_distance.setChecked(true);
                break;
            case R.id.other_modes:
                radio_mode.setChecked(false);
                multiplayer_mode.setChecked(false);
                other_modes.setChecked(true);
                display_distance.setChecked(false);
                break;
            case R.id.multiplayer_mode:
                radio_mode.setChecked(false);
                multiplayer_mode.setChecked(true);
                other_modes.setChecked(false);
                display_distance.setChecked(false);
                break;
            case R.id.radio_mode:
                radio_mode.setChecked(true);
                multiplayer_mode.setChecked(false);
                other_modes.setChecked(false);
                display_distance.setChecked(false);
                break;
            case R.id.multiplayer_live:
                // The multi-player tab highlights itself, shows the mode picker and background
                // row, and hides room type, shopping and the channel/location row; these fields
                // are not sent in startLive.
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
            case R.id.live_video:
                // The video tab reverses the multi-player changes and reapplies the shopping
                // visibility rule from initView.
                live_video.setTextSize(18);
                live_video.setTextColor(Color.parseColor("#F8F8F8"));
                multiplayer_live.setTextSize(16);
                multiplayer_live.setTextColor(Color.parseColor("#290000"));
                rl_mode.setVisibility(View.GONE);
                ll_roomtype.setVisibility(View.VISIBLE);
                ll_background.setVisibility(View.GONE);
                ll_shopping.setVisibility(MyApplication.getInstance().getShopStats() != 1 || !
                        AppInitDataUtil.Companion.getInstant().getGoodsWindowSwitch() ? View.GONE : View.VISIBLE);
                channel_location.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_resolution:
                // A popup result of "sd", "hd" or "fhd" sets sharpness to "0", "1" or "2", updates
                // the icon and persists the value so the next screen opening starts with it; any
                // other result changes nothing.
                CustomBubblePopup bubblePopup = new CustomBubblePopup(this);
                bubblePopup.setOnResolutionCallback(new CustomBubblePopup.OnResolutionCallback() {
                    @Override
                    public void onCallback(String type) {
                        switch (type) {
                            case "sd":
                                ivResolution.setImageResource(R.mipmap.nav_icon_white_sd);
                                sharpness = "0";
                                MyToast.INSTANCE.show(mthis,"标清模式");
                                AppConfig.getAppConfig().set(mthis, "sharpness", "0");
                                break;
                            case "hd":
                                ivResolution.setImageResource(R.mipmap.nav_icon_white_hd);
                                sharpness = "1";
                                Toasty.info(mthis, "高清模式").show();
                                AppConfig.getAppConfig().set(mthis, "sharpness", "1");
                                break;
                            case "fhd":
                                ivResolution.setImageResource(R.mipmap.nav_icon_white_ehd);
                                sharpness = "2";
                                Toasty.info(mthis, "超清模式").show();
                                AppConfig.getAppConfig().set(mthis, "sharpness", "2");
                                break;
                            default:
                                break;
                        }
                    }
                });
                bubblePopup.gravity(Gravity.BOTTOM)
                        .anchorView(ivResolution)
                        .triangleWidth(20)
                        .triangleHeight(10)
                        .bubbleColor(getResources().getColor(R.color.white))
                        .showAnim(null)
                        .dismissAnim(null)
                        .show();
                break;
            case R.id.iv_live_exit:
                // The preview is torn down before finish so the camera is released without waiting
                // for onDestroy.
                videoPlayerEnd();
                finish();
                break;
            case R.id.ll_live_select_pic:
                ReadyStartLiveActivityPermissionsDispatcher.customCoverWithPermissionCheck(this);
                break;
            case R.id.ll_location:
                // Hidden state: location is requested again and the flag set to 1 before any fix
                // arrives. Shown state: the label reads hidden and the flag becomes 0, while
                // AppConfig keeps the old coordinates.
                if (isShowAdress != 1) {//显示位置信息
                    ReadyStartLiveActivityPermissionsDispatcher.initAMapWithPermissionCheck(this);
                    isShowAdress = 1;
                } else { //隐藏位置信息
                    tvReadyStartcity.setText(getString(R.string.live_location_hide));
                    isShowAdress = 0;
                }
                break;
            case R.id.ll_choice: { //直播频道选择
                // The picker's answer returns through onActivityResult under LIVE_REQUEST_CODE.
                Bundle bundle = new Bundle();
                bundle.putString(LIVE_TYPE, getString(R.string.select_live_channel));
                gotoActivity(LiveChannelActivity.class, LIVE_REQUEST_CODE, bundle);
                break;
            }
            case R.id.iv_turnOutCamera:
                // Skipped when camera permissions were refused, since no pusher exists then.
                if (mLivePusher != null)
                    changeCamera();
                break;
            case R.id.ll_beauty:
                showBeautyDialog();
                break;
            case R.id.ll_shopping://添加商品
                // Uses the same download flag and anchor check as preparationBroadcast; while the
                // flag is not "1" the click does nothing.
                if (AppConfig.getAppConfig().getProperty(mthis, "isBigGiftDownFinish") != null && AppConfig.getAppConfig().getProperty(mthis, "isBigGiftDownFinish").equals("1")) {
                    if (MyApplication.getInstance().isAnchor()) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isNotLive", true);
                        startActivity(AnchorAddGoodsActivity.class, bundle);
                    } else {
                        showTipDialog();
                    }
                    return;
                }
                break;
        }
    }

    private void changeCamera() {
        // The facing is flipped first and pushed to BeautyManage and the config, then the pusher
        // switches; mirroring is on only for the front camera.
        mFrontCamera = !mFrontCamera;
        BeautyManage.getInstance().setFrontCamera(mFrontCamera);
        mLivePushConfig.setFrontCamera(mFrontCamera);
        if (mLivePusher != null) {
            mLivePusher.switchCamera();
            if (!mFrontCamera) {
                isMirroring = false;
            } else {
                isMirroring = true;
            }
            mLivePusher.setMirror(isMirroring);
        }
        if (mFURenderer != null) {
            // FURenderer gets the matching Camera.CameraInfo facing constant so its processing
            // follows the switch.
            mFURenderer.onCameraChange(mFrontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK,
                    0);
        }
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void customCover() {
        // Opens the picker for one image with a camera option and folder list; the result comes
        // back under request code 256.
        Intent intent2 = new Intent(this, MyImagePickActivity.class);
        intent2.putExtra("IsNeedCamera", true);
        intent2.putExtra("MaxNumber", 1);
        intent2.putExtra("isNeedFolderList", true);
        startActivityForResult(intent2, 256);
    }


    void startLive() {
        // The loading dialog stays up until the createRoom callback dismisses it in either
        // outcome.
        showDialog("开播中...",false);
        Map params = new HashMap<>();
        params.put("title", etStartLiveTitle.getText().toString());
        params.put("type", type);
        params.put("type_val", type_val);
        params.put("cover_url", coverUrl);
        params.put("room_channel", channelId);
        params.put("room_second_channel", channelChildenId);
        // 0-隐藏地理位置  1-展示地理位置
        if (isShowAdress == 0) {
            params.put("lat", "0");
            params.put("lng", "0");
        } else {
            params.put("lat", AppConfig.lat + "");
            params.put("lng", AppConfig.lng + "");
        }
        // Disposables go to the base class's composite so the request is tracked with the
        // activity.
        AppApiService.getInstance().createRoom(params, new LiveNetObserver<BaseResponse<CreateRoomBean>>(mthis, false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<CreateRoomBean> t) {
                CreateRoomBean bean = t.getData();
                dismissDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("createRoom", bean);
                // The new_activity field goes as a JSON string; the whole bean also goes as a
                // Parcelable.
                bundle.putString("json", GsonUtils.getInsatance().beanToJson(bean.getNew_activity()));
                bundle.putString("roomType", type);
                bundle.putString("sharpness", sharpness);
                bundle.putString("beautyNewStats", beautyStats);
                // Everything the live screen needs to rebuild the same setup travels in the
                // bundle: room type, sharpness, beauty mode, mirroring as 1 or 0 and the beauty
                // levels.
                bundle.putInt("isMirroring",isMirroring ? 1 : 0);
                BeautyParams beautyParams = new BeautyParams();
                beautyParams.mBeautyProgress = mBeautyLevel;
                beautyParams.mRuddyProgress = mRuddyLevel;
                beautyParams.mWhiteProgress = mWhiteningLevel;
                beautyParams.mFilterIdx = mFilterIdx;
                beautyParams.mFilterMixLevel = mFilterMixLevel;
                bundle.putParcelable("beauty", beautyParams);
                gotoActivity(StartLiveActivity.class, true, bundle);
                // The preview is released after the live screen is launched, so the camera is free
                // for it.
                videoPlayerEnd();
                TLog.error(t.toString());
            }

            @Override
            public void onError(int errCode, String msg) {
                // On error only the loading dialog closes; all chosen settings remain for another
                // attempt.
                dismissDialog();
            }
        });
    }

    @Override
    public void onPushEvent(int i, Bundle bundle) {

    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    private void videoPlayerEnd() {
        if (mLivePusher != null) {
            // The snapshot is requested before teardown; its callback ignores a null bitmap and a
            // missing view.
            mLivePusher.snapshot(new TXLivePusher.ITXSnapshotListener() {
                @Override
                public void onSnapshot(Bitmap bmp) {
                    if (bmp != null) {
                        if (ivSnapshot != null) {
                            ivSnapshot.setImageBitmap(bmp);
                        }
                    }
                }
            });
        }

        if (videoView != null) {
            videoView.onDestroy();
        }
        // Previews, capture and listeners are stopped and detached before stopPusher, so no
        // process or push callbacks reach this screen afterwards.
        if (mLivePusher != null) {
            mLivePusher.stopBGM();
            mLivePusher.stopCameraPreview(false);
            mLivePusher.stopScreenCapture();
            mLivePusher.setPushListener(null);
            mLivePusher.setVideoProcessListener(null);
            mLivePusher.stopPusher();
        }

        // Clears the pause image set in the config by initLiveTencentPlay.
        if (mLivePushConfig != null) {
            mLivePushConfig.setPauseImg(null);
        }
    }

    @Override
    public void onBackPressed() {
        videoPlayerEnd();
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees FU resources and unregisters the location listener before destroying the client;
        // the pusher itself is released by videoPlayerEnd on each exit path shown.
        if (mFURenderer != null) mFURenderer.destroyItems();
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO})
    void showNotAskForStartLive() {
        // The camera group's never-ask case passes true to the dialog, unlike the location cases.
        AppManager.getInstance().showMissingPermissionDialog(this, true);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO})
    void showDeniedByCamera() {
        Toasty.info(this, "该功能需要访问相关权限，不开启将无法正常工作！").show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri urlImg = null;
        // Dispatches on request code: the channel picker, the crop result, the crop error code and
        // 256 for the image picker.
        switch (requestCode) {
            case LIVE_REQUEST_CODE:
                if (data == null)
                    return;
                //房间名称
                String liveType_extra = data.getStringExtra(LIVE_TYPE_EXTRA);
                if (liveType_extra != null) {
                    tvGameChoice.setText(liveType_extra);
                }
                //房间ID
                String liveChannelID = data.getStringExtra(LIVE_CHANNEL_ID);
                if (!TextUtils.isEmpty(liveChannelID)) {
                    // Example: "12>34" gives channelId "12" and channelChildenId "34"; "12" alone
                    // sets only channelId and leaves the second id as before.
                    String[] channel = liveChannelID.split(">");
                    if (channel.length > 0) {
                        channelId = channel[0];
                    }
                    if (channel.length > 1) {
                        channelChildenId = channel[1];
                    }
                }
                break;
            case UCrop.REQUEST_CROP:
                // A crop error shows UCrop's message and uploads nothing.
                if (resultCode == UCrop.RESULT_ERROR) {
                    Toasty.info(this, UCrop.getError(data).getMessage()).show();
                    break;
                }
                if (data != null) {
                    // A successful crop uploads the cropped file through the same
                    // token-then-upload path as a picked image.
                    urlImg = UCrop.getOutput(data);
                }
                if (urlImg != null) {
                    getQiniuToken(new File(urlImg.getPath()));
                }
                break;
            case UCrop.RESULT_ERROR:
                Toasty.info(this, UCrop.getError(data).getMessage()).show();
                break;
            case 256: // 选图返回
                if (data == null) {
                    return;
                }
                if (resultCode == RESULT_OK) {
                    ArrayList<ImageFile> pickList = data.getParcelableArrayListExtra("ResultPickImage");
                    // Only the first picked image is used, matching MaxNumber 1 in the picker
                    // intent.
                    if (pickList.size() > 0) {
                        ImageFile imageFile = pickList.get(0);
                        Uri uri = Uri.fromFile(new File(imageFile.getPath()));
                        getQiniuToken(new File(uri.getPath()));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 七牛上传
     */
    private UploadManager uploadManager;

    /**
     * 查询七牛token
     *
     * @param endFile
     */
    private void getQiniuToken(File endFile) {
        // The loading dialog opened here stays up through the upload and is closed either in the
        // upload callback or on the failure paths of this request.
        showDialog("上传中……",false);
        Map<String, Object> params = new HashMap<>();
        params.put("type", "avatar");
        params.put("filename", endFile);
        AppApiService.getInstance().getQiniuToken(params, new NetObserver<BaseResponse<QiniuTokenInfo>>(mthis, false) {

            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<QiniuTokenInfo> t) {

                // A response with no data counts as failure: a toast shows and the dialog closes
                // without any upload.
                if (t.getData() != null) {
                    QiniuTokenInfo qiniuTokenInfo = t.getData();
                    String key = qiniuTokenInfo.getKey();
                    String token = qiniuTokenInfo.getToken();
                    String url = qiniuTokenInfo.getUrl();
                    upLoadServer(endFile, key, token, url);
                } else {
                    Toasty.info(mthis, "图片上传失败").show();
                    dismissDialog();
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                dismissDialog();
            }
        });
    }

    private void upLoadServer(File endFile, final String onlyKey, final String token, final String url) {
        // The server's key and token are used for the put. On success coverUrl is set to the url
        // from the token response, not from the upload response, and the preview reloads; on
        // failure the upload error text is shown.
        uploadManager.put(endFile, onlyKey, token,
                (key, info, response) -> {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                    dismissDialog();
                    TLog.error("==================>>key1=>" + key + ",info=>" + info + ",res=>" + response);
                    if (info.isOK()) {
                        coverUrl = url;
                        GlideUtil.getInstance().loadSquareDefaultCorner(ReadyStartLiveActivity.this, coverUrl, ivLiveSelectPic);
                    } else {
                        Toasty.info(mthis, info.error).show();
                    }
                }, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the generated dispatcher so the @NeedsPermission methods or their
        // denial handlers run.
        ReadyStartLiveActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For "1", a touch that passes isSureClick() hides BeautyManage's layout and restores the
        // setting layouts once it reports GONE, and the event is not consumed. Any other beauty
        // mode consumes every touch that reaches the activity.
        if ("1".equals(beautyStats)) {
            if (!isSureClick()) {
                return false;
            }
            BeautyManage.getInstance().setBeautyLayoutGone();
            if (BeautyManage.getInstance().getBeautyLayoutVisibility() == View.GONE) {
                ll_palysetting.setVisibility(View.VISIBLE);
                ll_roomtype.setVisibility(View.VISIBLE);
                ll_top_c.setVisibility(View.VISIBLE);
            }
            return false;
        }
        return true;
    }
}
