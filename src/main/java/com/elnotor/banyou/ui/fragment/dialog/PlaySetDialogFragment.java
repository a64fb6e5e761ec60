/*
 * Builds a transparent dialog anchored to the bottom of the screen that lists live-room play
 * options and reports which one the user picks. onCreateDialog inflates the layout, binds the
 * views through ButterKnife and styles the window. It then calls initView, which reads the
 * fragment arguments and two global switches to decide which entries are visible and how the
 * connect entry is labelled. Clicks reach onViewClicked. Most entries pass a fixed key string to
 * the DialogListener given to setListener and then dismiss the dialog, while the red packet entry
 * opens LiveRedEnvelopeActivity directly. onDestroyView releases the bindings made in
 * onCreateDialog.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import com.star.baselibrary.util.AppConfig;

/**
 * 播放设置dialog
 */
public class PlaySetDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_setting_turntable)
    TextView tvSettingTurntable;
    Unbinder unbinder;
    private DialogListener listener;
    @BindView(R.id.tv_connect_voice)
    TextView mTvConnectVoice;
    @BindView(R.id.tv_send_msg)
    TextView tv_send_msg;
    @BindView(R.id.tv_red_package)
    TextView tvRedPackage;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.viewSpace)
    View viewSpace;


    private Activity mActivity;

    /**
     * Read from the "connectVoice" argument. Any value other than 1 or 2, including the default 0
     * when no arguments are set, gives the idle label.
     */
    private int mConnectVideoStatus;//连麦状态 0 没有申请   1 已经申请     2 已经连麦
    private String roomType = "";
    private String roomId = "";

    private AppConfig instance;

    /**
     * Call this before the user can click. With no listener, every entry except red packet only
     * dismisses the dialog.
     */
    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(@NonNull Bundle savedInstanceState) {
        mActivity = getActivity();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_playset, null);
        Dialog dialog = new Dialog(getActivity(), R.style.BottomViewTheme_Transparent);
        // Binding has to happen before initView, which reads the bound fields. The Unbinder it
        // returns is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomToTopAnim);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Bottom gravity, full width and wrap-content height make the dialog sit as a sheet along
        // the bottom edge.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initView(dialog);
        return dialog;
    }

    private void initView(Dialog dialog) {
        instance = AppConfig.getAppConfig();
        // The cast requires viewSpace's parent to be a LinearLayout. Its weight is adjusted below
        // so the spacer fills the room left by hidden entries.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewSpace.getLayoutParams();
        // The turntable is hidden when the "isShowTurntable" argument is "N" or the lottery switch
        // returns false. A missing argument defaults to "", so then the switch alone decides.
        if ((getArguments() != null && getArguments().getString("isShowTurntable", "").equals("N"))
                || !AppStatsUtil.INSTANCE.isLotteryStatus().invoke()) {
            tvSettingTurntable.setVisibility(View.GONE);
            layoutParams.weight = 3;
        } else {
            tvSettingTurntable.setVisibility(View.VISIBLE);
        }

        // This block overwrites the weight set above: the spacer gets 3 when red packet is hidden
        // and 2 otherwise, whatever the turntable check chose. For example, a hidden turntable
        // with a visible red packet ends at weight 2.
        tvRedPackage.setVisibility(AppStatsUtil.INSTANCE.isRedPacketStatus().invoke() ? View.VISIBLE : View.GONE);
        if (tvRedPackage.getVisibility() == View.GONE) {
            layoutParams.weight = 3;
        } else {
            layoutParams.weight = 2;
        }
        // Setting the params again is what applies the changed weight.
        viewSpace.setLayoutParams(layoutParams);
        // Without arguments, the status stays 0 and roomId stays "", so the red envelope screen
        // receives an empty room id.
        if (getArguments() != null) {
            mConnectVideoStatus = getArguments().getInt("connectVoice", 0);
            roomType = getArguments().getString("roomType", "");
            roomId = getArguments().getString("roomId", "");
        }
        tv_record.setVisibility(View.GONE);
        // Status 2 shows "连线中", status 1 shows "申请中" and anything else shows "连线互动". All three put
        // the same icon above the text.
        if (mConnectVideoStatus == 2) {
            mTvConnectVoice.setText("连线中");
            mTvConnectVoice.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(mActivity, R.mipmap.icon_live_video_connect), null, null);
        } else if (mConnectVideoStatus == 1) {
            mTvConnectVoice.setText("申请中");
            mTvConnectVoice.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(mActivity, R.mipmap.icon_live_video_connect), null, null);
        } else {
            mTvConnectVoice.setText("连线互动");
            mTvConnectVoice.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(mActivity, R.mipmap.icon_live_video_connect), null, null);
        }
        instance.get(getActivity(), "show_redPacket");
    }


    @Override
    public void onDestroyView() {
        // Unbinding clears the bound view fields and click listeners so the fragment stops
        // referring to the dialog's views.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.tv_setting_turntable, R.id.tv_share, R.id.tv_connect_voice, R.id.tv_record, R.id.tv_red_package, R.id.tv_send_msg})
    public void onViewClicked(View view) {
        // Each case except red packet sends a fixed key to the listener and then dismisses. The
        // receiver must compare against these exact strings, such as "set.sen_mess".
        switch (view.getId()) {

            case R.id.tv_share:         //分享
                if (listener != null)
                    listener.onComplete("set.tv_share");

                dismiss();
                break;
            case R.id.tv_record:
                if (listener != null)
                    listener.onComplete("set.tv_record");

                dismiss();
                break;
            case R.id.tv_connect_voice:         //连线互动
                if (listener != null)
                    listener.onComplete("set.connect_voice");

                dismiss();
                break;
            case R.id.tv_setting_turntable:         //转盘设置
                if (listener != null)
                    listener.onComplete("set.turntable");

                dismiss();
                break;
            case R.id.tv_red_package:         //红包
                // With no attached activity nothing happens and the dialog stays open. Otherwise
                // the activity starts with the roomId extra, uses the custom transition and the
                // dialog closes.
                if (getActivity() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("roomId", roomId);
                    startActivity(new Intent(getActivity(), LiveRedEnvelopeActivity.class).putExtras(bundle));
                    getActivity().overridePendingTransition(R.anim.dialog_activity_start,R.anim.dialog_activity_cencer);
                    dismiss();
                }
                break;

            case R.id.tv_send_msg:      //发送文字
                if (listener != null)
                    listener.onComplete("set.sen_mess");

                dismiss();
                break;
        }
    }

}
