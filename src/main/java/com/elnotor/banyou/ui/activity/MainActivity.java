/*
 * Hosts the app's main screen: a four-page pager (MainPagerFragment, MainLiveFragment,
 * HomeMallFragment, UserInformationCenterFragment) switched by bottom tab views, a right-hand
 * slide menu of account shortcuts, and an unfold button for posting, recording and going live.
 * Setup is spread over the overridden base-activity hooks, and several network tasks run later on
 * main-thread Handler delays of 4, 5, 8 and 9 seconds. EventBus events, new intents and activity
 * results move the pager, which in turn drives the tab selection, status-bar font colour, tab-bar
 * alpha and pager bottom margin. State is shared through MyApplication properties and SPUtils
 * flags that this class both reads and writes.
 */
package com.elnotor.banyou.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tillusory.tiui.adapter.ViewPageAdapter;

import com.elnotor.banyou.R;
import com.elnotor.banyou.SobotNotificationClickReceiver;
import com.elnotor.banyou.SobotUnReadMsgReceiver;
import com.elnotor.banyou.agentWebFile.JsToJumpUtil;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.dialog.FirstOpenWindowDialog;
import com.elnotor.banyou.dialog.FirstSmallWindowDialog;
import com.elnotor.banyou.dialog.UpdateDialog;
import com.elnotor.banyou.entity.response.AppUpdateBean;
import com.elnotor.banyou.entity.response.GiftResourcesBean;
import com.elnotor.banyou.entity.response.NewlywedsNoticesResponse;
import com.elnotor.banyou.entity.response.QrCodeSloganResponse;
import com.elnotor.banyou.entity.response.ReportList;
import com.elnotor.banyou.entity.response.SealRtokenResponse;
import com.elnotor.banyou.entity.response.UmengCustomBean;
import com.elnotor.banyou.entity.response.UmengPushResponse;
import com.elnotor.banyou.entity.response.UnreadTotalBean;
import com.elnotor.banyou.entity.response.bean.EnterRoomBean;
import com.elnotor.banyou.event.MassageEvent;
import com.elnotor.banyou.event.PopReportViewEvent;
import com.elnotor.banyou.event.SkipLiveFrament;
import com.elnotor.banyou.event.SkipRecommendFragment;
import com.elnotor.banyou.event.VideoDownLoadEvent;
import com.elnotor.banyou.push.im.NIMClientUtils;
import com.elnotor.banyou.push.umeng.UmengPushUtil;
import com.elnotor.banyou.service.FloatWindowService;
import com.elnotor.banyou.service.GiftService;
import com.elnotor.banyou.ui.dynamic.activity.PostNewActivity;
import com.elnotor.banyou.ui.dynamic.util.VoiceUtil;
import com.elnotor.banyou.ui.fragment.MainLiveFragment;
import com.elnotor.banyou.ui.fragment.MainPagerFragment;
import com.elnotor.banyou.ui.fragment.dialog.LiveEndUserFragmentDialog;
import com.elnotor.banyou.ui.live.AnchorApplicationStatsManager;
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowActivity;
import com.elnotor.banyou.ui.live.entity.AnchorApplicationBean;
import com.elnotor.banyou.ui.live.service.ClipBoardService;
import com.elnotor.banyou.ui.live.viewmodel.AnchorApplicationViewModel;
import com.elnotor.banyou.ui.login.activity.LoginActivity;
import com.elnotor.banyou.ui.other.dialog.YouthModeDialog;
import com.elnotor.banyou.ui.set.activity.MyFootprintActivity;
import com.elnotor.banyou.ui.set.activity.UserInformationCenterFragment;
import com.elnotor.banyou.utils.AppInitDataUtil;
import com.elnotor.banyou.utils.AppManager;
import com.elnotor.banyou.utils.AppStatsUtil;
import com.elnotor.banyou.utils.DensityUtils;
import com.elnotor.banyou.utils.FileUtils;
import com.elnotor.banyou.utils.GsonUtils;
import com.elnotor.banyou.utils.LocationManager;
import com.elnotor.banyou.utils.MediaPlayerUtils;
import com.elnotor.banyou.utils.ServiceListUtils;
import com.elnotor.banyou.utils.TurntableDetailHigh;
import com.elnotor.banyou.utils.TurntableDetailLuck;
import com.elnotor.banyou.utils.TurntableDetailNew;
import com.elnotor.banyou.view.NewlywedsDialog;
import com.elnotor.banyou.view.ReportViewDialog;
import com.elnotor.banyou.view.SloganFindFriendDialog;
import com.elnotor.banyou.view.XViewPage;
import com.elnotor.banyou.view.new_view.MyToast;
import com.elnotor.banyou.view.new_view.UnfoldButton;
import com.elnotor.banyou.viewModel.BeautyViewModel;
import com.elnotor.banyou.widget.slidemenu.OnSlideChangedListener;
import com.elnotor.banyou.widget.slidemenu.SlideMenuLayout;
import com.elnotor.db.GiftResources;
import com.elnotor.db.GiftResourcesManager;
import com.bx.shopMall.fragment.HomeMallFragment;
import com.gyf.barlibrary.ImmersionBar;
import com.netease.nim.uikit.custom.session.SessionHelper;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.OnCallBackResult;
import com.shuyu.gsyvideoplayer.model.MyVideoOptionModel;
import com.sobot.chat.core.channel.SobotMsgManager;
import com.sobot.chat.server.SobotSessionServer;
import com.star.baselibrary.base.BaseEvent;
import com.star.baselibrary.base.PrefsHelper;
import com.star.baselibrary.bean.CustomerInforBean;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.entity.GetMsg;
import com.star.baselibrary.interf.IEventBus;
import com.star.baselibrary.interf.MessageEvent;
import com.star.baselibrary.util.AppConfig;
import com.star.baselibrary.util.DeviceUtils;
import com.star.baselibrary.util.LogUtils;
import com.star.baselibrary.util.SPUtils;
import com.star.baselibrary.util.ShopMallLogic;
import com.star.baselibrary.util.SizeUtils;
import com.star.baselibrary.util.Utils;
import com.star.baselibrary.util.intface.ObserverListener;
import com.star.baselibrary.util.intface.ObserverManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.liteav.demo.common.utils.DensityUtil;
import com.tencent.liteav.demo.videorecord.BeautyManage;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 主界面
 */
@RuntimePermissions
public class MainActivity extends BaseActivity implements IEventBus, OnSlideChangedListener, ObserverListener {
    /**
     * Request code for the overlay settings screen opened by requestAlertWindowPermission;
     * onActivityResult starts FloatWindowService when permission is granted, and otherwise stops
     * it and sets isAuthorityOpenWindow to false.
     */
    private static final int REQUEST_OVERLAY_CODE = 1;
    /**
     * Request code for the overlay settings screen opened from the SHOW_WINDOW_DIALOG event; its
     * result branch only reacts to refusal, stopping the service and clearing the same flag, and
     * starts nothing on success.
     */
    private static final int REQUEST_OVERLAY_CODE_TEMPORARILY = 2;
    /**
     * 上次点击返回键的时间
     */
    protected static long mPreTime;
    /**
     * Assigned in initView from R.id.mainSlideMenu before setSlideMenuData and floatingButton run,
     * since both of them use it.
     */
    public SlideMenuLayout slideMenuLayout;
    /**
     * Pager fragments in tab order: 0 MainPagerFragment, 1 MainLiveFragment, 2 HomeMallFragment, 3
     * UserInformationCenterFragment; several methods cast index 0 after an instanceof check.
     */
    private List<Fragment> mFgList;
    /**
     * Bottom tab views in the same order as mFgList, so a tab's list index equals its page and
     * selection is set by comparing the index with the current item.
     */
    private List<TextView> mRbList;
    private ViewPageAdapter mVpAdapter;
    private String TAG = "MainActivity";
    /**
     * 礼物
     */
    private Intent giftService;
    /**
     * Arrow beside the live row of the slide menu; it flips between down and up icons with the
     * anchor sub-menu and is hidden for non-anchors whose anchor_open_stats is "2".
     */
    private ImageView iv_state;
    private TextView textRealNameState;     //实名认证提示
    private TextView textAnchorText;        //主播权限提示
    private TextView textOpenShop;          //开通店铺提示

    /**
     * Live row of the slide menu; liveAnchorStats shows it only for anchors or when
     * anchor_open_stats is "2", and hides it in every other case.
     */
    private ConstraintLayout consLive;
    /**
     * Anchor sub-menu under consLive; collapsed each time onSlideChanged reports a change, and
     * toggled by taps on consLive for anchors.
     */
    private LinearLayout llChildLive;
    private String verified = "";  //账号状态 1=通过 2=认证中 3=失败

    /**
     * Also receives the update-dialog state through checkAppIsUpdate and the unread count from
     * getUnReadMessage.
     */
    private UserInformationCenterFragment mainMineFragment;
    private EnterRoomBean enterRoom;

    /**
     * Newcomer notices shown one dialog at a time: size counts notices still to show and index
     * points at the one on screen; initDialog advances both.
     */
    private List<NewlywedsNoticesResponse> oData;
    private int size = 0;
    private int index = 0;
    /**
     * Report reasons for videos, loaded from the cached reportlistfilm JSON or from the network; a
     * PopReportViewEvent opens ReportViewDialog only when this list is non-null and non-empty.
     */
    private List<ReportList> reportLists;
    private MainPagerFragment mMainPagerFragment;
    private AnchorApplicationViewModel anchorViewModel;
    private SobotNotificationClickReceiver nClickReceiver;      //接收离线推送点击事件广播
    /**
     * Created and registered in regReceiver; onDestroy unregisters it only when it is non-null, so
     * a screen closed before the delayed registration skips the call.
     */
    public SobotUnReadMsgReceiver unReadMsgReceiver;
    private Drawable drawable1;

