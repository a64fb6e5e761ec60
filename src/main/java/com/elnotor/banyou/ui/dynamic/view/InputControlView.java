/*
 * A bottom input bar for a RichEditText that switches between the soft keyboard, an emoji panel
 * and a voice-recording panel, with image and @ buttons that hand off to a listener. Taps on the
 * record button step through idle, recording and recorded states. While recording, a
 * java.util.Timer ticks once a second and posts updates to the UI thread, which advance the
 * elapsed-time text and the arc seek bar until the bar's maximum is reached. The same timer slot
 * is reused to count down during playback. Soft-keyboard show and hide callbacks, together with
 * the last clicked tab, decide which panel reopens and whether the dark or light background is
 * used. setEditText needs the views bound by initView, and setRecordingListener must be called
 * before the image or @ buttons are tapped.
 */
package com.elnotor.banyou.ui.dynamic.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnotor.banyou.R;
import com.elnotor.banyou.dialog.TurntablePayDialog;
import com.elnotor.banyou.ui.dynamic.activity.PostNewActivity;
import com.elnotor.banyou.utils.MediaPlayerUtils;
import com.elnotor.banyou.utils.SoftKeyBoardListener;
import com.elnotor.banyou.view.new_view.BaseLinearLayout;
import com.elnotor.banyou.view.new_view.MyToast;
import com.king.view.arcseekbar.ArcSeekBar;
import com.shuyu.textutillib.EmojiLayout;
import com.shuyu.textutillib.RichEditText;
import com.sobot.chat.utils.ToastUtil;
import com.star.baselibrary.util.Utils;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.Nullable;

/**
 * Keyboard input control
 */

public class InputControlView extends BaseLinearLayout {
    /**
     * ButterKnife fills in the view fields when initView binds this layout, so they stay null
     * until then.
     */
    @BindView(R.id.img_recording)
    ImageButton rbRecording;
    @BindView(R.id.rb_expression)
    ImageButton rbExpression;
    @BindView(R.id.rb_image)
    ImageButton rbImage;
    @BindView(R.id.img_aite)
    ImageButton rbAite;
    @BindView(R.id.img_keyboard)
    ImageButton rbKeyboard;
    @BindView(R.id.emojiLayout)
    EmojiLayout emojiLayout;
    @BindView(R.id.img_not_recorded)
    ImageView imgNotRecorded;
    @BindView(R.id.tx_recording_status)
    TextView txRecordingStatus;
    @BindView(R.id.tx_record_time)
    TextView txRecordTime;
    @BindView(R.id.img_recording_cancel)
    ImageView imgRecordingCancel;
    @BindView(R.id.img_recording_agree)
    ImageView imgRecordingAgree;
    @BindView(R.id.asb)
    ArcSeekBar asb;
    @BindView(R.id.rl_controls)
    RelativeLayout rlControls;
    @BindView(R.id.rl_all_controls)
    LinearLayout rlAllControls;
    @BindView(R.id.ll_select)
    LinearLayout rgSelect;
    public Unbinder bind;

    /**
     * Holds at most one running timer: either the recording count-up or the playback countdown.
     * Null means nothing is running, and both start methods stop any previous timer first.
     */
    protected Timer mTimer;
    protected TimerTask timerTask;
    /**
     * The arc's maximum as set in the layout, read in initView. startTimer restores it because
     * setCountdownTimer overwrites the arc maximum with the playback length.
     */
    private int recordMax;
    /**
     * Currently selected expression box
     */
    private RichEditText nowEdittext;
    /**
     * Number of ticks the recording timer has run, set just after the displayed value is
     * formatted, so it is one ahead of the shown time. For example, ticks showing 00:00, 00:01 and
     * 00:02 leave it at 3. The value is passed to onSumbitRecordingListener.
     */
    int recordTime;
    /**
     * Listener for recording, image and @ actions
     */
    private onRecordingListener recordingListener;
    /**
     * Decides whether a content type may be released
     */
    private OnTabReleaseDynamicContentListener onTabReleaseDynamicContentListener;
    private InputMethodManager imm;
    private TurntablePayDialog turntablePayDialog;
    //Recording Status: 1 idle, 2 recording, 3 recorded
    private int recording_type = 1;
    //Keyboard Switching
    boolean keyboard_type = false;
    //Timing state
    boolean isTiming = false;
    /**
     * Selects the dark or light drawables in updateUiBackground. It becomes true when every panel
     * and the keyboard are closed, and false while any of them is showing.
     */
    boolean isDark = false;
    /**
     * Reset to 0 at the start of every click, so keyBoardHide reopens a panel only for the
     * recording or expression tap that has just happened.
     */
    int clickType = 0;//0 means nothing, 1 means recording, 2 means expression

