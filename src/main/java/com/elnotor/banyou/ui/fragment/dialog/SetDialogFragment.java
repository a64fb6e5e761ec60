/*
 * Builds the live-room settings menu as a full-width bottom sheet that can be pulled down to
 * close. onCreateDialog inflates and binds the layout, keeps the window's decor view for drag
 * handling, places the window, and then runs initView. initView reads the saved switch states from
 * AppConfig and the userType and roomId arguments to decide which rows show. Most rows report a
 * fixed key such as "set.music" to the DialogListener and then close. The mute and flashlight rows
 * instead flip their stored "0"/"1" value through setProperty, report their key, and stay open.
 * The red-packet row opens LiveRedEnvelopeActivity with the room id.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.listener.DialogListener;
import com.elnotor.banyou.ui.other.activity.LiveRedEnvelopeActivity;
import com.elnotor.banyou.utils.AppStatsUtil;
import com.elnotor.banyou.view.PullDismissCommonLayout;
import com.star.baselibrary.util.AppConfig;

/**
 * 菜单
 */
public class SetDialogFragment extends BaseDialogFragment {

    /**
     * Receives each menu key. Every call site checks it for null, so the menu still closes without
     * one.
     */
    private DialogListener listener;
    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    Unbinder unbinder;
    private FragmentActivity mActivity;
    /**
     * Set in initView and reused by setProperty, so a toggle click relies on initView having
     * already run inside onCreateDialog.
     */
    private AppConfig instance;
    /**
     * Stays null when the fragment has no arguments, and becomes empty when the arguments lack
     * roomId. It is passed unchanged to the red-packet screen.
     */
    private String roomId;

    @NonNull
    @Override
    public Dialog onCreateDialog(@NonNull Bundle savedInstanceState) {

        mActivity = getActivity();
        View mRootView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_dialog_set, null);
        Dialog mDialog = new Dialog(mActivity, R.style.BottomViewTheme_Transparent);

        unbinder = ButterKnife.bind(this, mRootView);

        mDialog.setContentView(mRootView);
        mDialog.setCanceledOnTouchOutside(true);
        // 设置宽度为屏宽、靠近屏幕底部。
        Window mWindow = mDialog.getWindow();
        mWindow.setWindowAnimations(R.style.BottomToTopAnim);
        // The field holds the window's decor view, not the inflated layout, so the pull handler
        // moves the whole dialog content.
        this.mRootView = mWindow.getDecorView();
        //设置dialog默认背景为透明
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the dialog a
        // full-width sheet at the foot of the screen.
        mLayoutParams.gravity = Gravity.BOTTOM;
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(mLayoutParams);

        initView(mDialog);

