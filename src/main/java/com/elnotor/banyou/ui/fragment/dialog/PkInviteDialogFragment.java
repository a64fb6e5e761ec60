/*
 * Shows an incoming PK invitation as a bottom sheet that can only be closed through its buttons or
 * by code. onCreateDialog inflates the layout, binds the views and places the window full width at
 * the bottom of the screen. initView then fills in the sender's name, avatar, sex, level, VIP
 * mark, duration and topics from the fragment arguments. A tap on refuse or agree is reported to
 * the DialogListener given to setListener as a string key, and onDestroyView releases the view
 * bindings made in onCreateDialog.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.listener.DialogListener;
import com.elnotor.banyou.utils.GlideUtil;
import com.elnotor.banyou.utils.LiveUtils;

public class PkInviteDialogFragment extends BaseDialogFragment {


    @BindView(R.id.circleimg)
    ImageView circleimg;
    @BindView(R.id.verify_iv)
    ImageView verifyIv;
    @BindView(R.id.rl_circleimg)
    RelativeLayout rlCircleimg;
    @BindView(R.id.username_tv)
    TextView usernameTv;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.iv_sex)
    ImageView ivSex;

    @BindView(R.id.iv_level)
    ImageView ivLevel;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_punish)
    TextView tvPunish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vip_iv)
    ImageView vip_iv;


    ValueAnimator objectAnimator;
    /**
     * Receives the button result keys; it may stay null, in which case a click has only its local
     * effect.
     */
    private DialogListener listener;
    public void setListener(DialogListener listener) {
        this.listener = listener;
    }


    Unbinder unbinder;

    @Override
    public Dialog onCreateDialog(@NonNull Bundle savedInstanceState) {

        // Binding must happen before initView, because initView writes straight into the bound
        // fields.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_invitepk, null);
        unbinder = ButterKnife.bind(this, view);

        Dialog dialog = new Dialog(getActivity(), R.style.BottomViewTheme_Transparent);
        dialog.setContentView(view);
        // Outside taps do not close the dialog, so the invitation ends through the buttons or from
        // code.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomToTopAnim);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        objectAnimator = ValueAnimator.ofFloat(0f, 1000);
        initView(dialog);
        return dialog;
    }


    /**
     * Requires getArguments() to have been set by the caller, since every value is read from it by
     * key. A missing int level reads as 0 and a missing string as null.
     */
    private void initView(Dialog dialog) {
        //头像
        String headimg= getArguments().getString("avatar");
        String sex= getArguments().getString("gender");
        int level= getArguments().getInt("level");
        String username= getArguments().getString("nickname");
        String vip= getArguments().getString("vip_status");
        String pktime= getArguments().getString("pk_duration");
        String pktopic= getArguments().getString("pk_topic");
        String punish= getArguments().getString("ac_topic");

        usernameTv.setText(username);
        //头像
        GlideUtil.getInstance().loadRound(dialog.getContext(), headimg, circleimg);
        //查看返回结果 进行设置
        if (TextUtils.equals(sex, "1")) {
            // Gender "1" maps to the male icon here and "2" to the female icon below; null or any
            // other value falls through to the unknown icon.
            ivSex.setImageResource(R.mipmap.male);
        } else if (TextUtils.equals(sex, "2")) {
            ivSex.setImageResource(R.mipmap.female);
        } else {
            ivSex.setImageResource(R.mipmap.unkown);
        }

        // The int level is turned into a string for getLevelRes, e.g. 5 becomes "5".
        ivLevel.setImageResource(LiveUtils.getLevelRes(level + ""));

        // The VIP badge shows only for status "0" or "2". TextUtils.equals returns false for null,
        // so a missing status hides the badge.
        if (TextUtils.equals("0",vip)||TextUtils.equals("2",vip)){
            vip_iv.setVisibility(View.VISIBLE);
        }else{
            vip_iv.setVisibility(View.GONE);
        }


        // pk_duration must be a numeric string of seconds. Integer division gives whole minutes,
        // so "150" shows as 2分钟 and anything under 60 shows as 0分钟.
        tvTime.setText(Integer.parseInt(pktime)/60+"分钟");
        tvPunish.setText("惩罚主题："+punish);
        tvTopic.setText("PK主题: "+ pktopic);
    }


    @OnClick({R.id.btn_refuse, R.id.btn_agree})
    public void onViewClicked(View view) {
        // Each button sends its own key to the listener.
        switch (view.getId()) {
            case R.id.btn_refuse:
                if (listener != null) {
                    listener.onComplete("select.pk_btn_refuse");
                }
                // Refuse closes the dialog itself, while agree below leaves it open, so closing
                // after agree is up to code outside this method.
                dismiss();
                break;
            case R.id.btn_agree:
                if (listener != null) {
                    listener.onComplete("select.pk_btn_agree");
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never bound. Unbinding a second time would throw,
        // so this must run once per view.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }
}
