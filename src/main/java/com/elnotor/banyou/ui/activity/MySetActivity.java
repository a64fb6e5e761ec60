/*
 * Drives the settings screen: initView fills the cache size, version label and youth-mode row
 * visibility, initListener routes thirteen rows to onClick, and initData fetches the
 * payment-password state when a token is stored. onClick opens other screens, clears the cache,
 * logs out through the API, or starts the update check, which on API 23 and above first needs
 * storage permission. The payment-password result is kept in isOnePassword, sent to the password
 * screen, and fetched again when that screen returns result 1001 for request 1000. The update
 * dialog is held in mDialog and destroyed with the activity.
 */
package com.elnotor.banyou.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.agentWebFile.JsToJumpUtil;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.dialog.UpdateDialog;
import com.elnotor.banyou.entity.response.AppUpdateBean;
import com.elnotor.banyou.event.MassageEvent;
import com.elnotor.banyou.push.im.NIMClientUtils;
import com.elnotor.banyou.push.umeng.UmengPushUtil;
import com.elnotor.banyou.ui.live.entity.MyShopUserInfoBean;
import com.elnotor.banyou.ui.set.activity.EditProfileActivity;
import com.elnotor.banyou.ui.set.activity.YouthModeActivity;
import com.elnotor.banyou.utils.AppInitDataUtil;
import com.elnotor.banyou.utils.GlideCacheUtil;
import com.elnotor.banyou.view.new_view.MyToast;
import com.sobot.chat.SobotApi;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.AppConfig;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的  设置
 */