    /**
     * Built at most once while a dialog is pending; its close callback destroys and nulls it so
     * the next check builds a fresh one, and onDestroy destroys any dialog still held.
     */
    UpdateDialog mDialog;
    /**
     * Read only by the beauty observer in initViewModel, which treats 1 as going live and every
     * other value as short-video recording; 3 is set by the post element, which does not go
     * through that observer.
     */
    private int openClick = 0; //点击按钮类型  0 无  1 私人频道  2 拍摄视频  3 发布动态
    /**
     * Cached youth-mode flag from MyApplication, refreshed in initView, onResume and the
     * YOUTH_MODEL event; tab clicks are blocked only when it is true together with the server
     * youth switch and a logged-in user.
     */
    private boolean isYouthModel = false;
    /**
     * Set together by the VideoDownLoadEvent subscriber; onDestroy deletes the file at mVideoPath
     * only when the download is not marked complete.
     */
    private boolean mVideoDownComplete = false;
    private String mVideoPath;
    /**
     * Its start() is the single entry point for both going live and recording; the result arrives
     * as a beauty settings string in the observer added by initViewModel.
     */
    private BeautyViewModel beautyViewModel;
    private LinearLayout llMinePhoto;
    private ReportViewDialog reportViewDialog;
    private FirstOpenWindowDialog firstOpenWindowDialog = null;
    private FirstSmallWindowDialog firstSmallWindowDialog;
    /**
     * Home video display mode from the Homeview_VideoMode property; "Staggered_Mode" and
     * "FullScreen_Mode" are the two values this class compares against.
     */
    String isStaggered_Mode;
    private String jump;
    /**
     * Agent rows of the slide menu, shown only when the server guild switch is on; their
     * visibility is refreshed in onSlideChanged.
     */
    LinearLayout llAgent;
    LinearLayout llCreateAgent;

    @BindView(R.id.tv_home)
    public TextView rbHome;
    @BindView(R.id.tv_live)
    TextView rbLive;
    @BindView(R.id.tv_message)
    TextView rbMessage;
    @BindView(R.id.tv_mine)
    TextView rbMine;
    /**
     * Background image of the bottom bar; refreshBottomTabAlpha fades it to 0.3 alpha while home
     * shows full-screen video and restores 1 elsewhere.
     */
    @BindView(R.id.img_bottom)
    ImageView imgBottom;

    /**
     * Swiping and smooth scrolling are turned off in initTab, so pages change only through
     * setCurrentItem calls from tabs, events, new intents and setTab.
     */
    @BindView(R.id.vp_page)
    public XViewPage vpPage;
    /**
     * Unfold button whose three elements are added in floatingButton; setCheckClick follows the
     * combined youth-mode flag.
     */
    @BindView(R.id.fb_btn_video)
    UnfoldButton fbBtnVideo;
    @BindView(R.id.ll_bottom)
    ConstraintLayout llBottom;