    public InputControlView(@Nullable Context context) {
        super(context);
    }

    public InputControlView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InputControlView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Applies the new shade at once. A PostNewActivity host still forces the light shade.
     */
    public void setDark(boolean dark) {
        isDark = dark;
        updateUiBackground();
    }

    /**
     * Voice, image and video can not be released at the same time
     *
     * @param onTabReleaseDynamicContentListener Issue judgment Listener
     */
    public void setOnTabReleaseDynamicContentListener(@NonNull OnTabReleaseDynamicContentListener onTabReleaseDynamicContentListener) {
        this.onTabReleaseDynamicContentListener = onTabReleaseDynamicContentListener;
    }


    /**
     * Set ET controlled by the current control
     */
    public void setEditText(RichEditText editText) {
        nowEdittext = editText;
        // emojiLayout must already be bound by initView, after which emoji picks are inserted into
        // this editor. While no editor has been set, the keyboard button and showKeyboard do
        // nothing.
        emojiLayout.setEditTextSmile(nowEdittext);
    }

    @Override
    protected int setContentView() {
        return R.layout.view_input_control;
    }

    @Override
    public void initView() {
        bind = ButterKnife.bind(this);
        // Captured once here, before any countdown can change the arc's maximum.
        recordMax = asb.getMax();
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        updateUiBackground();
    }