public class MySetActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_arrow_personal_data)
    ImageView ivArrowPersonalData;
    @BindView(R.id.rv_personal_data)
    RelativeLayout rvPersonalData;
    @BindView(R.id.iv_arrow_safe)
    ImageView ivArrowSafe;
    @BindView(R.id.rv_safe)
    RelativeLayout rvSafe;
    @BindView(R.id.rv_notify_manager)
    RelativeLayout rvNotifyManager;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.rv_clear_cache)
    RelativeLayout rvClearCache;
    @BindView(R.id.rv_check_new)
    RelativeLayout rvCheckNew;
    @BindView(R.id.rv_youth_mode)
    RelativeLayout rvYouthMode;
    @BindView(R.id.rv_about_us)
    RelativeLayout rvAboutUs;
    @BindView(R.id.rn_video_manager)
    RelativeLayout rnVideoManager;
    @BindView(R.id.btn_loginout)
    TextView btnLoginout;
    @BindView(R.id.version_code)
    TextView version_code;
    @BindView(R.id.tb_list_invisible)
    ToggleButton tbListInvisible;
    @BindView(R.id.rv_black_menu)
    RelativeLayout rvBlackMenu;
    @BindView(R.id.rv_manage_menu)
    RelativeLayout rvManageMenu;
    @BindView(R.id.rv_feedBack)
    RelativeLayout rvFeedBack;
    @BindView(R.id.update_arrow)
    ImageView updateArrow;
    @BindView(R.id.tv_payment_password_type)
    TextView tvPaymentPasswordType;
    @BindView(R.id.rv_payment_password_setting)
    RelativeLayout rvPaymentPasswordSetting;

    UpdateDialog mDialog;//有更新就显示更新提示的dialog
    /**
     * 1 when the server reports a non-empty pay password, otherwise 0; it stays 0 until
     * getPaymentPasswordSetting succeeds, and is sent to PaymentPasswordSetActivity as the
     * "isOnePassword" extra.
     */
    private int isOnePassword = 0;
    private int downCount = 0;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        super.initView();
        // Shows the size string GlideCacheUtil reports for the cache; the clear-cache row reads it
        // again after clearing.
        tvClearCache.setText(GlideCacheUtil.getTotalCacheSize(this));
        version_code.setText("V " + "1.0.0");
        // The row is shown only when the youth-mode switch from app init data is on; GONE also
        // removes its space from the layout.
        rvYouthMode.setVisibility(AppInitDataUtil.Companion.getInstant().getYouthModeSwitch()?View.VISIBLE:View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnLoginout.setOnClickListener(this);
        rvPersonalData.setOnClickListener(this);
        rvSafe.setOnClickListener(this);
        rvNotifyManager.setOnClickListener(this);
        rvAboutUs.setOnClickListener(this);
        rvClearCache.setOnClickListener(this);
        rvCheckNew.setOnClickListener(this);
        rnVideoManager.setOnClickListener(this);
        rvBlackMenu.setOnClickListener(this);
        rvManageMenu.setOnClickListener(this);
        rvFeedBack.setOnClickListener(this);
        rvYouthMode.setOnClickListener(this);
        rvPaymentPasswordSetting.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // A null token and an empty token both skip the request, so isOnePassword keeps 0 and the
        // label keeps its layout visibility.
        if (AppConfig.getAppConfig().getToken(this) != null && !AppConfig.getAppConfig().getToken(this).equals("")) {
            getPaymentPasswordSetting();
        }
    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_myset;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_loginout:
                // The local sign-out steps run only in onSuccess; onError is empty, so a failed
                // request leaves the login state and this screen as they were.
                AppApiService.getInstance().logout(null, new NetObserver<BaseResponse>(mthis,false) {
                    @Override
                    public void disposable(Disposable disposable) {
                        // Hands the subscription to the base activity's composite so it is tracked
                        // with the activity's other requests.
                        addCompositeDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Signs out of the IM client, removes the push alias and clears the app's
                        // login state before leaving the customer-chat session.
                        NIMClientUtils.logout();
                        UmengPushUtil.getInstance().deleteAlias();
                        MyApplication.getInstance().quitLogin();

                        //注销sobot
                        SobotApi.exitSobotChat(mthis);
                        // Posts the OUT_LOGIN message on the default EventBus so subscribers in
                        // other screens can react, then closes settings.
                        MassageEvent event = new MassageEvent();
                        event.setMsg(event.getOUT_LOGIN());
                        EventBus.getDefault().post(event);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }
                });
                break;

            case R.id.rn_video_manager:
                gotoActivity(VideoManagerActivity.class);
                break;

            case R.id.rv_about_us:
                JsToJumpUtil.getInstance().JsTo(AppInitDataUtil.Companion.getInstant().getAboutUs(), this, "", false);
                break;

            case R.id.rv_black_menu:
                gotoActivity(BlackListActivity.class);
                break;

            case R.id.rv_check_new:
                //检查权限
                checkAndUpdate();
                break;

            case R.id.rv_clear_cache:
                // Clears the image cache and drops the stored "gift_info" entry, then re-reads the
                // size so the label shows what is left.
                GlideCacheUtil.clearAllCache(this);
                AppConfig.getAppConfig().remove(this, "gift_info");
                tvClearCache.setText(GlideCacheUtil.getTotalCacheSize(this));
                MyToast.INSTANCE.show(this, "清理完成");
                break;

            case R.id.rv_feedBack:
                gotoActivity(FeedBackActivity.class);
                break;

            case R.id.rv_manage_menu:
                gotoActivity(LiveManagerActivity.class);
                break;

            case R.id.rv_notify_manager:
                gotoActivity(NotifyManagerActivity.class);
                break;

            case R.id.rv_payment_password_setting:
                // Started for a result with request code 1000, which onActivityResult matches to
                // refresh the password state.
                Intent intent = new Intent(this, PaymentPasswordSetActivity.class);
                intent.putExtra("isOnePassword", isOnePassword);
                startActivityForResult(intent,1000);
                break;

            case R.id.rv_personal_data:
                gotoActivity(EditProfileActivity.class);
                break;

            case R.id.rv_safe:
                gotoActivity(AccountSafeActivity.class);
                break;

            case R.id.rv_youth_mode:
                startActivity(YouthModeActivity.class);
                break;

            default:
                break;
        }
    }



    /**
     * Below API 23 storage permission is granted at install time, so the check runs at once.
     */
    private void checkAndUpdate(){
        if (Build.VERSION.SDK_INT<23){
            checkedVersion();
        }else {

            // 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
                checkedVersion();
            } else {
                //之前拒绝过权限，就吐司提示去设置中开启
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    MyToast.INSTANCE.show(this,"请到设置-应用管理中开启此应用的读写权限");
                } else {
                    //申请权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                            .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 8);
                }
            }

        }
    }


    /**
     *
     * 检查更新
     */
    private void checkedVersion() {

        // Sent as an empty parameter map.
        HashMap<String, Object>map=new HashMap<>();
        // The server's code must be strictly greater than the installed version code to open the
        // update dialog; an equal or lower code shows the up-to-date toast.
        int code=getInstalledVersionCode();
        AppApiService.getInstance().getLastPackage2(map, new NetObserver<AppUpdateBean>(mthis,false) {
            @Override
            public void disposable(Disposable disposable) {
                addCompositeDisposable(disposable);
            }

            @Override
            public void onSuccess(AppUpdateBean appUpdateBean) {
                AppUpdateBean.AppUpdate bean=appUpdateBean.getData();
                if (bean!=null) {
                    //当新的版本号比当前版本码大，就认定需要更新了
                    if (code < Integer.valueOf(bean.getCode())) {
                        //弹出dialog提示更新
                        if (mDialog == null) {
                            // Built once and reused while mDialog is set, so a later check shows
                            // the existing dialog with the bean it was built from; the close
                            // callback destroys it and clears mDialog so the next check builds a
                            // new one.
                            mDialog = new UpdateDialog(MySetActivity.this, bean, () -> {
                                mDialog.destroy();
                                mDialog = null;
                            });
                        }
                        mDialog.show();
                    } else {
                        MyToast.INSTANCE.show(MySetActivity.this, "当前已经是最新版了");
                    }
                }else {
                    MyToast.INSTANCE.show(MySetActivity.this, "当前已经是最新版了");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });

    }

    /**
     * Returns the versionCode of this app's own package, or 0 when the package is not found, so
     * any positive server code then counts as newer.
     */
    private int getInstalledVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void getPaymentPasswordSetting() {
        Map<String, Object> map = new HashMap<>();
        // Asks for the shop user info with type "normal"; only pay_password is read from it.
        map.put("type", "normal");
        AppApiService.getInstance().getShopUserInfo(map, new NetObserver<BaseResponse<MyShopUserInfoBean>>(this, false) {
            @Override
            public void disposable(Disposable disposable) {
            }

            @Override
            public void onSuccess(BaseResponse<MyShopUserInfoBean> response) {
                // Null and empty pay_password both mean no password is set: the label is shown and
                // the flag is 0; any other value hides the label and sets 1.
                if(response.getData().getPay_password()==null) {
                    tvPaymentPasswordType.setVisibility(View.VISIBLE);
                    isOnePassword = 0;
                } else if(response.getData().getPay_password().equals("")) {
                    isOnePassword = 0;
                    tvPaymentPasswordType.setVisibility(View.VISIBLE);
                }
                else {
                    isOnePassword = 1;
                    tvPaymentPasswordType.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isResetStatsBarColor() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys a dialog still held when the screen closes.
        if (mDialog!=null){
            mDialog.destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1001 from the request 1000 started by the payment row re-runs initData,
        // which fetches the password state again.
        if(requestCode == 1000 && resultCode == 1001) {
            initData();
        }
    }
}
