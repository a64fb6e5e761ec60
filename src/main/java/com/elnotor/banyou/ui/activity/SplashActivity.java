/*
 * Runs the launch screen: after checking it is the task root, it loads start-up configuration and
 * chooses the next screen. initApp replays the cached init response when offline; online it first
 * makes sure the privacy agreement was accepted, then initRequest fetches a signed config. Both
 * paths end in dealwithData, which copies the config into MyApplication and AppConfig, then opens
 * the guide on a first install or calls showImage to start the ad and its countdown. skipPage
 * picks the guide or MainActivity, and the String field flag, set to "1" once the user leaves,
 * stops the countdown from navigating again.
 */
package com.elnotor.banyou.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.agentWebFile.JsToJumpUtil;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.entity.response.InitAppResponse;
import com.elnotor.banyou.entity.response.User;
import com.elnotor.banyou.listener.OnTextClickListener;
import com.elnotor.banyou.utils.AppInitDataUtil;
import com.elnotor.banyou.utils.AppManager;
import com.elnotor.banyou.utils.AppStatsUtil;
import com.elnotor.banyou.utils.FastClickUtil;
import com.elnotor.banyou.utils.GlideUtil;
import com.elnotor.banyou.utils.GsonUtils;
import com.elnotor.banyou.utils.LoginManager;
import com.elnotor.banyou.utils.SharedPreUtil;
import com.elnotor.banyou.utils.TextSpannableUtil;
import com.elnotor.banyou.utils.Util;
import com.elnotor.banyou.view.new_view.MyToast;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.garderio.baseandroid.view.dialog.BaseDialog;
import com.star.baselibrary.api.Constants;
import com.star.baselibrary.base.PrefsHelper;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.AppConfig;
import com.star.baselibrary.util.DeviceUtils;
import com.star.baselibrary.util.LogUtils;
import com.star.baselibrary.util.MetaDataUtils;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengNotifyClickActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * splash activity
 */
public class SplashActivity extends UmengNotifyClickActivity {


    /**
     * Holds every subscription started here, both the network calls and the countdown timer; it is
     * created lazily by addCompositeDisposable and disposed in onDestroy.
     */
    private CompositeDisposable mDisposables;
    /**
     * imei, timeStamp and version are filled by initRequest and used only to build the signed init
     * request.
     */
    private String imei;
    private long timeStamp;
    private int version;
    private ImageView mIvSplash;

    TXCloudVideoView videoSplash;
    private TextView mSkipReal;
    private TextView mTvCode;

    /**
     * Created together with the first video ad and released by onStopVodPlayer; while it is set,
     * it pauses the ad during phone calls.
     */
    private TXPhoneStateListener mPhoneListener = null;

    /**
     * Seconds left before the splash moves on. The interval timer in showImage decrements it and
     * ignores it once it drops below zero.
     */
    int countdown;//广告倒计时
    /**
     * 沉浸式管理类
     */
    private ImmersionBar mImmersionBar;


    //判断   0 代表闪屏页 1 代表跳转到主页。用其考虑触碰事件，以及各页面跳转
    private String flag = "0";
    /**
     * A single ad player, reused across initVodPlayer calls and set back to null by
     * onStopVodPlayer.
     */
    private TXVodPlayer mVodPlayer = null;
    /**
     * Agreement dialog text, filled from the getprivate response before showAgreementDialog reads
     * it; it stays empty when that response carried no data.
     */
    private String protocolTitle = "";
    private String protocolContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //非任务栈根页面时直接关闭
        if (!isTaskRoot()) {
            // When another activity sits below this one in the task, finishing here returns to
            // that activity and skips all of the set-up below.
            finish();
            return;
        }
        PrefsHelper sp = new PrefsHelper(this);
        try {
            // Failures from these preference writes are only printed, so start-up goes on even if
            // they throw.
            sp.save("", "", false, "false");
            sp.setVideoPushDir(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //清空推送过来的信息
        MyApplication.getInstance().setProperty("body", "");
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.activity_splash);
        initImmersionBar();
        initView();
    }