        return mDialog;
    }


    private void initView(Dialog mDialog) {
        instance = AppConfig.getAppConfig();
        String Mute = instance.get(getActivity(), "set.liveMute");  //设置静音
        String flashlight = instance.get(getActivity(), "set.flashlight");  //设置闪光灯
        instance.get(getActivity(), "show_redPacket");  //是否回显红包信息
        String userType="";
        if(getArguments()!=null) {
            userType=getArguments().getString("userType");
            roomId=getArguments().getString("roomId","");

        }
        // The red-packet row shows only when the status function returns true at creation; it is
        // not checked again while the menu is open.
        tvSendPackage.setVisibility(AppStatsUtil.INSTANCE.isRedPacketStatus().invoke()?View.VISIBLE:View.GONE);
        // An empty stored value counts as on, the same as "1", and both leave the row unselected;
        // only a stored "0" selects it.
        onSwitch(tvFlashlight,  TextUtils.isEmpty(flashlight)? true : flashlight.equals("1"));
        onSwitch(tvMute, TextUtils.isEmpty(Mute) ? true : Mute.equals("1"));




        // "Consumer" hides the mute, flashlight and field-control rows, and "Anchor" shows them.
        // Any other or missing userType keeps the visibility set in the layout.
        if(!TextUtils.isEmpty(userType)&&userType.equals("Consumer")){
            //消费者：开麦被关，只能看
            tvMute.setVisibility(View.GONE);
            tvFlashlight.setVisibility(View.GONE);
            tvFieldControlled.setVisibility(View.GONE);
        }else if(!TextUtils.isEmpty(userType)&&userType.equals("Anchor")){
            tvFlashlight.setVisibility(View.VISIBLE);
            tvMute.setVisibility(View.VISIBLE);
            tvFieldControlled.setVisibility(View.VISIBLE);
        }
        // 设置下拉布局监听
        mPullDismissLayout.setPullDismissListener(new PullDismissCommonLayout.OnPullDismissListener() {
            @Override
            public void onPullDismiss(float distance) {
                // Clearing a leftover animation keeps it from overriding the translation that the
                // drag sets here.
                if (mRootView.getAnimation() != null) {
                    mRootView.clearAnimation();
                }
                mRootView.setTranslationY(distance);
            }

            @Override
            public void onRelease(boolean consumed) {
                // A consumed pull closes the dialog; otherwise the sheet slides back to
                // translation 0 over 100 ms.
                if (consumed) {
                    dismiss();

                } else {
                    mRootView.animate().setInterpolator(new LinearInterpolator()).setDuration(100).translationY(0);
                }
            }
        });

    }


    /**
     * Each id here also gets a click listener from the view binding class. Each case either
     * reports a key and dismisses, or toggles a setting and stays open.
     */
    @OnClick({R.id.tv_set_send_msg, R.id.tv_setting_resolution, R.id.tv_cameraSwitch, R.id.tv_shotscreen, R.id.tv_mute, R.id.tv_roomType, R.id.tv_mirroring, R.id.tv_send_package, R.id.tv_flashlight, R.id.tv_setting_sound_effect, R.id.tv_connect, R.id.tv_setting_music, R.id.tv_field_controlled})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_field_controlled:
                if (listener != null) {
                    listener.onComplete("set.manage");
                }
                dismiss();
                break;
            case R.id.tv_setting_music:
                if (listener != null) {
                    listener.onComplete("set.music");
                }
                dismiss();
                break;

            case R.id.tv_connect:
                if (listener != null) {
                    listener.onComplete("set.connect");
                }
                dismiss();
                break;
            case R.id.tv_setting_sound_effect:
                if (listener != null) {
                    listener.onComplete("set.sound_effect");
                }
                dismiss();
                break;
            //翻转相机
            case R.id.tv_cameraSwitch:
                if (listener != null) {
                    listener.onComplete("set.cameraSwitch");
                }
                dismiss();
                break;
            //分辨率
            case R.id.tv_setting_resolution:
                if (listener != null) {
                    listener.onComplete("set.resolution");
                }
                dismiss();
                break;
            //房间设置
            case R.id.tv_roomType:
                if (listener != null) {
                    listener.onComplete("set.roomSet");
                }
                dismiss();
                break;
            //镜像
            case R.id.tv_mirroring:

                if (listener != null) {
                    listener.onComplete("set.mirroring");
                }
                dismiss();
                break;
            //发红包
            case R.id.tv_send_package:
                // When the fragment is detached, this case does nothing and the dialog stays open.
                // overridePendingTransition follows startActivity so that it applies to this
                // launch.
                if (getActivity() != null) {
                    Bundle b=new Bundle();
                    b.putString("roomId",roomId);
                    startActivity(new Intent(getActivity(), LiveRedEnvelopeActivity.class).putExtras(b));
                    getActivity().overridePendingTransition(R.anim.dialog_activity_start, R.anim.dialog_activity_cencer);
                    dismiss();
                }
                break;
            //静音
            case R.id.tv_mute:
                // Mute and flashlight do not dismiss, so the user sees the row's selected state
                // change in place.
                setProperty(tvMute, "set.liveMute");
                break;
            //闪光灯
            case R.id.tv_flashlight:
                setProperty(tvFlashlight, "set.flashlight");
                break;
            //发送文字
            case R.id.tv_set_send_msg:
                if (listener != null) {
                    listener.onComplete("set.tv_send_msg");
                }
                dismiss();
                break;
            //截图
            case R.id.tv_shotscreen:
                if (listener != null) {
                    listener.onComplete("set.tv_shotscreen");
                }
                dismiss();
                break;
        }
    }

    /**
     * Both branches leave the view selected exactly when isSwitch is false, so on shows as
     * unselected and off shows as selected.
     */
    private void onSwitch(TextView tv, boolean isSwitch) {
        if (isSwitch) {
            tv.setSelected(!isSwitch);
        } else {
            tv.setSelected(!isSwitch);
        }
    }

    /**
     * Reads the current value, shows the flipped state, stores it, and reports SettingVar. For
     * example, a stored "0" gives true, so the row is unselected and "1" is saved. A stored "1" or
     * an empty value gives false, so the row is selected and "0" is saved. The listener receives
     * only the key and must read AppConfig for the new value.
     */
    private void setProperty(TextView tv, String SettingVar) {
        String prop = instance.get(getActivity(), SettingVar);
        boolean liveMute = !TextUtils.isEmpty(prop) && !prop.equals("1");
        onSwitch(tv, liveMute);
        if (!TextUtils.isEmpty(prop) && !prop.equals("1")) {
            instance.set(getActivity(), SettingVar, "1");
            if (listener != null) {
                listener.onComplete(SettingVar);
            }
        } else {
            instance.set(getActivity(), SettingVar, "0");
            if (listener != null) {
                listener.onComplete(SettingVar);
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view torn down without ButterKnife.bind having run.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @BindView(R.id.tv_mute)
    TextView tvMute;
    @BindView(R.id.tv_mirroring)
    TextView tvMirroring;
    @BindView(R.id.tv_flashlight)
    TextView tvFlashlight;
    @BindView(R.id.tv_field_controlled)
    TextView tvFieldControlled;
    @BindView(R.id.tv_shotscreen)
    TextView tv_shotscreen;
    @BindView(R.id.mPullDismissCommonLayout)
    PullDismissCommonLayout mPullDismissLayout;
    /**
     * Assigned from the window decor view in onCreateDialog and used as the drag target by the
     * pull-dismiss listener.
     */
    private View mRootView;
    @BindView(R.id.tv_set_send_msg)
    TextView mTvSetSendMsg;
    @BindView(R.id.tv_send_package)
    TextView tvSendPackage;

}
