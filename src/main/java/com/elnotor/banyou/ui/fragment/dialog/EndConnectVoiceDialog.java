/*
 * Builds a centred dialog that shows the figures from a finished voice-link session.
 * onCreateDialog inflates and binds the layout, sets up the window with an animation, a
 * transparent background and a width set as a share of the screen, then calls initView. initView
 * reads a serializable FinishLinkMic argument, fills three text views with it, and makes the close
 * icon dismiss the dialog. Tapping outside also cancels it.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.entity.response.socket.FinishLinkMicMsg;
import com.elnotor.banyou.utils.ScreenUtils;

public class EndConnectVoiceDialog extends BaseDialogFragment {

    private Activity mActivity;
    @BindView(R.id.iv_dismiss)
    ImageView mIvDismiss;
    @BindView(R.id.tv_connect_time)
    TextView mTvConnectTime;
    @BindView(R.id.tv_connect_see)
    TextView mTvConnectSee;
    @BindView(R.id.tv_connect_new_fans)
    TextView mTvConnectNewFans;

    private FinishLinkMicMsg.FinishLinkMic mFinishLinkMic;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mActivity = getActivity();



        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.dialog_end_connect_voice, null);
        ButterKnife.bind(this, inflate);
        // The views must be bound before initView runs, since initView writes to them.
        Dialog dialog = new Dialog(mActivity, R.style.custom_dialog2);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.IOSAnimStyle);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Scales a 295-unit width against a 375-unit base. For a 1080-pixel screen, 1080*295 =
        // 318600, and integer division by 375 gives 849. Multiplying before dividing keeps the
        // precision.
        params.width = ScreenUtils.getScreenWidth(mActivity) * 295 / 375;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        initView(dialog);

        return dialog;
    }

    private void initView(Dialog dialog) {

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key or missing arguments leave the fields blank. A different Serializable
            // stored under the key throws ClassCastException.
            mFinishLinkMic = (FinishLinkMicMsg.FinishLinkMic) arguments.getSerializable("FinishLinkMicMsg");

            if (mFinishLinkMic != null) {
                mTvConnectNewFans.setText(mFinishLinkMic.getLink_mic_data().getLink_fans());
                mTvConnectSee.setText(mFinishLinkMic.getLink_mic_data().getLink_audience());
                mTvConnectTime.setText(mFinishLinkMic.getLink_mic_data().getLink_mic_duration());

            }
        }


        // Dismisses the dialog.
        mIvDismiss.setOnClickListener(v->dismiss());


    }

}