    /**
     * 初始化沉浸式
     */
    protected void initImmersionBar() {
        // The instance is kept so onDestroy can release it.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.navigationBarColor(R.color.black).init();
    }


    @Override
    protected void onResume() {
        super.onResume();//统计时长
        // Umeng session timing needs this call paired with MobclickAgent.onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    protected void initView() {
        mIvSplash = findViewById(R.id.iv_splash);
        mSkipReal = findViewById(R.id.skip_real);
        videoSplash = findViewById(R.id.video_splash);

        // FastClickUtil drops rapid repeat taps. flag becomes "1" afterwards so that later
        // countdown ticks stop calling skipPage.
        mSkipReal.setOnClickListener(view -> {
            if (!FastClickUtil.isFastClick()) {
                skipPage();
                flag = "1";
            }
        });
        // initApp starts the asynchronous chain that later fills the skip button and the ad views
        // found above.
        initApp();
    }


    private void initVodPlayer(String videoUrl) {
        // Reusing the player means that repeated calls from showImage's loop all play through one
        // instance.
        if (mVodPlayer == null) {
            mVodPlayer = new TXVodPlayer(this);
        }
        mVodPlayer.setPlayerView(videoSplash);
        //监听来电状态，来电时暂停播放
        if (mPhoneListener == null) {
            // The listener is created only once, so startListen registers it once and the
            // stopListen call in onStopVodPlayer balances it.
            mPhoneListener = new TXPhoneStateListener(this, mVodPlayer);
            mPhoneListener.startListen();
        }

        //直接播放广告
        mVodPlayer.startPlay(videoUrl);
    }