    @Override
    public void initListener() {
        // Keyboard callbacks are only registered when hosted in an Activity. Otherwise
        // keyboard_type stays false, and the keyboard button always tries to show the keyboard.
        if (getContext() instanceof Activity) {
            SoftKeyBoardListener.setListener((Activity) getContext(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                    // When the keyboard opens, both panels are hidden so only one input surface is
                    // visible at a time.
                    isDark = false;
                    updateUiBackground();
                    //Soft keyboard pop-up items
                    //Hide Additional Options
                    rlControls.setVisibility(GONE);
                    //Hide expression box
                    emojiLayout.setVisibility(GONE);
                    keyboard_type = true;
                }

                @Override
                public void keyBoardHide(int height) {
                    // Defaults to dark with nothing open. If the last click was recording (1) or
                    // expression (2), that panel is shown instead and the light shade is used.
                    isDark = true;
                    if (clickType == 1) {
                        rlControls.setVisibility(VISIBLE);
                        emojiLayout.setVisibility(GONE);
                        isDark = false;
                    }
                    if (clickType == 2) {
                        rlControls.setVisibility(GONE);
                        emojiLayout.setVisibility(VISIBLE);
                        isDark = false;
                    }
                    //Soft Keyboard Pack Ups
                    updateUiBackground();
                    // This flag records the last reported keyboard state; the click handlers read
                    // it instead of querying the IME.
                    keyboard_type = false;
                }
            });
        }
    }


    void updateUiBackground() {
        // In PostNewActivity the bar is always light, whatever any caller set.
        if (getContext() instanceof PostNewActivity) {
            isDark = false;
        }
        rlAllControls.setBackgroundResource(isDark ? R.drawable.bg_top_r_10f : R.drawable.background_f5f9fc_r10_top);
        rgSelect.setBackgroundResource(isDark ? R.drawable.background_black_r12_top : R.drawable.background_f5f9fc_r10_top);
        rbRecording.setImageResource(isDark ? R.mipmap.icon_confession_voice_white : R.drawable.topic_recording_select);
        rbExpression.setImageResource(isDark ? R.mipmap.icon_confession_expression_white : R.drawable.topic_expression_select);
        rbKeyboard.setImageResource(isDark ? R.mipmap.icon_confession_keyboard_white :R.mipmap.icon_bar_keyboard_open );
    }

    /**
     * One handler serves all listed ids. Each click first clears clickType, so only the recording
     * and expression cases set a pending panel.
     */
    @OnClick({2131363340, R.id.rb_image, R.id.rb_expression, 2131363158, 2131363284, 2131364137, 2131361928,
            2131363316, 2131366937, 2131366936, 2131363342, 2131363341, 2131364838, 2131364814})
    public void onViewClicked(View view) {
        clickType = 0;
        switch (view.getId()) {
            case R.id.img_keyboard:
                if (isTiming) {
                    return;
                }
                if (nowEdittext == null) {
                    return;
                }
                // Focus must be on the editor before showSoftInput can attach the keyboard to it.
                nowEdittext.setFocusable(true);
                nowEdittext.setFocusableInTouchMode(true);
                nowEdittext.requestFocus();
                if (emojiLayout.getVisibility() == View.VISIBLE) {
                    emojiLayout.setVisibility(View.GONE);
                }
                // showKeyboard and hideKeyboard do not change keyboard_type; only the listener
                // callback does. So exactly one branch runs per tap, chosen by the last reported
                // state, which makes the button a toggle.
                if (!keyboard_type) {
                    showKeyboard();
                }
                if (keyboard_type) {
                    hideKeyboard();
                }
                rlControls.setVisibility(GONE);
                break;
            case R.id.img_recording:
                // A listener whose getAuthority returns false blocks the tap silently. A
                // releaseType result of true means conflicting media is already attached, so a
                // toast is shown and nothing opens.
                if (recordingListener != null && !recordingListener.getAuthority()) {
                    return;
                }
                if (onTabReleaseDynamicContentListener != null && onTabReleaseDynamicContentListener.releaseType("voice")) {
                    MyToast.INSTANCE.show(getContext(), "语⾳、图⽚和视频不能同时发布");
                    return;
                }
                if (isTiming) {
                    return;
                }
                // If the keyboard is open, showVoiceRecording only hides it, and keyBoardHide then
                // sees clickType 1 and opens the recording panel.
                clickType = 1;
                showVoiceRecording();
                break;
            case R.id.rb_image:
                if (recordingListener != null && !recordingListener.getAuthority()) {
                    return;
                }
                if (onTabReleaseDynamicContentListener != null && onTabReleaseDynamicContentListener.releaseType("imageOrVideo")) {
                    MyToast.INSTANCE.show(getContext(), "语⾳、图⽚和视频不能同时发布");
                    return;
                }
                if (isTiming) {
                    return;
                }
                rlControls.setVisibility(GONE);
                emojiLayout.setVisibility(GONE);
                // Panels are closed before the listener opens its picker, and the keyboard is
                // hidden afterwards.
                recordingListener.onUploadImageListener();
                hideKeyboard();
                break;
            case R.id.img_aite:
                if (isTiming) {
                    return;
                }
                // Cleared ahead of the hide callback, so a later tap that reads the flag sees the
                // keyboard as closed.
                keyboard_type = false;
                rlControls.setVisibility(GONE);
                recordingListener.onClickAiteListener();
                hideKeyboard();
                break;

            case R.id.img_not_recorded://录音按钮
                // First tap moves from idle (1) to recording (2): it shows the elapsed-time text,
                // starts the count-up timer and notifies the listener.
                if (recording_type == 1) {
                    recording_type = 2;
                    txRecordTime.setVisibility(VISIBLE);
                    txRecordingStatus.setText("录音中");
                    startTimer();
                    imgNotRecorded.setImageResource(R.mipmap.icon_click_recording_out);

                    if (recordingListener != null) {
                        recordingListener.onStartRecordingListener();
                    }
                    hideKeyboard();
                    return;
                }
                // Second tap moves from recording to recorded (3): it stops the timer, reveals the
                // confirm and cancel buttons and notifies the listener.
                if (recording_type == 2) {
                    recording_type = 3;
                    imgNotRecorded.setImageResource(R.mipmap.icon_click_recording_click);
                    imgRecordingAgree.setVisibility(VISIBLE);
                    imgRecordingCancel.setVisibility(VISIBLE);
                    txRecordingStatus.setText("点击播放");
                    stopTimer();
                    if (recordingListener != null) {
                        recordingListener.onStopRecordingListener();
                    }
                    return;
                }
                if (recording_type == 3) {
                    // In the recorded state, every further tap asks the listener to play, and the
                    // state stays at 3.
                    recordingListener.onOpenRecordingListener();
                }
                break;
            case R.id.img_recording_cancel:
                showCancelRecording();
                break;
            case R.id.img_recording_agree:
                // Confirming resets the panel to idle in the same way as a confirmed cancel, then
                // hands recordTime to the listener.
                recording_type = 1;
                asb.setProgress(0);
                txRecordTime.setVisibility(GONE);
                txRecordingStatus.setText("点击录音");
                imgNotRecorded.setImageResource(R.mipmap.icon_click_recording);
                imgRecordingAgree.setVisibility(GONE);
                imgRecordingCancel.setVisibility(GONE);
                //递交录音
                recordingListener.onSumbitRecordingListener(recordTime);
                break;
            case R.id.rb_expression:
                if (isTiming) {
                    return;
                }
                // clickType 2 lets keyBoardHide open the emoji panel once the keyboard finishes
                // closing.
                clickType = 2;
                hideKeyboard();
                //关闭打开表情
                if (!keyboard_type) {
                    // With the keyboard already closed, the emoji panel is toggled here, and the
                    // bar turns dark only when the panel ends up hidden.
                    emojiLayout.setVisibility(emojiLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    isDark = emojiLayout.getVisibility() == VISIBLE ? false : true;
                    rlControls.setVisibility(GONE);
                    updateUiBackground();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 隐藏controls
     */
    public void hideRlControls() {
        rlControls.setVisibility(GONE);
    }

    /**
     * 显示controls
     */
    public void showRlControls() {
        rlControls.setVisibility(VISIBLE);
    }


    /**
     * 不显示图片
     */
    public void isHideImgBtn() {
        rbImage.setVisibility(GONE);
    }

    /**
     * 不显示@
     */
    public void isHideAite() {
        rbAite.setVisibility(GONE);
    }

    /**
     * Disables the record button and swaps in its disabled icon; isCanClick reverses both.
     */
    public void isNoClick() {
        rbRecording.setClickable(false);
        rbRecording.setImageResource(R.mipmap.icon_bar_recording_down);
    }

    public void isCanClick() {
        rbRecording.setClickable(true);
        rbRecording.setImageResource(R.mipmap.icon_bar_recording_open);
    }

    /**
     * 取消录音
     */
    private void showCancelRecording() {
        // The cast requires the host context to be an AppCompatActivity. A new dialog is built on
        // every cancel tap.
        turntablePayDialog = new TurntablePayDialog((AppCompatActivity) getContext(), "是否放弃当前录音？");
        turntablePayDialog.setTextOrButton(true, "#8C8C8C", "取消", "放弃", 16);
        turntablePayDialog.setDialogListener(new TurntablePayDialog.onCustomDialogListener() {

            @Override
            public void onSureListener() {
                // Stops any playback of the recording being discarded before the panel returns to
                // idle.
                if (MediaPlayerUtils.getInstance().isPlaying()) {
                    MediaPlayerUtils.getInstance().stopPlayMusic();
                }
                recording_type = 1;
                asb.setProgress(0);
                txRecordTime.setVisibility(GONE);
                txRecordingStatus.setText("点击录音");
                imgNotRecorded.setImageResource(R.mipmap.icon_click_recording);
                imgRecordingAgree.setVisibility(GONE);
                imgRecordingCancel.setVisibility(GONE);
            }

            @Override
            public void onCancelListener() {
            }
        });
        turntablePayDialog.show();
    }

    /**
     * 录音已到最大时间
     */
    final void maxRecordingTime() {
        // Puts the UI into the same recorded state as a manual stop. The timer tick that calls
        // this stops the timer itself right after.
        recording_type = 3;
        imgNotRecorded.setImageResource(R.mipmap.icon_click_recording_click);
        imgRecordingAgree.setVisibility(VISIBLE);
        imgRecordingCancel.setVisibility(VISIBLE);
        txRecordingStatus.setText("点击播放");
    }

    /**
     * 设置倒计时
     *
     * @param second countdown length in seconds
     */
    public void setCountdownTimer(final int second) {
        // Replaces whatever timer is running, including a recording count-up.
        if (mTimer != null) {
            stopTimer();
        }
        mTimer = new Timer();
        // The arc starts full and drains one step per second toward 0.
        asb.setMax(second);
        asb.setProgress(second);
        timerTask = new TimerTask() {
            int cnt = second;

            @Override
            public void run() {
                // TimerTask.run executes on the Timer's background thread, so view updates are
                // posted to the UI thread.
                Utils.runOnUiThread(() -> {
                    // Trace for second = 3: the ticks show 03, 02, 01 and 00. The tick that finds
                    // cnt at 0 stops the timer and shows the completion toast, then still writes
                    // 00:00.
                    if (cnt == 0) {
                        stopTimer();
                        ToastUtil.showToast(getContext(), "录音播放完成！");
                    }
                    if (txRecordTime != null) {
                        txRecordTime.setText(getStringTime(cnt--));
                    }
                    if (asb != null) {
                        asb.setProgress(cnt);
                    }
                });

            }
        };
        // A delay of 0 makes the first tick run immediately, and later ticks follow every 1000 ms.
        mTimer.schedule(timerTask, 0, 1000);
    }

    protected void startTimer() {
        if (mTimer != null) {
            stopTimer();
        }
        // Restores the recording limit, which a previous playback countdown may have replaced.
        asb.setMax(recordMax);
        mTimer = new Timer();
        timerTask = new TimerTask() {
            int cnt = 0;

            @Override
            public void run() {
                Utils.runOnUiThread(() -> {
                    // The limit check runs before the text update on the same tick. With a maximum
                    // of 60, the tick where cnt reaches 60 switches to the recorded state, stops
                    // the timer and still shows 01:00.
                    if (cnt == asb.getMax()) {
                        maxRecordingTime();
                        stopTimer();
                        ToastUtil.showToast(getContext(), "已达到最大录音时间！");
                    }
                    if (txRecordTime != null) {
                        txRecordTime.setText(getStringTime(cnt++));
                        recordTime = cnt;
                        // Because this runs after the first tick's UI post, isTiming turns true
                        // about when the first second is displayed, and it is read as false once
                        // stopTimer has cleared mTimer.
                        isTiming = mTimer != null;
                    }
                    if (asb != null) {
                        asb.setProgress(cnt);
                    }
                });

            }
        };
        mTimer.schedule(timerTask, 0, 1000);
    }

    protected void stopTimer() {
        // Cancels the task and then the Timer itself, which ends its background thread.
        boolean cancel = timerTask.cancel();
        if (!cancel) {
            timerTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
            // Clearing the field tells later null checks that no timer runs, and also ends
            // isTiming for the click guards.
            mTimer = null;
        }
        isTiming = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticking so no posted update reaches views after the bar leaves the window.
        if (mTimer != null) {
            stopTimer();
        }
        super.onDetachedFromWindow();
    }

    final String getStringTime(int cnt) {
        // Hours are dropped. For example, 125 gives 2 minutes and 5 seconds, shown as "02:05", and
        // 3725 also gives "02:05".
        int minute = (cnt % (60 * 60)) / (60);
        int second = (cnt % (60));
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }


    /**
     * show keyboard
     */
    private void showKeyboard() {
        if (nowEdittext == null) {
            return;
        }
        // SHOW_IMPLICIT asks for the keyboard as a non-forced request, tied to the current editor.
        imm.showSoftInput(nowEdittext, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hide keyboard
     */
    private void hideKeyboard() {
        // Uses this view's window token, so it works whether or not an editor has been set.
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }


    /**
     * Set the listener for recording, image and @ actions
     */
    public void setRecordingListener(onRecordingListener viewListener) {
        recordingListener = viewListener;
    }


    /**
     * Open voice recording
     */
    public void showVoiceRecording() {
        hideKeyboard();
        // When the keyboard is reported open, nothing toggles here; keyBoardHide opens the panel
        // through clickType 1 instead.
        if (!keyboard_type) {
            if (rlControls.getVisibility() == VISIBLE) {
                rlControls.setVisibility(GONE);
                isDark = true;
            } else {
                rlControls.setVisibility(VISIBLE);
                isDark = false;
            }
            updateUiBackground();
            emojiLayout.setVisibility(GONE);
        }
    }

    //隐藏功能区域
    public void functionalAreaGone() {
        // Hides the whole tab row, including the recording, expression, image and @ buttons.
        rgSelect.setVisibility(GONE);
    }

    /**
     * 重置布局
     */
    public void resetLayout() {
        // Ignored while the recording timer runs, so an outside reset cannot hide an active
        // recording panel.
        if (isTiming) {
            return;
        }
        hideKeyboard();
        rlControls.setVisibility(GONE);
        emojiLayout.setVisibility(GONE);
        if (!keyboard_type) {
            isDark = true;
            updateUiBackground();
        }
    }

    public interface onRecordingListener {
        /**
         * getAuthority gates the recording and image taps. The other methods receive the recording
         * lifecycle events and the image and @ taps, and onSumbitRecordingListener gets the tick
         * count from recordTime.
         */
        boolean getAuthority();

        void onOpenRecordingListener();

        void onUploadImageListener();

        void onClickAiteListener();

        void onStartRecordingListener();

        void onStopRecordingListener();

        void onSumbitRecordingListener(int time);
    }

    public interface OnTabReleaseDynamicContentListener {
        /**
         * Receives "voice" or "imageOrVideo". Returning true blocks that tab and shows the
         * mixed-media toast.
         */
        boolean releaseType(String type);
    }
}