    /**
     * Clears isJoinLiveRoom, so onJudge does nothing until the flag is set true again, and starts
     * a location fetch only when the province list is empty.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initBase() {
        /*键盘弹出时平移窗口*/
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        /*程序不要存在直播间 标识*/
        SPUtils.getInstance().put("isJoinLiveRoom", false);
        /*初始化定位数据*/
        if (LocationManager.Companion.get().getGetProvinceList().invoke().size() == 0) {
            // getLocation runs on a new thread to keep it off the main thread; nothing here waits
            // for it or reads its result.
            new Thread() {
                @Override
                public void run() {
                    LocationManager.Companion.get().getLocation(getApplication(), false, null);
                }
            }.start();
        }
    }

    /**
     * Seeds Homeview_VideoMode with "FullScreen_Mode" when nothing is stored, so later equals()
     * calls on the property have a value to work with; onDestroy writes the same default back. The
     * status bar is set to a transparent colour with 0.3 alpha and dark font.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        isStaggered_Mode = MyApplication.getInstance().getProperty("Homeview_VideoMode", "");
        if (isStaggered_Mode.equals(""))
            MyApplication.getInstance().setProperty("Homeview_VideoMode", isStaggered_Mode = "FullScreen_Mode");//初始化为全屏
        mImmersionBar.statusBarColor(R.color.transparent, 0.3f)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Switches the pager by index in mFgList order; when the page actually changes, the page
     * listener updates tabs, alpha and margin.
     */
    public void setTab(int i) {
        vpPage.setCurrentItem(i);
    }

    /**
     * Runs the main setup in an order the code depends on: initViewModel comes before
     * floatingButton because the button actions call beautyViewModel.start, and slideMenuLayout is
     * found before setSlideMenuData, which adds this activity as its slide listener.
     * anchorViewModel is created before the slide menu is filled, whose live row calls it.
     */
    @Override
    protected void initView() {
        super.initView();
        // Registers this activity for observerUpData callbacks; onDestroy removes it again.
        ObserverManager.getInstance().add(this);
        isYouthModel = MyApplication.getInstance().isYouthModel();
        // The youth-mode prompt appears only when the user is not in youth mode and the server
        // youth switch is on.
        if (!isYouthModel && AppInitDataUtil.Companion.getInstant().getYouthModeSwitch()) {
            YouthModeDialog.INSTANCE.context(this).show();
        }

        // The clipboard service runs for the life of this screen and is stopped in onDestroy.
        startService(new Intent(this, ClipBoardService.class));//启动剪切板监听服务

        //关闭侧滑返回
        setSwipeBackEnable(false);

        initViewModel();

        initTab();
        // Crash reports are tagged with the user id and user name joined by an underscore.
        CrashReport.setUserId(getUserID() + "_" + MyApplication.getInstance().getUserName());//Bugly 设置用户标识
        /*友盟开启*/
        UmengPushUtil.getInstance().addAlias();
        /*新人公告数据*/
        initNewlywedsData();
        /*延时检测更新并连接智齿*/
        new Handler().postDelayed(() -> {
            checkAndUpdate();
            initSobotChannel();
        }, 5000);

        /*SDK Version 输出在 logcat 日志中，可以在遇到问题时协助调试*/
        LogUtils.eTag("liteav sdk version is : " + TXLiveBase.getSDKVersionStr());

        // Created through the factory directly, so this is a new instance that is not kept in this
        // activity's ViewModelStore.
        anchorViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(AnchorApplicationViewModel.class);

        anchorViewModel.getAllLiveData().observe(this, new Observer<AnchorApplicationBean>() {
            @Override
            public void onChanged(@Nullable AnchorApplicationBean beans) {
                // Each emitted anchor-application type is handed to AnchorApplicationStatsManager
                // together with this activity; the emission follows getAnchorStats, called from
                // the slide-menu live row.
                AnchorApplicationStatsManager.INSTANCE.statsCheck(beans.getType(), MainActivity.this);
            }
        });

        initSlogan();

        slideMenuLayout = findViewById(R.id.mainSlideMenu);
        slideMenuLayout.setSlideMode(1002);
        slideMenuLayout.setAllowTogging(true);
        slideMenuLayout.setEnableScrollView(true);

        setSlideMenuData();

        floatingButton();

        openWeChat();

        logicInit();
    }

    /**
     * Installs the ShopMallLogic customer-service callback: kefu type "4" opens a P2P chat session
     * with service_uid, "2" opens diy_link through JsToJumpUtil, and any other type does nothing.
     */
    private void logicInit() {
        ShopMallLogic.getInstance().setCallback(new ShopMallLogic.LogicHandlerCallback() {
            @Override
            public void shopService(CustomerInforBean mCustomerInforBean) {
                String kefuType = mCustomerInforBean.getKefu_type();
                if ("4".equals(kefuType)) {
                    SessionHelper.startP2PSession(MainActivity.this, mCustomerInforBean.getService_uid());
                } else if ("2".equals(kefuType)) {
                    JsToJumpUtil.getInstance().JsTo(mCustomerInforBean.getDiy_link(), MainActivity.this, "", true);
                }
            }
        });

    }

    /**
     * Adds three elements to the unfold button, chosen by the server dynamic switch: with it on
     * they are post, record and go live; with it off they are record, an element with an empty
     * action, and go live. Going live calls beautyViewModel.start without login or permission
     * checks; login is checked later in the observer.
     */
    private void floatingButton() {
        if (AppInitDataUtil.Companion.getInstant().getDynamicSwitch()) {
            fbBtnVideo.addElement(R.mipmap.tab_icon_dynamic, R.color.transparent, view -> {
                if (TextUtils.isEmpty(MyApplication.getInstance().getUserId())) {
                    gotoActivity(LoginActivity.class);
                } else {
                    // The post screen gets the current dynamic sub-page as index; request code
                    // 1200 lets onActivityResult post a REFRESH_DYNAMIC_LIST event when
                    // PostNewActivity returns result 1200.
                    openClick = 3;
                    Bundle bundle = new Bundle();
                    if (mMainPagerFragment != null && mMainPagerFragment.dynamicFragment != null) {
                        bundle.putInt("index", mMainPagerFragment.dynamicFragment.viewPageIndex());
                    }
                    startActivity(PostNewActivity.class, bundle, 1200);
                }
            });
            fbBtnVideo.addElement(R.mipmap.tab_icon_video, R.color.transparent, view -> {
                openClick = 2;
                slideMenuLayout.setEnableScrollView(true);
                if (!TextUtils.isEmpty(MyApplication.getInstance().getUserId())) {
                    AppConfig.getAppConfig().set(this, "the_same_topic", "");
                    // The generated dispatcher calls recordVideo only after every listed
                    // permission is granted; otherwise showDeniedByCamera or
                    // showNotAskForStartLive reacts.
                    MainActivityPermissionsDispatcher.recordVideoWithPermissionCheck(this);
                } else {
                    gotoActivity(LoginActivity.class);
                }
            });
            fbBtnVideo.addElement(R.mipmap.tab_icon_back_add, R.color.transparent, view -> {
                openClick = 1;
                beautyViewModel.start();
            });
        } else {
            fbBtnVideo.addElement(R.mipmap.tab_icon_video, R.color.transparent, view -> {
                openClick = 2;
                slideMenuLayout.setEnableScrollView(true);
                if (!TextUtils.isEmpty(MyApplication.getInstance().getUserId())) {
                    AppConfig.getAppConfig().set(this, "the_same_topic", "");
                    MainActivityPermissionsDispatcher.recordVideoWithPermissionCheck(this);
                } else {
                    gotoActivity(LoginActivity.class);
                }
            });
            fbBtnVideo.addElement(R.mipmap.tab_icon_video_open, R.color.transparent, view -> {

            });
            fbBtnVideo.addElement(R.mipmap.tab_icon_back_add, R.color.transparent, view -> {
                openClick = 1;
                beautyViewModel.start();
            });
        }
        fbBtnVideo.setmRotatable(true);
        fbBtnVideo.setmScale(1);
        // The click check is turned on only when youth mode and the server youth switch are both
        // on.
        fbBtnVideo.setCheckClick(isYouthModel && AppInitDataUtil.Companion.getInstant().getYouthModeSwitch());
        fbBtnVideo.setLength(SizeUtils.dp2px(162));
    }

    /**
     * Registers an AppConfig callback that opens BindWithdrawAccountActivity with request code
     * 1001, pay_type "wechat" and isShopAccount true; onActivityResult has no branch for 1001.
     */
    private void openWeChat() {
        AppConfig.getAppConfig().setOnOpenWeChatResult(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("pay_type", "wechat");
            bundle.putBoolean("isShopAccount", true);
            gotoActivity(BindWithdrawAccountActivity.class, 1001, bundle);
        });
    }

    /**
     * Routes the single result of beautyViewModel.start(): the emitted settings string goes on as
     * beauty_stats to ReadyStartLiveActivity when openClick is 1 and a user id exists, to login
     * when it is 1 without a user, and to TakeShortVideoActivity for any other openClick. The
     * route therefore depends on the openClick value set most recently before start() was called.
     */
    private void initViewModel() {
        beautyViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(BeautyViewModel.class);
        beautyViewModel.mLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String beautyStats) {
                TXLog.e("美颜配置参数===", beautyStats);
                if (openClick == 1) {
                    /*跳转私人频道*/
                    if (!TextUtils.isEmpty(MyApplication.getInstance().getUserId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("beauty_stats", beautyStats);
                        startActivity(ReadyStartLiveActivity.class, bundle);
                    } else {
                        gotoActivity(LoginActivity.class);
                    }
                } else {
                    // The video push directory preference is reset to 0 before recording; a
                    // failure is only printed, so navigation still happens.
                    PrefsHelper sp = new PrefsHelper(MainActivity.this);
                    try {
                        sp.setVideoPushDir(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    gotoActivity(TakeShortVideoActivity.class, "beauty_stats", beautyStats);
                    // A running FloatWindowService is stopped when the recording screen opens.
                    if (ServiceListUtils.isServiceWork(MainActivity.this,
                            FloatWindowService.class.getName())) {
                        Intent serviceIntent = new Intent(getApplicationContext(), FloatWindowService.class);
                        stopService(serviceIntent);
                    }

                }
            }
        });

    }


    /**
     * 侧滑栏数据填充
     */
    private void setSlideMenuData() {
        // Finds the slide-menu rows, fills the agent texts with agent_name and attaches click
        // handlers; most rows close the menu first and then navigate, and web rows go through
        // JsToJumpUtil.JsTo with the user id, access token or uid appended as a query parameter.
        LinearLayout llMineCard = findViewById(R.id.ll_mineCard);
        LinearLayout llMineCollect = findViewById(R.id.ll_mineCollect);
        llMinePhoto = findViewById(R.id.ll_minePhoto);
        LinearLayout llMineVip = findViewById(R.id.ll_mineVip);
        LinearLayout llMineCar = findViewById(R.id.ll_mineCar);
        LinearLayout llMineWallet = findViewById(R.id.ll_mineWallet);
        LinearLayout llGoldRank = findViewById(R.id.ll_goldRank);

        consLive = findViewById(R.id.cons_live);
        iv_state = findViewById(R.id.iv_state);

        llChildLive = findViewById(R.id.ll_childLive);
        LinearLayout llLiveTask = findViewById(R.id.ll_liveTask);
        LinearLayout llMineManager = findViewById(R.id.ll_mineManager);
        LinearLayout llMineGuard = findViewById(R.id.ll_mineGuard);
        LinearLayout llMineGrade = findViewById(R.id.ll_mineGrade);
        LinearLayout llMineRealName = findViewById(R.id.ll_mineRealName);
        LinearLayout llMineCreation = findViewById(R.id.ll_mineCreation);
        LinearLayout llMineSet = findViewById(R.id.ll_mineSetting);
        LinearLayout llFootmark = findViewById(R.id.ll_footprint);

        llAgent = findViewById(R.id.ll_family);
        llCreateAgent = findViewById(R.id.ll_family_residence);
        textRealNameState = findViewById(R.id.text_realNameState);
        TextView textFamilyUnit = findViewById(R.id.text_family_unit);
        TextView textFamilyResidenceUnit = findViewById(R.id.text_family_residence_unit);
        textAnchorText = findViewById(R.id.tv_anchor_text);
        textOpenShop = (TextView) findViewById(R.id.text_open_shop);
        String agentName = MyApplication.getInstance().getProperty("agent_name", "");
        // agent_name defaults to an empty string, so the formatted labels then carry no name.
        textFamilyUnit.setText(getString(R.string.home_right_jiazu_centre, agentName));
        textFamilyResidenceUnit.setText(getString(R.string.home_right_jiazu_address, agentName));

        // The open-store row appears only when the server goods-window switch is on.
        findViewById(R.id.ll_open_store).setVisibility(
                AppInitDataUtil.Companion.getInstant().getGoodsWindowSwitch()
                ? View.VISIBLE
                : View.GONE);


        llFootmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyFootprintActivity.class);
            }
        });

        findViewById(R.id.ll_open_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(GoodsShopWindowActivity.class);
            }
        });

        // Sets the real-name text once while building the menu; onSlideChanged and liveAnchorStats
        // refresh it later.
        realNameStateUpdate();
        slideMenuLayout.addOnSlideChangedListener(this);

        // Non-anchors trigger anchorViewModel.getAnchorStats, whose result reaches the observer
        // set in initView; for anchors the tap expands or collapses the sub-menu, with isShown
        // deciding the current state.
        consLive.setOnClickListener(view -> {
            //如果当前不是主播,点击跳转至开通主播页面
            if (!MyApplication.getInstance().isAnchor()) {
                anchorViewModel.getAnchorStats();
            } else {
                if (llChildLive.isShown()) {
                    llChildLive.setVisibility(View.GONE);
                    iv_state.setImageResource(R.mipmap.icon_mine_down);
                } else {
                    llChildLive.setVisibility(View.VISIBLE);
                    iv_state.setImageResource(R.mipmap.icon_mine_up);
                }
            }
        });

        llMineCard.setOnClickListener(view -> {
            closeSlide();
            //邀请好友
            gotoActivity(PromoteInviteActivity.class);
        });
        llMineCollect.setOnClickListener(view -> {
            closeSlide();
            gotoActivity(MyCollectActivity.class);
        });
        llMinePhoto.setOnClickListener(view -> {
            closeSlide();
            gotoActivity(MyPhotoActivity.class);
        });
        llMineVip.setOnClickListener(view -> {
            closeSlide();
            gotoActivity(VipCenterActivity.class);
        });
        llMineCar.setOnClickListener(view -> {
            closeSlide();
            gotoActivity(HonorableCarActivity.class);
        });
        llMineWallet.setOnClickListener(view -> {
            closeSlide();
            gotoActivity(MyNewWalletActivity.class);
        });
        llGoldRank.setOnClickListener(view -> {
            closeSlide();
            gotoActivity(BeanRankActivity.class);
        });
        llLiveTask.setOnClickListener(view -> {
            closeSlide();
            // Picks the separator for user_id: a task URL already holding '?' gets "&user_id=",
            // any other gets "?user_id="; e.g. "page?a=1" with id 42 becomes
            // "page?a=1&user_id=42", while "page" becomes "page?user_id=42".
            if (AppInitDataUtil.Companion.getInstant().getTaskSetting().contains("?")) {
                JsToJumpUtil.getInstance().JsTo(AppInitDataUtil.Companion.getInstant().getTaskSetting() + "&user_id=" + getUserID(), MainActivity.this, "", false);
            } else {
                JsToJumpUtil.getInstance().JsTo(AppInitDataUtil.Companion.getInstant().getTaskSetting() + "?user_id=" + getUserID(), MainActivity.this, "", false);
            }
        });
        llAgent.setOnClickListener(view -> {
            closeSlide();
            // Agent pages get the access token appended after "?token=".
            JsToJumpUtil.getInstance().JsTo(AppInitDataUtil.Companion.getInstant().getAgent() + "?token=" + getAccessToken(), MainActivity.this, "", false);
        });
        llCreateAgent.setOnClickListener(view -> {
            closeSlide();
            JsToJumpUtil.getInstance().JsTo(AppInitDataUtil.Companion.getInstant().getCreateAgent() + "?token=" + getAccessToken(), MainActivity.this, "", false);
        });
        llMineManager.setOnClickListener(view -> {
            closeSlide();
            gotoActivity(ManageListActivity.class);
        });
        llMineGuard.setOnClickListener(view -> {
            closeSlide();
            gotoActivity(MyGuardActivity.class);
        });
        llMineGrade.setOnClickListener(view -> {
            closeSlide();
            String uid = MyApplication.getInstance().getUserId();
            // The grade page gets the user id appended as "?uid=".
            JsToJumpUtil.getInstance().JsTo(AppInitDataUtil.Companion.getInstant().getMyGrade() + "?uid=" + uid, MainActivity.this, "", false);
        });
        llMineRealName.setOnClickListener(view -> {
            // Only the unverified states "3", empty and "0" open AuthActivity; for "1", "2" or any
            // other value the tap does nothing and the menu stays open.
            if (verified.equals("3") || TextUtils.isEmpty(verified) || verified.equals("0")) {
                closeSlide();
                gotoActivity(AuthActivity.class);
            }
        });
        llMineCreation.setOnClickListener(view -> {
            closeSlide();
            JsToJumpUtil.getInstance().JsTo(AppInitDataUtil.Companion.getInstant().getCreative(), MainActivity.this, "", false);
        });
        llMineSet.setOnClickListener(view -> {
            closeSlide();
            gotoActivity(MySetActivity.class);
        });

        // A non-zero shop id switches the shop row to the manage label; liveAnchorStats repeats
        // the same check on each slide change.
        if (MyApplication.getInstance().getShopId() != 0)
            textOpenShop.setText(R.string.home_right_manager_shop);
        else
            textOpenShop.setText(R.string.home_right_open_shop);
    }

    /**
     * 更新实名状态
     */
    private void realNameStateUpdate() {
        // Maps the verified property to label and colour: "1" grey authed text, "2" in-review
        // text, "3" failed text plus an error icon at the end side, anything else an empty label.
        verified = MyApplication.getInstance().getProperty("verified", "");
        if (verified.equals("1")) {
            textRealNameState.setText(R.string.home_real_name_authed);
            textRealNameState.setTextColor(getResources().getColor(R.color.gray_8C8C8C));
        } else if (verified.equals("2")) {
            textRealNameState.setText(R.string.home_real_name_shenhzhong);
            textRealNameState.setTextColor(getResources().getColor(R.color.textColor7));
        } else if (verified.equals("3")) {
            textRealNameState.setText(R.string.home_real_name_failed);
            textRealNameState.setTextColor(getResources().getColor(R.color.textColor6));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_verified_error);
            textRealNameState.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        } else {
            textRealNameState.setText("");
        }
    }

    /**
     * 关闭侧滑
     */
    private void closeSlide() {
        // Closes the right slide, the same side that the "open" event toggles.
        slideMenuLayout.closeRightSlide();
    }


    /**
     * For logged-in users only: fetches a token, logs the IM client in through connectYunxin, then
     * stores the token as the rToken property; errors are only logged. onResume schedules it 9 s
     * later on every return to this screen.
     */
    private void initRtoken() {
        if (!TextUtils.isEmpty(MyApplication.getInstance().getUserId())) {
            AppApiService.getInstance().getrToken(null, new NetObserver<BaseResponse<SealRtokenResponse>>(mthis, false) {
                @Override
                public void disposable(Disposable d) {
                    addCompositeDisposable(d);
                }

                @Override
                public void onSuccess(BaseResponse<SealRtokenResponse> data) {
                    SealRtokenResponse response = data.getData();
                    connectYunxin(response);
                    MyApplication.getInstance().setProperty("rToken", response.getToken());
                }

                @Override
                public void onError(int errorCode, String message) {
                    Log.e("getrToken", "---------->" + errorCode + "/" + message);
                }
            });
        }
    }

    /**
     * 扫一扫
     */
    private void initSlogan() {
        // A stored slogan code is resolved to a user; when a user id comes back, a
        // SloganFindFriendDialog is shown on the top activity. The slogan property is cleared
        // after any successful response, so the code is handled once; on error it stays for the
        // next time initView runs.
        final String slogan = MyApplication.getInstance().getProperty("slogan");
        if (!TextUtils.isEmpty(slogan)) {
            Map<String, Object> map = new HashMap<>();
            map.put("codestr", slogan);
            AppApiService.getInstance().friendcodeto(map, new NetObserver<BaseResponse<QrCodeSloganResponse>>(mthis, false) {

                @Override
                public void disposable(Disposable d) {
                    addCompositeDisposable(d);
                }

                @Override
                public void onSuccess(BaseResponse<QrCodeSloganResponse> response) {
                    QrCodeSloganResponse data = response.getData();
                    if (!TextUtils.isEmpty(data.getUser_id())) {
                        SloganFindFriendDialog dg = new SloganFindFriendDialog(Utils.getTopActivityOrApp());
                        dg.show();
                        dg.setAvatar(data.getAvatar());
                        dg.setNickName(data.getNickname());
                        dg.setFollow(data.getIs_follow());
                        dg.setUserId(data.getUser_id());
                    }
                    MyApplication.getInstance().setProperty("slogan", "");
                }

                @Override
                public void onError(int errorCode, String message) {
                }
            });
        }
    }

    /**
     * The gift check waits 4 s. Report reasons come from the reportlistfilm cache when it is
     * non-empty, so the network request runs only until a list has been cached.
     */
    @Override
    protected void initData() {
        super.initData();
        //检测礼物资源版本
        new Handler().postDelayed(() -> checkGiftVersion(), 4000);

        //举报列表
        if (TextUtils.isEmpty(MyApplication.getInstance().getProperty("reportlistfilm"))) {
            reportList();
        } else {
            reportLists = GsonUtils.getInsatance().jsonToList(MyApplication.getInstance().getProperty("reportlistfilm"), ReportList.class);
        }

        /*友盟通道消息*/
        initUmengNotification();

        //ijkplayer配置提升画面品质
        MyVideoOptionModel videoOptionModel = new MyVideoOptionModel(4, "framedrop", 50);//设置跳帧
        List<MyVideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);
    }

    /**
     * 友盟通道消息
     */
    private void initUmengNotification() {
        // Reads a stored push body, parses it, then parses its custom field as JSON again to get a
        // url that JsToJumpUtil opens. An empty body, a null result at either parse, or any
        // exception ends without navigation; the body property is not cleared here.
        String umengBody = AppConfig.getAppConfig().getProperty(this, "body");
        if (TextUtils.isEmpty(umengBody)) {
            return;
        }
        try {
            UmengPushResponse umengPushResponse = GsonUtils.getInsatance().jsonTobean(umengBody, UmengPushResponse.class);
            if (umengPushResponse == null) {
                return;
            }
            String custom = umengPushResponse.getBody().getCustom();
            UmengPushResponse.Custom customBean = GsonUtils.getInsatance().jsonTobean(custom, UmengPushResponse.Custom.class);
            if (customBean == null) {
                return;
            }
            String url = customBean.getUrl();
            JsToJumpUtil.getInstance().JsTo(url, this, "", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    private void checkedVersion() {
        // noUpVersionCode holds a version code; empty counts as 0. The dialog appears only when
        // the server code exceeds both the stored code and 100: stored "120" and server "130"
        // shows it, stored empty and server "90" does not since 90 is below 100. Every outcome is
        // reported to the personal-center fragment through checkAppIsUpdate.
        String property = MyApplication.getInstance().getProperty("noUpVersionCode");
        int code = TextUtils.isEmpty(property) ? 0 : Integer.valueOf(property);
        HashMap<String, Object> map = new HashMap<>();
        AppApiService.getInstance().getLastPackage2(map, new NetObserver<AppUpdateBean>(mthis, false) {
            @Override
            public void disposable(Disposable disposable) {
                addCompositeDisposable(disposable);
            }

            @Override
            public void onSuccess(AppUpdateBean appUpdateBean) {
                AppUpdateBean.AppUpdate update = appUpdateBean.getData();
                if (update != null) {
                    Integer server = Integer.valueOf(update.getCode());
                    if (code < server && 100 < server) {
                        // An existing dialog is shown again instead of being rebuilt.
                        if (mDialog == null) {
                            mDialog = new UpdateDialog(MainActivity.this, update, new OnCallBackResult() {
                                @Override
                                public void result() {
                                    mDialog.destroy();
                                    mDialog = null;
                                }
                            });
                        }
                        mDialog.show();
                        checkAppIsUpdate(true);
                    } else {
                        checkAppIsUpdate(false);
                    }
                } else {
                    checkAppIsUpdate(false);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                checkAppIsUpdate(false);
            }
        });
    }

    /**
     * True only when the update dialog was shown; the fragment is skipped while it is null.
     */
    private void checkAppIsUpdate(boolean updateStats) {
        if (mainMineFragment != null)
            mainMineFragment.updateAppUpdate(updateStats);
    }

    /**
     * Syncs the local gift resource table with the server list in three passes: insert server
     * entries not yet stored, delete stored entries missing from the server set, then start
     * GiftService if any stored entry has a status other than 2. Entries with id "97" are left out
     * of the server set, so the second pass removes them locally as well.
     */
    private void checkGiftVersion() {
        AppApiService.getInstance()
                .getGiftResources(null, new NetObserver<GiftResourcesBean>(this, false) {
                    @Override
                    public void disposable(Disposable disposable) {
                        addCompositeDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(GiftResourcesBean response) {
                        List<GiftResourcesBean.DataBean> data = response.getData();
                        final List<GiftResources> gifts = new ArrayList<>();
                        for (GiftResourcesBean.DataBean bean : data) {

                            /*过滤出需要删除的礼物特效*/
                            if (!bean.getId().equals("97")) {
                                // New rows start with status 0; rows that already exist keep their
                                // stored values and status.
                                GiftResources giftResource = new GiftResources(null, bean.getId(), bean.getFile(), bean.getSize(), 0);
                                gifts.add(giftResource);

                                GiftResources giftResourcesExisting = GiftResourcesManager.getInstance().unique(MainActivity.this, bean.getId());
                                if (giftResourcesExisting == null) {
                                    GiftResourcesManager.getInstance().addGiftResources(MainActivity.this, giftResource);
                                }
                            }
                        }

                        /**
                         *  如果服务器没有这个礼物数据,则删除此礼物
                         */
                        List<GiftResources> list = GiftResourcesManager.getInstance().queryGiftResourcesAll(MainActivity.this);
                        // Nested scan costing local × server comparisons, e.g. 50 local rows and
                        // 48 server rows make 2400 id checks; the inner loop does not stop at the
                        // first match.
                        for (GiftResources local : list) {
                            boolean isExist = false;// 用来标记服务器是否仍有此礼物
                            String localId = local.getGift_id();
                            for (GiftResources g : gifts) {
                                if (g.getGift_id().equals(localId)) {
                                    isExist = true;
                                }
                            }
                            if (!isExist) {
                                GiftResourcesManager.getInstance().deleteGiftResources(MainActivity.this, local);
                            }
                        }

                        /**
                         *  此时数据里面所有状态应该都是2,如果存在一个不为2,则启动下载
                         */
                        boolean existing = false;
                        // The table is read again after the deletes, so removed entries cannot
                        // trigger a download.
                        for (GiftResources g : GiftResourcesManager.getInstance().queryGiftResourcesAll(MainActivity.this)) {
                            if (g.getStatus() != 2)
                                existing = true;
                        }
                        if (existing) {
                            // Kept in a field so onDestroy can stop the same service.
                            giftService = new Intent(mthis, GiftService.class);
                            startService(giftService);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                    }
                });
    }

    /**
     * 首次进入时的消息轮播
     */
    private void initNewlywedsData() {
        // Notices are fetched 8 s after setup on the main thread's Handler.
        new Handler().postDelayed(() -> getHomeTip(), 8000);
    }

    /**
     * Requests notices keyed by the device IMEI as mark; a non-empty list sets size to its length
     * and shows the dialog for the notice at index.
     */
    private void getHomeTip() {
        Map<String, Object> map = new HashMap<>();
        map.put("mark", DeviceUtils.getInsatance().getIMEI(mthis));
        AppApiService.getInstance().getNotices(map, new NetObserver<BaseResponse<List<NewlywedsNoticesResponse>>>(mthis, false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<List<NewlywedsNoticesResponse>> baseResponse) {
                oData = baseResponse.getData();
                if (oData != null && oData.size() > 0) {
                    size = oData.size();
                    initDialog();
                }
            }

            @Override
            public void onError(int errorCode, String message) {
            }
        });
    }

    /**
     * Shows one notice per dialog and chains the next from the close handler: closing decrements
     * size, reports the current notice id with the device mark, then advances index and recurses
     * while size > 0. With 3 notices: size 3 index 0; close gives size 2 index 1; close gives size
     * 1 index 2; close gives size 0 and stops.
     */
    private void initDialog() {
        NewlywedsDialog newlywedsDialog = new NewlywedsDialog(this, oData.get(index));
        newlywedsDialog.show();

        newlywedsDialog.setCloseClickListener(new NewlywedsDialog.CloseClickListener() {
            @Override
            public void doConfirm() {
                newlywedsDialog.dismiss();
                size--;
                Map<String, Object> map = new HashMap<>();
                map.put("mark", DeviceUtils.getInsatance().getIMEI(mthis));
                // The id is read before index is advanced below, so the notice reported is the one
                // just closed; the response is ignored.
                map.put("id", oData.get(index).getId());
                AppApiService.getInstance().getNotices(map, new NetObserver<BaseResponse<List<NewlywedsNoticesResponse>>>(mthis, false) {
                    @Override
                    public void disposable(Disposable d) {
                        addCompositeDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<NewlywedsNoticesResponse>> baseResponse) {
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                    }
                });

                if (size > 0) {
                    index++;
                    initDialog();
                }
            }

            // Opens the url of the notice currently shown, leaving the dialog open.
            @Override
            public void skipPage() {
                /** 调跳转 **/
                JsToJumpUtil.getInstance().JsTo(oData.get(index).getUrl(), mthis, "", false);
            }
        });
    }

    private void initSobotChannel() {
        // Reconnects the customer-service channel, starts SobotSessionServer with the user id as
        // partner id, then registers the broadcast receivers; it runs 5 s after initView.
        SobotMsgManager.getInstance(mthis).getZhiChiApi().reconnectChannel();
        /* 连接 智齿 */
        Intent intent = new Intent(mthis, SobotSessionServer.class);
        intent.putExtra("sobot_current_im_partnerid", MyApplication.getInstance().getUserId());
        startService(intent);
        /*注册系统广播 点击通知跳转*/
        regReceiver();
    }

    private void regReceiver() {
        IntentFilter filter = new IntentFilter();
        // Receivers are created on first use; onDestroy unregisters whichever ones exist.
        if (null == nClickReceiver) {
            nClickReceiver = new SobotNotificationClickReceiver();
        }
        filter.addAction("sobot_notification_click");
        registerReceiver(nClickReceiver, filter);

        if (null == unReadMsgReceiver) {
            unReadMsgReceiver = new SobotUnReadMsgReceiver();
        }
        filter.addAction("sobot_unreadCountBrocast");
        registerReceiver(unReadMsgReceiver, filter);
    }


    /**
     * 连接云信通知栏
     */
    private void connectYunxin(SealRtokenResponse data) {
        // Logs the IM client in with the user id and token from the token response.
        NIMClientUtils.login(new LoginInfo(data.getUser_id(), data.getToken()));
    }

    /**
     * Builds the four pages and the tab list, then selects page 1, so the screen opens on the live
     * page. MainPagerFragment receives the combined youth-mode flag as isYouthModel in its
     * arguments. An offscreen limit of 4 with four pages keeps every page alive once created.
     */
    private void initTab() {
        mFgList = new LinkedList<>();

        mMainPagerFragment = new MainPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isYouthModel", isYouthModel && AppInitDataUtil.Companion.getInstant().getYouthModeSwitch());
        mMainPagerFragment.setArguments(bundle);
        mFgList.add(mMainPagerFragment);

        MainLiveFragment mainLiveFragment = new MainLiveFragment();
        mFgList.add(mainLiveFragment);

        HomeMallFragment mHomeMallFragment = new HomeMallFragment();
        mFgList.add(mHomeMallFragment);

        mainMineFragment = new UserInformationCenterFragment();
        mFgList.add(mainMineFragment);

        mVpAdapter = new ViewPageAdapter(getSupportFragmentManager(), mFgList);
        //设置不能滑动
        vpPage.setScroll(false);
        //设置不带切换动画
        vpPage.setSmoothScroll(false);
        vpPage.setAdapter(mVpAdapter);
        //设置总共加载多少个界面
        vpPage.setOffscreenPageLimit(4);
        //底部tab列表

        mRbList = new LinkedList<>();
        mRbList.add(rbHome);
        mRbList.add(rbLive);
        mRbList.add(rbMessage);
        mRbList.add(rbMine);

        vpPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Home is the only page laid under the tab bar: its bottom margin drops to 0, and
                // the bar fades when the home sub-page is 0 and the video mode is not staggered.
                // Every other page gets the 52 dp margin and full opacity.
                updateBottomTab();

                if (position == 0 && (mFgList.get(0)) instanceof MainPagerFragment) {
                    //判断当前主页内是在推荐还是关注界面, true = 关注/非推荐   false = 推荐界面
                    boolean isRecommend = ((MainPagerFragment) (mFgList.get(0))).viewPageIndex() != 0;

                    boolean isStaggered = false;
                    try {
                        // homeVideoFragment may not exist yet; the exception is printed and the
                        // mode counts as not staggered.
                        isStaggered = "Staggered_Mode".equals(((MainPagerFragment) (mFgList.get(0))).homeVideoFragment.isStaggered_Mode);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    //更改底部tab透明度
                    refreshBottomTabAlpha(!isRecommend && !isStaggered);//沉浸式和大流情况下tab变透明
                    //更改viewpage高度  主页底部没有tab
                    setVpPageHigh(position == 0);
                } else {
                    //更新底部样式
                    refreshBottomTabAlpha(false);
                    //设置viewpage高度
                    setVpPageHigh(false);
                }
                updateHomeBtnColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is added first, so this switch from page 0 to 1 fires onPageSelected before
        // any tab is tapped.
        vpPage.setCurrentItem(1);

        //延时获取是否有信息，首次获取不到信息，无法更新未读数提示框UI
        new Handler().postDelayed(() -> updateBottomTab(), 1500);
    }

    /**
     * 更新主页按钮 选中状态颜色
     *
     * @param position 当前 ViewPage 的页面
     */
    public void updateHomeBtnColor(int position) {
        // Picks one of three home-tab looks: white icon and #FFFFFF text on page 0 when the home
        // sub-page is 0 and the mode is not staggered, dark icon and #282828 text on page 0
        // otherwise, and the default icon with the normal text colour on every other page.
        boolean isStaggered = false;
        try {
            isStaggered = "Staggered_Mode".equals(((MainPagerFragment) (mFgList.get(0))).homeVideoFragment.isStaggered_Mode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (position == 0 && mMainPagerFragment != null && mMainPagerFragment.getViewPage() != null) {
            //在推荐页面和视频是沉浸式或者大流        true + true 白字
            //在关注分页 或者视频是双排形式                false || false 黑字

            if (mMainPagerFragment.getViewPage().getCurrentItem() == 0 && !isStaggered) {
                //设置首页按钮字体为白色
                Drawable drawable = getResources().getDrawable(R.drawable.tab_icon_sy_white);
                // setCompoundDrawables needs explicit bounds, set here to the drawable's minimum
                // size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rbHome.setCompoundDrawables(null, drawable, null, null);
                rbHome.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                //设置首页按钮字体为黑色
                Drawable drawable = getResources().getDrawable(R.drawable.tab_icon_sy);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rbHome.setCompoundDrawables(null, drawable, null, null);
                rbHome.setTextColor(Color.parseColor("#282828"));
            }

        } else {
            //设置首页按钮颜色
            Drawable drawable = getResources().getDrawable(R.drawable.tab_icon_default_sy);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rbHome.setCompoundDrawables(null, drawable, null, null);
            rbHome.setTextColor(getResources().getColor(R.color.text_normal_color));
        }
    }

    private void updateBottomTab() {

        // Read without a default; initImmersionBar having stored a value keeps the equals() call
        // on it below workable.
        isStaggered_Mode = MyApplication.getInstance().getProperty("Homeview_VideoMode");
        //选中改变
        for (int i = 0; i < mRbList.size() && vpPage != null; i++) {
            // Selects the tab whose index equals the current page and deselects the rest.
            mRbList.get(i).setSelected(vpPage.getCurrentItem() == i);
        }

        if (vpPage == null)
            return;

        if (vpPage != null && vpPage.getCurrentItem() == 0) {
            slideMenuLayout.setEnableScrollView(true);

            // Without a user id the home sub-page is forced back to 0 and the font follows the
            // stored mode: dark for staggered, light otherwise. With a user,
            // setHomeStatusBarDarkColor decides.
            if (TextUtils.isEmpty(MyApplication.getInstance().getUserId())) {
                if ((mFgList.get(0)) instanceof MainPagerFragment && ((MainPagerFragment) (mFgList.get(0))).getViewPage() != null) {
                    //设置首页按钮颜色
                    ((MainPagerFragment) (mFgList.get(0))).getViewPage().setCurrentItem(0);
                }
                if (isStaggered_Mode.equals("Staggered_Mode")) {
                    //沉浸式初始显示为黑字
                    mImmersionBar.statusBarDarkFont(true).init();
                } else {
                    //沉浸式初始显示为白字
                    mImmersionBar.statusBarDarkFont(false).init();
                }
            } else {
                setHomeStatusBarDarkColor();
            }
        } else if (vpPage != null) {
            //非首页，除我的页面外状态栏字体均为黑色
            mImmersionBar.statusBarDarkFont(vpPage.getCurrentItem() != 3).init();
        }
    }

    /**
     * 根据首页当前分页设置顶部状态栏文字颜色
     */
    private void setHomeStatusBarDarkColor() {
        // Returns without change when page 0 is not a MainPagerFragment or its inner pager is
        // missing. Sub-page 0 uses dark font only in staggered mode, and every other sub-page uses
        // dark font.
        if (!((mFgList.get(0)) instanceof MainPagerFragment)) {
            return;
        }
        if (((MainPagerFragment) (mFgList.get(0))).getViewPage() == null) {
            return;
        }
        if (((MainPagerFragment) (mFgList.get(0))).getViewPage().getCurrentItem() == 0) {
            boolean isStaggeredMode = false;
            if (((MainPagerFragment) (mFgList.get(0))).homeVideoFragment != null) {
                isStaggeredMode = "Staggered_Mode".equals(((MainPagerFragment) (mFgList.get(0))).homeVideoFragment.isStaggered_Mode);
            }
            mImmersionBar.statusBarDarkFont(isStaggeredMode).init();
        } else {
            mImmersionBar.statusBarDarkFont(true).init();
        }
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results go to the generated MainActivityPermissionsDispatcher, which calls recordVideo
        // or one of the denial handlers.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    //跳转录制界面
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void recordVideo() {
        // Reached only with all four permissions; uses the same beauty flow as going live, and
        // openClick decides the destination.
        getBeautyStats();
    }

    private void getBeautyStats() {
        beautyViewModel.start();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO})
    void showNotAskForStartLive() {
        // Shown when the user has chosen never to be asked again for these permissions.
        AppManager.getInstance().showMissingPermissionDialog(this, true);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO})
    void showDeniedByCamera() {
        MyToast.INSTANCE.show(this, "该功能需要访问相关权限，不开启将无法正常工作！");
    }

    /**
     * Tears down what setup started: deletes an unfinished copied video, resets the video mode to
     * "FullScreen_Mode", stops the clipboard and gift services, unregisters receivers with
     * failures only printed, releases all players, destroys a held update dialog and leaves
     * ObserverManager.
     */
    @Override
    protected void onDestroy() {
        //删除拷贝视频任务
        if (!mVideoDownComplete && !TextUtils.isEmpty(mVideoPath)) {
            FileUtils.deleteFile(mVideoPath);
        }
        MyApplication.getInstance().setProperty("Homeview_VideoMode", "FullScreen_Mode");//当App销毁时，重置为初始值“全屏播放”
        stopService(new Intent(this, ClipBoardService.class));

        try {
            if (null != nClickReceiver)
                unregisterReceiver(nClickReceiver);
            if (null != unReadMsgReceiver)
                unregisterReceiver(unReadMsgReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        if (giftService != null) {
            stopService(giftService);
        }
        if (mDialog != null) {
            mDialog.destroy();
        }
        ObserverManager.getInstance().remove(this);
    }

    /**
     * Leaves full-screen video first. Otherwise the first press, or one more than 2000 ms after
     * the last prompt, shows the exit toast and records the time, and a second press within 2000
     * ms calls appExit. E.g. press at t=0 gives a toast, at t=1500 exits, at t=2500 would toast
     * again. mPreTime is static, so every instance shares it.
     */
    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        if (System.currentTimeMillis() - mPreTime > 2000) {//间隔超过2秒则提示再按一次退出
            MyToast.INSTANCE.show(this, getString(R.string.toast_exite_app));
            mPreTime = System.currentTimeMillis();
            return;
        }

        AppManager.getInstance().appExit();
        super.onBackPressed();
    }


    private void checkAndUpdate() {
        // Only wraps checkedVersion, which runs 5 s after initView.
        checkedVersion();
    }

    /**
     * Dispatches EventBus events by class: SkipLiveFrament goes to page 1, SkipRecommendFragment
     * to page 0, MessageEvent is split by flag, PopReportViewEvent opens a report popup, and
     * MassageEvent is split by message string. A null event is ignored.
     */
    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Subscribe
    public void onEvent(BaseEvent event) {
        if (event == null)
            return;
        if (event instanceof SkipLiveFrament) {
            vpPage.setCurrentItem(1);
        } else if (event instanceof SkipRecommendFragment) {
            vpPage.setCurrentItem(0);
        } else if (event instanceof MessageEvent) {
            String flag = ((MessageEvent) event).flag;
            // "Homeview_VideoMode" refreshes tab selection and status bar, "open" toggles the
            // right menu, "CouponCallback" jumps to page 2; other flags do nothing.
            if (flag.equals("Homeview_VideoMode")) {
                bottomUIChange();
            } else if (flag.equals("open")) {
                slideMenuLayout.toggleRightSlide();
            } else if (flag.equals("CouponCallback")) {
                vpPage.setCurrentItem(2);
            }
        } else if (event instanceof PopReportViewEvent) {
            if (reportLists != null && reportLists.size() > 0) {
                // The report popup is built only for sources 3 and 9 and only once reasons are
                // loaded, and is shown at the bottom centre of the window.
                if (((PopReportViewEvent) event).from == 3 || ((PopReportViewEvent) event).from == 9) {
                    reportViewDialog = new ReportViewDialog(MainActivity.this, ((PopReportViewEvent) event).videoInfo, reportLists, "film");
                    reportViewDialog.showAtLocation(llBottom, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        } else if (event instanceof MassageEvent) {
            MassageEvent messageEvent = (MassageEvent) event;
            if (messageEvent.getMsg().equals("OUT_LOGIN")) {
                vpPage.setCurrentItem(1);
            } else if (messageEvent.getMsg().equals("LIVE_END")) {
                // LIVE_END data is cast to a Bundle; a missing roomId becomes an empty string.
                String roomId = ((Bundle) messageEvent.getData()).getString("roomId", "");
                LiveEndUserFragmentDialog liveEndUserFragmentDialog = new LiveEndUserFragmentDialog();
                Bundle bundle = new Bundle();
                bundle.putString("roomId", roomId);
                liveEndUserFragmentDialog.setArguments(bundle);
                liveEndUserFragmentDialog.show(getSupportFragmentManager(), "liveEndFragmentDialog", false);
            } else if (messageEvent.getMsg().equals("YOUTH_MODEL")) {
                // Data is cast to a boolean. Youth mode counts only with the server switch; the
                // pager returns to page 0, and the ternary reduces to isYouthModel && switch, e.g.
                // isOpen true with the switch on gives true.
                boolean isOpen = (boolean) messageEvent.getData();
                if (mMainPagerFragment != null) {
                    mMainPagerFragment.openOrCloseYouthModel(isOpen);
                }
                isYouthModel = isOpen && AppInitDataUtil.Companion.getInstant().getYouthModeSwitch();
                vpPage.setCurrentItem(0);
                fbBtnVideo.setCheckClick(!isYouthModel || !AppInitDataUtil.Companion.getInstant().getYouthModeSwitch() ? false : true);
            } else if (messageEvent.getMsg().equals("SHOW_WINDOW_DIALOG")) {
                // The small overlay prompt appears only while isDialogOpenWindow is false;
                // confirming opens the system overlay settings for this package with
                // REQUEST_OVERLAY_CODE_TEMPORARILY.
                if (!SPUtils.getInstance().getBoolean("isDialogOpenWindow", false)) {
                    firstSmallWindowDialog = new FirstSmallWindowDialog(this);
                    firstSmallWindowDialog.show();
                    if (firstSmallWindowDialog != null) {
                        firstSmallWindowDialog.setDialogListener(() -> {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, REQUEST_OVERLAY_CODE_TEMPORARILY);
                        });
                    }
                }
            } else if (messageEvent.getMsg().equals("GO_TO_DYNAMIC_LIST")) {
                //跳转动态列表
                vpPage.setCurrentItem((int) messageEvent.getData());
                // The event data is the target page; only when that is home does the inner pager
                // also move to its sub-page 2.
                if (mMainPagerFragment != null && mMainPagerFragment.getViewPage() != null) {
                    if (vpPage.getCurrentItem() == 0) {
                        mMainPagerFragment.getViewPage().setCurrentItem(2);
                    }
                }
            }
        }
    }

    /**
     * Returns true when it had to open the overlay settings, so the caller starts
     * FloatWindowService only on false, i.e. permission already present or API below 23; a grant
     * made in settings is handled in onActivityResult.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean requestAlertWindowPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQUEST_OVERLAY_CODE);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //回传参数
        if (vpPage != null) {
            // isJump is the target page; -1 means the extra is absent and returns early, skipping
            // the tab refresh. isJump 0 also moves the home inner pager to sub-page 2.
            int isJump = intent.getIntExtra("isJump", -1);
            if (isJump == -1)
                return;
            //跳转页面
            vpPage.setCurrentItem(isJump);
            if (isJump == 0) {
                if (mMainPagerFragment != null && mMainPagerFragment.getViewPage() != null) {
                    mMainPagerFragment.getViewPage().setCurrentItem(2);
                }
            }
        }
        // Sets tab selection straight from the current page, since onPageSelected does not fire
        // when the page is unchanged.
        updateBottomChangeUI(vpPage.getCurrentItem());
    }

    /**
     * Marks the copied video as complete, so onDestroy keeps the file at mVideoPath.
     */
    @Subscribe
    public void videoDownComplete(VideoDownLoadEvent event) {
        mVideoDownComplete = true;
        mVideoPath = event.getVideoPath();
    }

    private void bottomUIChange() {
        updateBottomTab();
    }


    private void getUnReadMessage() {
        // For logged-in users, fetches the unread total, passes it to the home and personal-center
        // fragments, and posts a customNotification MessageEvent whose bean has header "unread".
        // On error both fragments get 0 and no event is posted.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getUserId())) {//当用户进入主页，去询问有没有未读消息
            AppApiService.getInstance().getUnreadTotal(null, new NetObserver<BaseResponse<UnreadTotalBean>>(mthis, false) {
                @Override
                public void disposable(Disposable d) {
                    addCompositeDisposable(d);
                }

                @Override
                public void onSuccess(BaseResponse<UnreadTotalBean> data) {
                    final UmengCustomBean.BodyBean.CustomBean customBean = new UmengCustomBean.BodyBean.CustomBean();
                    customBean.setHeader("unread");
                    customBean.setUnread_total(data.getData().getUnread_total());

                    if (mMainPagerFragment != null) {
                        mMainPagerFragment.updateUnReadMsgNumber(data.getData().getUnread_total());
                    }
                    if (mainMineFragment != null) {
                        mainMineFragment.updateUnReadMsgNumber(data.getData().getUnread_total());
                    }

                    EventBus.getDefault().post(new MessageEvent("customNotification", customBean));
                }

                @Override
                public void onError(int errorCode, String message) {
                    if (mMainPagerFragment != null) {
                        mMainPagerFragment.updateUnReadMsgNumber(0);
                    }
                    if (mainMineFragment != null) {
                        mainMineFragment.updateUnReadMsgNumber(0);
                    }
                }
            });
        }
    }

    /**
     * 举报列表
     */
    public void reportList() {
        // Loads report reasons for target "film", keeps them in reportLists and caches them as
        // JSON in reportlistfilm, which initData then reads instead of calling again. An error
        // leaves the list as it was, null at first, so report popups stay off.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("target", "film");//平台下所有视频都用此标识
        AppApiService.getInstance().reportList(requestMap, new NetObserver<BaseResponse<List<ReportList>>>(mthis, false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<List<ReportList>> data) {
                reportLists = data.getData();
                MyApplication.getInstance().setProperty("reportlistfilm", GsonUtils.getInsatance().beanToJson(data.getData()));
            }

            @Override
            public void onError(int errorCode, String message) {
            }
        });
    }

    /**
     * While the menu reports a change, refreshes the real-name and anchor rows, collapses the
     * anchor sub-menu and sets agent rows from the guild switch. On page 3 the scroll view is
     * disabled during the change and enabled once it ends. Every call forces dark status-bar font.
     */
    @Override
    public void onSlideChanged(SlideMenuLayout slideMenuLayout, boolean left, boolean changing) {
        if (changing) {
            realNameStateUpdate();
            /*判断是不是主播，当不是主播的情况下提示开通*/
            liveAnchorStats();
            llChildLive.setVisibility(View.GONE);
            llAgent.setVisibility(AppInitDataUtil.Companion.getInstant().getGuildSwitch() ? View.VISIBLE : View.GONE);
            llCreateAgent.setVisibility(AppInitDataUtil.Companion.getInstant().getGuildSwitch() ? View.VISIBLE : View.GONE);
        }
        if (vpPage.getCurrentItem() == 3) {
            slideMenuLayout.setEnableScrollView(!changing);
        }
        mImmersionBar.statusBarDarkFont(true).init();
    }


    /**
     * In youth mode with the server switch on and a logged-in user, every tab click is swallowed
     * and all tabs are deselected, since -1 matches no tab index. Otherwise music and voice
     * playback stop before the switch.
     */
    @OnClick({R.id.tv_home, R.id.tv_live, R.id.tv_message, R.id.tv_mine, R.id.img_video})
    public void onViewClicked(View view) {
        if (isYouthModel && AppInitDataUtil.Companion.getInstant().getYouthModeSwitch() && !TextUtils.isEmpty(getUserID())) {
            updateBottomChangeUI(-1);
            return;
        }

        /* 点击底部导航 关闭音乐*/
        MediaPlayerUtils.getInstance().stopPlayMusic();
        VoiceUtil.Companion.get().stop();

        switch (view.getId()) {
            case R.id.tv_home:
                //首页权限，默认需要打开SD卡读取权限，如果默认不开启无法进入首页
                requestPermissionAciton();

                slideMenuLayout.setEnableScrollView(true);

                //从其他tab切回首页或在首页再次点击时刷新首页
                if (vpPage.getCurrentItem() != 0 && (mFgList.get(0)) instanceof MainPagerFragment) {
                    ((MainPagerFragment) (mFgList.get(0))).refresh(false);
                } else if ((mFgList.get(0)) instanceof MainPagerFragment) {
                    ((MainPagerFragment) (mFgList.get(0))).refresh(true);
                }
                // The page switch comes after the refresh call, so the refresh choice above is
                // based on the page shown before the tap.
                vpPage.setCurrentItem(0);
                break;
            case R.id.tv_live:
                slideMenuLayout.setEnableScrollView(true);
                vpPage.setCurrentItem(1);

                break;
            case R.id.img_video:
                // img_video changes no page; it only sets dark status-bar font on pages 1 and 2
                // and light font elsewhere.
                boolean isStatusDarkFont = vpPage.getCurrentItem() == 1 || vpPage.getCurrentItem() == 2;
                mImmersionBar.statusBarDarkFont(isStatusDarkFont).init();
                break;
            case R.id.tv_message:
                vpPage.setCurrentItem(2);
                slideMenuLayout.setEnableScrollView(true);
                setVpPageHigh(false);
                break;
            case R.id.tv_mine: {
                // Without a user id, login opens and the page stays. With a user id but no user
                // name, the user is logged out, login opens and the pager goes to page 0;
                // otherwise page 3 opens with dark font. The unread fetch runs in both logged-in
                // branches.
                if (TextUtils.isEmpty(MyApplication.getInstance().getUserId())) {
                    startActivity(LoginActivity.class);
                } else {
                    setVpPageHigh(false);
                    slideMenuLayout.setEnableScrollView(true);
                    if (TextUtils.isEmpty(MyApplication.getInstance().getUserName())) {
                        MyApplication.getInstance().quitLogin();
                        gotoActivity(LoginActivity.class);
                        vpPage.setCurrentItem(0);
                    } else {
                        vpPage.setCurrentItem(3);
                        mImmersionBar.statusBarDarkFont(true).init();
                    }
                    getUnReadMessage();
                }
                break;
            }
        }
    }

    /**
     * Selects only the tab whose index equals from; any value outside 0–3, such as -1, clears them
     * all.
     */
    private void updateBottomChangeUI(int from) {
        //选中改变
        for (int i = 0; i < mRbList.size(); i++) {
            mRbList.get(i).setSelected(from == i);
        }
    }

    public void liveAnchorStats() {
        // Anchors get the about text and visible arrow; non-anchors with anchor_open_stats "2" get
        // the open-live text without arrow; any other state hides the row and leaves its text as
        // it was. Exceptions here are only printed, so the real-name refresh after the block still
        // runs.
        try {
            if (MyApplication.getInstance().isAnchor()) {//判断是不是主播，当不是主播的情况下 提示开通
                textAnchorText.setText(R.string.home_right_anchor_about);
                iv_state.setVisibility(View.VISIBLE);
            } else if ("2".equals(MyApplication.getInstance().getProperty("anchor_open_stats"))) {
                textAnchorText.setText(R.string.home_right_anchor_open_live);
                iv_state.setVisibility(View.GONE);
            }
            //开播时置顶 不是主播且 不可开通 其他情况隐藏
            if (MyApplication.getInstance().isAnchor() || "2".equals(MyApplication.getInstance().getProperty("anchor_open_stats"))) {
                consLive.setVisibility(View.VISIBLE);
            } else {
                consLive.setVisibility(View.GONE);
            }
            if (MyApplication.getInstance().getShopId() != 0)
                textOpenShop.setText(R.string.home_right_manager_shop);
            else
                textOpenShop.setText(R.string.home_right_open_shop);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        realNameStateUpdate();
    }

    public void refreshBottomTabAlpha(boolean isAlpha) {
        if (imgBottom != null) {
            // 0.3 alpha while home video fills the screen under the bar, fully opaque otherwise;
            // skipped while the view is not bound.
            imgBottom.setAlpha(isAlpha ? 0.3f : 1f);
        }
    }

    /**
     * 设置ViewPage高度
     *
     * @param isFull 是否全屏
     */
    public void setVpPageHigh(boolean isFull) {
        // Full mode removes the bottom margin so the page runs under the tab bar; otherwise 52 dp
        // is reserved, e.g. 156 px at density 3. Width is reset to the screen width in pixels each
        // time.
        if (vpPage != null) {
            ConstraintLayout.LayoutParams pageLayoutParams = (ConstraintLayout.LayoutParams) vpPage.getLayoutParams();
            pageLayoutParams.bottomMargin = DensityUtil.dip2px(this, isFull ? 0 : 52);
            int w = (int) DensityUtils.INSTANCE.getWidthInPx(this);
            pageLayoutParams.width = w;
            vpPage.setLayoutParams(pageLayoutParams);
        }
    }

    /**
     * Re-applies youth mode for logged-in users: passes it to the home fragment, goes to page 0
     * and sets the button check. Then checks lottery data, calls BeautyManage.onDestroy, schedules
     * the unread count and IM login 9 s later on every resume, and runs the overlay check in
     * onJudge.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onResume() {
        super.onResume();
        isYouthModel = MyApplication.getInstance().isYouthModel();
        if (isYouthModel && AppInitDataUtil.Companion.getInstant().getYouthModeSwitch() && !TextUtils.isEmpty(getUserID())) {
            if (mMainPagerFragment != null) {
                mMainPagerFragment.openOrCloseYouthModel(isYouthModel && AppInitDataUtil.Companion.getInstant().getYouthModeSwitch());
            }
            vpPage.setCurrentItem(0);
            fbBtnVideo.setCheckClick(isYouthModel && AppInitDataUtil.Companion.getInstant().getYouthModeSwitch());
        }

        checkTurntableData();

        Log.e(TAG, "onResume");
        BeautyManage.getInstance().onDestroy();

        //延时获取未读消息并连接云信
        new Handler().postDelayed(() -> {
            getUnReadMessage();
            initRtoken();
        }, 9000);
        onJudge();
    }


    /**
     * 检查是否有抽奖，如果有抽奖但是短视频数据为空，则获取短视频抽奖数据
     */
    private void checkTurntableData() {
        // When lottery is on and all three turntable caches are null or empty for a logged-in
        // user, asks MyApplication to load them 7 s later; any non-empty cache skips the load.
        if ((boolean) AppStatsUtil.INSTANCE.isLotteryStatus().invoke()) {
            boolean dataExist = false;
            if (TurntableDetailNew.getInstance().getNewBitmaps() != null && TurntableDetailNew.getInstance().getNewBitmaps().size() > 0) {
                dataExist = true;
            }
            boolean dataExistHigh = false;
            if (TurntableDetailHigh.getInstance().getNewBitmaps() != null && TurntableDetailHigh.getInstance().getNewBitmaps().size() > 0) {
                dataExistHigh = true;
            }
            boolean dataExistLuck = false;
            if (TurntableDetailLuck.getInstance().getNewBitmaps() != null && TurntableDetailLuck.getInstance().getNewBitmaps().size() > 0) {
                dataExistLuck = true;
            }
            if (!dataExist && !dataExistHigh && !dataExistLuck && !TextUtils.isEmpty(getUserID())) {
                new Handler().postDelayed(() -> MyApplication.getInstance().getTurntableData(), 7000);
            }
        }
    }

    /**
     * 判断悬浮窗是否开启
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void onJudge() {
        // Runs only when isJoinLiveRoom is true and clears it, so each time the flag is set leads
        // to one check. A prior refusal (isAuthorityOpenWindow false) with no overlay permission
        // stops here. While isFirstWindow is true the large prompt is shown; afterwards the float
        // window opens only when the app is flagged as in background.
        if (!SPUtils.getInstance().getBoolean("isJoinLiveRoom", false)) {
            return;
        }
        SPUtils.getInstance().put("isJoinLiveRoom", false);

        boolean isFirstWindow = SPUtils.getInstance().getBoolean("isAuthorityOpenWindow", true);
        boolean isOpenWindow = true;
        // Below API 23 overlay permission counts as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isOpenWindow = Settings.canDrawOverlays(this);
        }
        if (!isFirstWindow && !isOpenWindow) {
            return;
        }
        if (SPUtils.getInstance().getBoolean("isFirstWindow", true)) {
            showFirstOpen();
        } else {
            if (!MyApplication.getInstance().isBackGround) {
                return;
            }
            onOpenFloatWindow();
        }
    }

    /**
     * 悬浮窗
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onOpenFloatWindow() {
        // Starts FloatWindowService at once when permission exists; otherwise the service is
        // started from onActivityResult after the user grants it.
        Log.e(TAG, "onOpenFloatWindow");
        if (!requestAlertWindowPermission()) {
            startService(new Intent(this, FloatWindowService.class));
        }
    }

    /**
     * 大悬浮窗
     */
    private void showFirstOpen() {
        // Confirming sets isFirstWindow to false so later checks skip this prompt, then tries to
        // open the float window on API 23 and above.
        firstOpenWindowDialog = new FirstOpenWindowDialog(MainActivity.this);
        firstOpenWindowDialog.setDialogListener(() -> {
            SPUtils.getInstance().put("isFirstWindow", false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                onOpenFloatWindow();
            }
        });
        firstOpenWindowDialog.show();
    }

    public void setTitleBarColor(boolean isDarkColor) {
        mImmersionBar.statusBarDarkFont(isDarkColor).init();
    }

    public ImmersionBar getImmersionBar() {
        return mImmersionBar;
    }

    /**
     * 首页重新为获取焦点，且显示类型为全屏播放时播放视频
     */
    public boolean resumeVideoPlay() {
        // Returns true only when home, its sub-page 0 and "FullScreen_Mode" are all current;
        // playback then resumes and the home fragment refreshes without forcing. Every other case
        // pauses video and returns false.
        boolean needRefresh = false;
        if (vpPage.getCurrentItem() == 0 && mMainPagerFragment != null) {
            if (mMainPagerFragment.getViewPage() != null && mMainPagerFragment.getViewPage().getCurrentItem() == 0) {
                if (MyApplication.getInstance().getProperty("Homeview_VideoMode").equals("FullScreen_Mode")) {
                    GSYVideoManager.onResume(true);
                    if ((mFgList.get(0)) instanceof MainPagerFragment) {
                        ((MainPagerFragment) (mFgList.get(0))).refresh(false);
                    }
                    needRefresh = true;
                } else {
                    GSYVideoManager.onPause();
                }
            } else {
                GSYVideoManager.onPause();
            }
        } else {
            //当不显示首页则默认暂停播放
            GSYVideoManager.onPause();
        }
        return needRefresh;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Result 1200 from the post screen turns its index extra, default 0, into a
        // REFRESH_DYNAMIC_LIST MassageEvent. Overlay results check canDrawOverlays rather than
        // resultCode to learn the user's choice.
        if (requestCode == 1200 && resultCode == 1200) {
            MassageEvent massageEvent = new MassageEvent();
            massageEvent.setData(data.getIntExtra("index", 0));
            massageEvent.setMsg(massageEvent.getREFRESH_DYNAMIC_LIST());
            EventBus.getDefault().post(massageEvent);
        } else if (requestCode == REQUEST_OVERLAY_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    startService(new Intent(this, FloatWindowService.class));
                } else {
                    stopService(new Intent(this, FloatWindowService.class));
                    SPUtils.getInstance().put("isAuthorityOpenWindow", false);
                    Toast.makeText(this, R.string.toast_huoqu_xuanfu_pown, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == REQUEST_OVERLAY_CODE_TEMPORARILY) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    stopService(new Intent(this, FloatWindowService.class));
                    SPUtils.getInstance().put("isAuthorityOpenWindow", false);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        // Stops music and voice playback whenever the screen leaves the foreground, as tab clicks
        // also do.
        super.onPause();
        MediaPlayerUtils.getInstance().stopPlayMusic();
        VoiceUtil.Companion.get().stop();
    }


    @Override
    protected void onStop() {
        // When AppManager reports an activity from the given login package on top, pauses video
        // and resets the home tab layout colours if the home fragment is visible.
        super.onStop();
        //登录页位于栈顶时暂停播放并重置标签栏颜色
        if (AppManager.getInstance().isActivityTop("com.bingxin.live.ui.login.activity", this)) {
            GSYVideoManager.onPause();
            if (mMainPagerFragment != null && mMainPagerFragment.isVisible()) {
                mMainPagerFragment.setTabLayoutUIColor(false);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Drops the saved fragment state so a recreated activity does not restore old pager
        // fragments next to the new ones built in initTab.
        super.onSaveInstanceState(outState);
        outState.remove("android:support:fragments");
    }

    @Override
    public void observerUpData(int code, String reason, Object data) {
        if (code == 1020) {
            GetMsg.ListBean listBean = (GetMsg.ListBean) data;
        }
    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_new_main;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Empty override: orientation requests made on this activity have no effect.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }
}