    /**
     * 页面跳转
     */
    private void skipPage() {
        // An empty "firstlaunch" value marks a first start. It is set to "false" as soon as the
        // guide is opened, so the guide appears that one time only.
        String isFirst = SharedPreUtil.getInsatance().getString(this, "firstlaunch");
        // The ad is stopped before any navigation, whichever of the paths below is taken.
        onStopVodPlayer();

        if (TextUtils.isEmpty(isFirst)) {
            //引导页
            startActivity(new Intent(SplashActivity.this, GuideActivity.class));
            SharedPreUtil.getInsatance().put(this, "firstlaunch", "false");
            finish();
        } else {
            //SPLASH
            LoginManager.joinAppWay(LoginManager.JoinApp.SPLASH);
            // Without a stored user ID there is no session to refresh, so the youth-mode property
            // is removed and MainActivity opens directly.
            if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())) {
                MyApplication.getInstance().removeProperty("youthModel");
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            } else {
                // With a user ID, navigation waits for getUserInfo, which opens MainActivity
                // whether the request succeeds or fails.
                getUserInfo();
            }
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("only_user", 0);
        // The NetObserver's disposable hook registers the request so that onDestroy can cancel it.
        AppApiService.getInstance().getUserInfo(map, new NetObserver<BaseResponse<User>>(this, false) {
            @Override
            public void disposable(Disposable disposable) {
                addCompositeDisposable(disposable);
            }

            @Override
            public void onSuccess(BaseResponse<User> response) {
                // A null response still leads to MainActivity; only saving the user info is
                // skipped.
                if (response != null) {
                    User user = response.getData();
                    MyApplication.getInstance().saveUserInfo(user);
                }
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(int code, String err) {
                // A failed refresh calls quitLogin and clears youth mode before MainActivity
                // opens, so the user enters without the stored session.
                MyApplication.getInstance().quitLogin();
                //SPLASH
                LoginManager.joinAppWay(LoginManager.JoinApp.SPLASH);
                MyApplication.getInstance().removeProperty("youthModel");
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Builds the non-cancelable agreement dialog from protocolTitle and protocolContent and turns
     * the bracketed titles in the content into red links.
     */
    private void showAgreementDialog(final InitAppResponse.AlertDetail alertBean) {

        View agreementView = LayoutInflater.from(this).inflate(R.layout.dialog_agreement_popup, null);
        TextView tvTitle = agreementView.findViewById(R.id.tv_agreement_title);
        TextView tvContent = agreementView.findViewById(R.id.tv_agreement_content);
        tvTitle.setText(TextUtils.isEmpty(protocolTitle) ? "" : protocolTitle);
        tvContent.setText(TextUtils.isEmpty(protocolContent) ? "" : protocolContent);
        // The lazy pattern 《.*?》 matches each bracketed title on its own. For text such as 《A》和《B》
        // the two titles become two links, not one span running from the first 《 to the last 》.
        TextSpannableUtil.INSTANCE.getAddTextClick().invoke(tvContent,
                "《.*?》", R.color.red_F92C56, new OnTextClickListener() {
                    @Override
                    public void onTextClick(String title) {
                        Log.e("===text", title);
                        if (alertBean != null) {
                            // A tapped title is checked by containment against the service title
                            // first, then the privacy title. A title that matches neither does
                            // nothing, and so does any tap when the server sent no alert data.
                            if (alertBean.getLogin_service_title().contains(title)) {
                                JsToJumpUtil.getInstance().JsTo(alertBean.getLogin_service_url(), SplashActivity.this, title, false);
                            } else if (alertBean.getLogin_private_title().contains(title)) {
                                JsToJumpUtil.getInstance().JsTo(alertBean.getLogin_private_url(), SplashActivity.this, title, false);
                            }
                        }


                    }
                });
        BaseDialog.Companion.getInstance().isCancelable(false)
                .setLayoutView(agreementView)
                .setWindow(0.8, 0.6)
                .setOnCancelClickListener(agreementView.findViewById(R.id.tv_disagree), new BaseDialog.OnCancelClickListener() {
                    @Override
                    public void onClick(@Nullable Dialog dialog) {
                        dialog.dismiss();
                        AppManager.getInstance().appExit();
                        finish();
                    }
                }).setOnSureClickListener(agreementView.findViewById(R.id.tv_agree), new BaseDialog.OnSureClickListener() {
                    @Override
                    public void onClick(@Nullable Dialog dialog) {
                        dialog.dismiss();
                        // Saving the agreement as true makes later launches skip this dialog, and
                        // initApp goes straight to initRequest.
                        AppStatsUtil.INSTANCE.getSaveFirstJoinApp().invoke(SplashActivity.this, true);
                        initRequest();
                    }
                })
                .showCenter();
    }

    void initApp() {
        // Offline, the last successful init response cached by initRequest is replayed so the app
        // can still start. The agreement check is not made on this path.
        if (!Util.checkNetwork(SplashActivity.this)) {
            String result = AppConfig.getAppConfig().get(SplashActivity.this, "initApp");
            if (!TextUtils.isEmpty(result)) {
                if (GsonUtils.getInsatance().checkIsObjSuccess(result, SplashActivity.this)) {
                    JSONObject jObject;
                    try {
                        jObject = new JSONObject(result);
                        // The cache holds the whole response serialized by beanToJson, so the
                        // config bean sits under its "data" field.
                        String data = jObject.getString("data");
                        InitAppResponse initAppResponse = new Gson().fromJson(data, InitAppResponse.class);
                        if (initAppResponse != null) {
                            dealwithData(initAppResponse);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // With no network and no cache there is nothing to configure from, so only a toast
                // is shown and the splash stays on screen.
                MyToast.INSTANCE.show(SplashActivity.this,
                        "世界上最遥远的距离就是你想进" + AppInitDataUtil.Companion.getInstant().getAppPrefixName() + ",却没网");

            }
        } else {
            MyApplication.getInstance().setProperty("Homeview_VideoMode", "FullScreen_Mode");
            // false is the default when nothing is stored, so a fresh install always fetches the
            // agreement text first.
            boolean agreeFlag = AppStatsUtil.INSTANCE.getGetFirstJoinApp().invoke(SplashActivity.this, false);
            if (!agreeFlag) {
                AppApiService.getInstance().getprivate(new NetObserver<BaseResponse<InitAppResponse.AlertDetail>>(SplashActivity.this, false) {
                    @Override
                    public void disposable(Disposable disposable) {
                        addCompositeDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<InitAppResponse.AlertDetail> baseResponse) {
                        // showAgreementDialog is called even when data is null; the dialog then
                        // shows empty text and its links do nothing.
                        InitAppResponse.AlertDetail alertBean = baseResponse.getData();
                        if (alertBean != null) {
                            protocolTitle = alertBean.getAlert_title();
                            protocolContent = alertBean.getAlert_content();
                        }
                        showAgreementDialog(alertBean);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // On error only a toast appears. Neither the dialog nor initRequest
                        // follows, so the splash goes no further.
                        MyToast.INSTANCE.show(SplashActivity.this, message);
                    }
                });
            } else {
                initRequest();
            }
        }
    }

    /**
     * Sends the signed init request. On success the response is cached for offline starts and
     * passed to dealwithData.
     */
    private void initRequest() {
        imei = DeviceUtils.getInsatance().getIMEI(this);
        timeStamp = System.currentTimeMillis();
        version = DeviceUtils.getInsatance().getVersion(this);
        // This local flag shadows the navigation field of the same name. It holds the Umeng
        // channel and falls back to "common" when the meta-data is empty.
        String flag = MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL");
        if (TextUtils.isEmpty(flag)) {
            flag = "common";
        }
        Map<String, Object> map = new HashMap<>();
        // The signature joins the prefix, the IMEI, the same timestamp sent as "time", "android_",
        // the version code and the channel, then hashes the result with getSha1. With version 25
        // and no channel meta-data, the string ends in "android_25common".
        String sign = "YOUR_SIGN_SECRET" + imei + timeStamp + "android_" + version + flag;
        map.put("time", timeStamp);
        map.put("sign", Util.getInsatance().getSha1(sign));
        AppApiService.getInstance().initApp(map, new NetObserver<BaseResponse<InitAppResponse>>(SplashActivity.this, false) {

            @Override
            public void disposable(Disposable disposable) {
                addCompositeDisposable(disposable);
            }

            @Override
            public void onSuccess(BaseResponse<InitAppResponse> response) {
                // The full response is serialized, not just its data, because initApp's offline
                // path reads the config from its "data" field.
                String dataStr = GsonUtils.getInsatance().beanToJson(response);
                InitAppResponse initAppBean = response.getData();
                // Only a response that has data is cached, so an empty reply leaves the previous
                // cache in place and the splash does not advance.
                if (initAppBean != null) {
                    AppConfig.getAppConfig().set(SplashActivity.this, "initApp", dataStr);
                    dealwithData(initAppBean);
                }
            }

            @Override
            public void onError(int code, String err) {
                // Errors only show a toast; no navigation follows.
                MyToast.INSTANCE.show(SplashActivity.this, err);
            }
        });
    }


    @Override
    public Resources getResources() {
        // Forces a font scale of 1 so the system text-size setting does not change this screen.
        // updateConfiguration runs only when the scale differs: a scale of 1.15 is reset to 1, and
        // later calls then find 1 and pass straight through.
        Resources r = super.getResources();
        if (r != null) {
            if (r.getConfiguration().fontScale != 1) {
                final Configuration config = r.getConfiguration();
                config.fontScale = (float) 1;
                r.updateConfiguration(config, r.getDisplayMetrics());
            }
        }
        return r;
    }

    private void dealwithData(InitAppResponse initAppResponse) {
        //存储下config
        //获取token
        String token = initAppResponse.getAccess_token();
        // The token goes into the shared Constants field as well as into MyApplication and
        // AppConfig below. An empty token only produces a toast, and start-up continues.
        Constants.TOKEN = token;
        if (TextUtils.isEmpty(Constants.TOKEN)) {
            MyToast.INSTANCE.show(SplashActivity.this, "token获取失败，请重新打开app!");
        }
        // The nested beans (distribute, firstinvest, app_base_info, register, activity,
        // refresh_text, phone_code, app_start) are dereferenced without null checks, so the
        // response must carry every one of them.
        String promoterCode = initAppResponse.getDistribute().getDistribute_status();
        MyApplication.getInstance().setProperty("distribute_status", promoterCode);
        String distributeName = initAppResponse.getDistribute().getDistribute_name();
        MyApplication.getInstance().setProperty("distribute_name", distributeName);

        String firstinvest = initAppResponse.getFirstinvest().getFirstinvest();
        MyApplication.getInstance().setProperty("isFirstCharge", firstinvest);
        String live_room_name = initAppResponse.getApp_base_info().getLive_room_name();
        MyApplication.getInstance().setProperty("live_room_name", live_room_name);
        MyApplication.getInstance().setProperty("access_token", token);
        MyApplication.getInstance().setProperty("anchor_open_stats", initAppResponse.getOpen_anchor_type()); //开主播开关
        MyApplication.getInstance().setProperty("one_key_login", initAppResponse.getRegister().getOne_key_login()); //一键注册开关
        MyApplication.getInstance().setProperty("invite_code", initAppResponse.getRegister().getInvite_code()); //邀请码
        MyApplication.getInstance().setProperty("lottery_status", initAppResponse.getActivity().getLottery_status()); //抽奖权限
        MyApplication.getInstance().setProperty("red_packet_status", initAppResponse.getActivity().getRed_packet_status()); //红包权限
        MyApplication.getInstance().setProperty("voice_setting", initAppResponse.getActivity().getRed_packet_status()); //语音房开关

        AppConfig.getAppConfig().set(SplashActivity.this, "access_token", token);
        String agentName = initAppResponse.getApp_base_info().getAgent_name();
        AppConfig.getAppConfig().set(SplashActivity.this, "agent_name", agentName);
        String packageUrl = initAppResponse.getLast_package();
        SharedPreUtil.getInsatance().setUpdateSoft(SplashActivity.this, packageUrl);
        String config = GsonUtils.getInsatance().beanToJson(initAppResponse);
        // The whole config is also stored as one JSON string under "init_app", so it can be read
        // back from MyApplication in one piece.
        MyApplication.getInstance().setProperty("init_app", config);

        String hotData = GsonUtils.getInsatance().beanToJson(initAppResponse.getHot_keywords());
        MyApplication.getInstance().setProperty("hot_keywords", hotData);


        InitAppResponse.AppBaseInfoBean infoBean = initAppResponse.getApp_base_info();
        //充值单位
        MyApplication.getInstance().setProperty("app_recharge_unit", infoBean.getApp_recharge_unit());

        //余额单位
        MyApplication.getInstance().setProperty("app_balance_unit", infoBean.getApp_balance_unit());
        MyApplication.getInstance().setProperty("refreshTxt", initAppResponse.getRefresh_text().toString());

        //米豆单位
        MyApplication.getInstance().setProperty("app_millet_unit", infoBean.getApp_millet_unit());
        AppConfig.APP_BALANCE_UNIT = infoBean.getApp_millet_unit();
        //直播导航
        List<InitAppResponse.LiveNavBean> liveNavBean = initAppResponse.getLive_nav();
        String liveNavStr = GsonUtils.getInsatance().beanToJson(liveNavBean);
        MyApplication.getInstance().setProperty("live_nav", liveNavStr);

        InitAppResponse.AppStartBean startBean = initAppResponse.getApp_start();
        InitAppResponse.PhoneCodeBean codeBean = initAppResponse.getPhone_code();
        // The display form joins area and code with a tab. For example, area "X" with code "86"
        // gives "X\t (+86)", and the bare code is stored separately.
        AppConfig.COUNTRYTYPE = codeBean.getArea() + "\t (+" + codeBean.getCode() + ")";
        AppConfig.COUNTRYCODE = codeBean.getCode();
        MyApplication.getInstance().setProperty("countrytype", codeBean.getArea() + "\t (+" + codeBean.getCode() + ")");
        MyApplication.getInstance().setProperty("countrycode", codeBean.getCode());

        // This check runs before skipPage writes the marker, so on a first install the guide opens
        // at once and no ad is shown.
        String isFirstLaunch = SharedPreUtil.getInsatance().getString(this, "firstlaunch");
        if (TextUtils.isEmpty(isFirstLaunch)) { //首次安装，直接跳转引导页
            mSkipReal.setVisibility(View.GONE);
            skipPage();
        } else {//非首次安装，显示闪屏界面
            if (mSkipReal != null) {
                mSkipReal.setVisibility(View.VISIBLE);
            }
            //判断   0 代表闪屏页 1 代表跳转到主页
            if (TextUtils.equals("0", flag)) {
                // flag is still "0" only if the user has not already left through the skip button
                // or an ad tap; otherwise no ad and no countdown start.
                showImage(startBean);
            }
        }
    }


    /**
     * 闪屏页
     */
    private void showImage(InitAppResponse.AppStartBean startBean) {
        // Only the first entry's url drives the tap target, but every entry is rendered into the
        // same ImageView and the same player.
        List<InitAppResponse.AppStartBean.ContentsBean> listContent = startBean.getContents();
        if (listContent != null && listContent.size() > 0) {
            String jumpurl = listContent.get(0).getUrl();

            // The view is looked up again in case the field is unset, and the tap handler is
            // skipped if the layout lacks it.
            if (mIvSplash == null) {
                mIvSplash = findViewById(R.id.iv_splash);
            }

            if (mIvSplash != null) {
                mIvSplash.setOnClickListener(v -> {
                    //jumpurl
                    onStopVodPlayer();
                    if (!TextUtils.isEmpty(jumpurl)) {
                        // With an empty URL the click goes on to the next screen instead.
                        JsToJumpUtil.getInstance().JsTo(jumpurl, SplashActivity.this, "toMainActivity", false);
                        // Setting flag to "1" before finish stops the countdown from calling
                        // skipPage on top of the opened link.
                        flag = "1";
                        finish();
                    } else {
                        skipPage();
                        flag = "1";
                    }
                });
            }

            //图片 or 视频广告
            for (InitAppResponse.AppStartBean.ContentsBean result : listContent) {

                // A non-empty video field takes precedence for that entry. Otherwise
                // getImage().getCommon() is loaded, which needs the entry to carry an image bean.
                if (!TextUtils.isEmpty(result.getVideo())) {
                    initVodPlayer(result.getVideo());
                } else {
                    String commonUrl = result.getImage().getCommon();
                    //加载图片
                    GlideUtil.getInstance().loadUrlNoDefaultImg(SplashActivity.this, commonUrl, mIvSplash);
                }
            }
        }
        //加载后台设置跳过显示的倒计时时间
        countdown = startBean.getConfig().getCountdown();
        // interval(0, 1 s) with take(countdown + 1) gives one tick per remaining second plus a
        // final one. With countdown 3, the button reads "3s", "2s" and "1s" at 0, 1 and 2 seconds;
        // at 3 seconds it shows the plain skip text and calls skipPage. observeOn delivers ticks
        // on the main thread, so they can touch views. The timer starts even when no contents were
        // sent.
        addCompositeDisposable(Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).take(countdown + 1).subscribe(aLong -> {
            // Once flag is "1", the remaining ticks do nothing, so leaving early never triggers a
            // second navigation.
            if (countdown >= 0 && TextUtils.equals("0", flag)) {
                if (countdown == 0) {
                    mSkipReal.setText(getResources().getString(R.string.splash_ad_ignore));
                    skipPage();  //跳转页面
                } else {
                    mSkipReal.setText(TextUtils.concat(String.valueOf(countdown) + "s", getResources().getString(R.string.splash_ad_ignore)));
                }
                countdown--;
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // Called for Umeng push clicks. The push body is saved in AppConfig under "body"; an
        // intent without one stores an empty string, so an older body does not remain.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("body"))) {
            String body = intent.getStringExtra("body");
            LogUtils.eTag(body);
            //保存推送过来的信息
            AppConfig.getAppConfig().set(SplashActivity.this, "body", body);
        } else {
            AppConfig.getAppConfig().set(SplashActivity.this, "body", "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        // flag becomes "1" before teardown so that any countdown tick that still arrives does
        // nothing.
        flag = "1";
        //销毁广告播放
        onStopVodPlayer();
        // Disposes the pending network calls and the countdown timer registered through
        // addCompositeDisposable.
        cancelCompositeDisposable();
    }

    /**
     * 返回时停止广告播放
     */
    @Override
    public void onBackPressed() {
        // The player and the phone listener are released before the activity goes back.
        onStopVodPlayer();
        super.onBackPressed();
    }

    /**
     * 销毁广告播放
     */
    private void onStopVodPlayer() {
        // Each resource is released and its field set to null, so repeated calls from skipPage,
        // the ad tap, onBackPressed and onDestroy do nothing after the first.
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
            mVodPlayer = null;
        }

        if (videoSplash != null) {
            videoSplash.onDestroy();
            videoSplash = null;
        }

        if (mPhoneListener != null) {
            mPhoneListener.stopListen();
            mPhoneListener = null;
        }
    }


    /**
     * Creating the container lazily means adding still works after cancelCompositeDisposable has
     * set it to null.
     */
    protected void addCompositeDisposable(Disposable disposable) {
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }
    /**
     * dispose cancels every registered subscription. The field is then set to null, so a later add
     * starts a fresh container.
     */
    protected void cancelCompositeDisposable() {
        if (mDisposables != null) {
            mDisposables.dispose();//切断所有
            mDisposables.clear();
            mDisposables = null;
        }
    }

    /**
     * Pauses the ad player while a call rings or is active, and resumes it when the line goes
     * idle. It tracks foreground state through the Application's activity lifecycle callbacks.
     */
    private class TXPhoneStateListener extends PhoneStateListener implements Application.ActivityLifecycleCallbacks {
        /**
         * A weak reference, so this listener, which stays registered with TelephonyManager and the
         * Application, does not hold the player after it is released.
         */
        WeakReference<TXVodPlayer> mPlayer;
        Context mContext;

        /**
         * A net count across all of the app's activities since startListen: each resume adds one
         * and each stop subtracts one. A negative value means more stops than resumes, which
         * isInBackground reports as background.
         */
        int activityCount = 0;

        public TXPhoneStateListener(Context context, TXVodPlayer player) {
            super();
            mPlayer = new WeakReference<>(player);
            mContext = context.getApplicationContext();
        }

        public void startListen() {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            // startListen and stopListen must be paired, because each one adds or removes this
            // listener with both TelephonyManager and the Application.
            tm.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
            MyApplication.getInstance().registerActivityLifecycleCallbacks(this);
        }

        public void stopListen() {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(this, PhoneStateListener.LISTEN_NONE);
            MyApplication.getInstance().unregisterActivityLifecycleCallbacks(this);
        }

        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            // The player may already be gone, so every branch checks for null.
            TXVodPlayer player = mPlayer.get();

            switch (state) {
                //电话等待接听
                case TelephonyManager.CALL_STATE_RINGING:
                    if (player != null) {
                        player.pause();
                    }
                    break;
                //电话接听
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (player != null) {
                        player.pause();
                    }
                    break;
                //电话挂机
                case TelephonyManager.CALL_STATE_IDLE:
                    //如果activity已经回到前台，才能resume
                    if (player != null && activityCount >= 0) {
                        player.resume();
                    }
                    break;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            activityCount += 1;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount -= 1;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        boolean isInBackground() {
            return activityCount < 0;
        }

    }
}
