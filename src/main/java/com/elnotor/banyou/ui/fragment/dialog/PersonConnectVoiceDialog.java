/*
 * Shows a bottom sheet for an active voice connection, with the avatar taken from MyApplication, a
 * hang-up button, and a running "已通话" duration counted from the connectTime argument. A Timer
 * thread posts a message to mHandler every second, and on the main thread the elapsed milliseconds
 * pass through ms2HMS into mTvConnectTime. Dragging the root layout moves the window's decor view
 * with the finger; on release the sheet either dismisses or slides back. Hanging up reports
 * connectMicId to the registered listener before dismissing, and onDestroy stops the timer and
 * drops queued messages.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.utils.GlideUtil;
import com.elnotor.banyou.view.PullDismissCommonLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Timer;
import java.util.TimerTask;

public class PersonConnectVoiceDialog extends BaseDialogFragment {
    @BindView(R.id.l_root_view)
    PullDismissCommonLinearLayout mLRootView;
    @BindView(R.id.tv_call_down)
    TextView mTvCallDown;
    @BindView(R.id.tv_connect_time)
    TextView mTvConnectTime;
    @BindView(R.id.iv_header)
    CircleImageView mIvHeader;

    private View mRootView;
    private Activity mActivity;
    /**
     * The elapsed time is this value subtracted from System.currentTimeMillis, so it must use the
     * same epoch-millisecond base; a value in the future yields negative figures.
     */
    private long mConnectTime;
    private String mConnectMicId;
    private OnCallDownConnectListener mOnCallDownConnectListener;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * This Handler has no Looper argument, so it is tied to the thread that creates the fragment,
     * normally the main thread; that lets its callback update the text view even though the timer
     * posts from its own thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                long currentTimeMillis = System.currentTimeMillis();
                // For example, a connectTime of 100000 and a current time of 165000 give 65000 ms,
                // which is shown as 已通话01分05秒.
                long diffMill = currentTimeMillis - mConnectTime;
                String format = ms2HMS(diffMill);
                mTvConnectTime.setText(format);
            }
            return false;
        }
    });

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_connect_voice_person, null);
        // This must run before initView, which uses all four bound views.
        ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(mActivity, R.style.BottomViewTheme_Transparent);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomToTopAnim);
        // The decor view is the whole dialog window, so translating it moves the sheet as a single
        // piece during a pull.
        mRootView = window.getDecorView();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initView(dialog);
        return dialog;
    }

    private void initView(Dialog dialog) {
        mConnectTime = getArguments().getLong("connectTime");
        mConnectMicId = getArguments().getString("connectMicId");
        mLRootView.setPullDismissListener(new PullDismissCommonLinearLayout.OnPullDismissListener() {
            @Override
            public void onPullDismiss(float distance) {
                // Any view animation on the decor view is cleared first, so the translation set
                // below is what the user sees.
                if (mRootView.getAnimation() != null) {
                    mRootView.clearAnimation();
                }
                mRootView.setTranslationY(distance);
            }

            @Override
            public void onRelease(boolean dismiss) {
                if (dismiss) {
                    dismiss();
                } else {
                    // When the pull is not far enough to dismiss, the sheet slides back to its
                    // resting position over 100 ms.
                    mRootView.animate().setInterpolator(new LinearInterpolator()).setDuration(100).translationY(0);
                }
            }
        });
        GlideUtil.getInstance().loadRound(mActivity, MyApplication.getInstance().getAvatar(), mIvHeader);
        // The listener is optional; with none set, the button only dismisses.
        mTvCallDown.setOnClickListener(view -> {
            if (mOnCallDownConnectListener != null) {
                mOnCallDownConnectListener.onCallDownConnectListener(mConnectMicId);
            }
            dismiss();
        });
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        };
        mTimer = new Timer();
        // The first tick fires at once and then every 1000 ms, so the duration appears without a
        // one-second blank. The task runs on the timer's thread, which is why it hops through
        // mHandler.
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * Splits a millisecond count into hours, minutes and seconds, pads each to two digits, and
     * drops the hour part when it is zero. For example, 3725000 ms is 3725 s: 1 h, 2 min and 5 s,
     * giving 已通话01时02分05秒. Hours are not capped, so 100 h is shown as 100.
     */
    public String ms2HMS(long millisecond) {
        String str = "";
        // Leftover milliseconds are truncated, so 1999 ms counts as 1 s.
        long second = millisecond / 1000;
        long hh = second / 3600;
        // Taking the remainder after whole hours first keeps minutes in the range 0 to 59.
        long mm = second % 3600 / 60;
        long ss = second % 60;

        String strHour = hh + "";
        if (hh < 10) {
            strHour = "0" + strHour;
        }
        String strMin = mm + "";
        if (mm < 10) {
            strMin = "0" + strMin;
        }
        String strSec = ss + "";
        if (ss < 10) {
            strSec = "0" + strSec;
        }
        if (hh == 0) {
            str = "已通话" + strMin + "分" + strSec + "秒";
        } else {
            str = "已通话" + strHour + "时" +strMin + "分" + strSec + "秒";
        }

        return str;
    }

    public void setOnCallDownConnectListener(OnCallDownConnectListener onCallDownConnectListener) {
        mOnCallDownConnectListener = onCallDownConnectListener;
    }

    public interface OnCallDownConnectListener {
        void onCallDownConnectListener(String micId);
    }

    /**
     * Cancelling both the task and the timer and removing pending messages stops any further
     * writes to mTvConnectTime after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
