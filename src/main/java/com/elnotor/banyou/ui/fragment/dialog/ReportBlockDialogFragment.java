/*
 * Shows a small centred menu of up to five text options plus an optional cancel entry, with labels
 * and cancel visibility taken from the fragment arguments. onCreateDialog binds the views, copies
 * the arguments into fields and then calls initView to hide every option whose label is empty. A
 * click on an option passes that option's label to the matching OneTextListener method; only the
 * cancel entry or a touch outside closes the dialog, and option clicks leave it open for the
 * listener to close.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseDialogFragment;

public class ReportBlockDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tx_one)
    TextView tx_one;
    @BindView(R.id.tx_two)
    TextView tx_two;
    @BindView(R.id.tx_three)
    TextView tx_three;
    @BindView(R.id.tx_cancel)
    TextView tx_cancel;
    @BindView(R.id.tx_four)
    TextView txFour;
    @BindView(R.id.tx_five)
    TextView txFive;
    Unbinder unbinder1;
    private String mOneName;
    private String mTwoName;
    private String mThreeName;
    private String mFourName;
    private String mFiveName;
    private boolean mShowCancel;


    /**
     * Optional; while it is null, option clicks do nothing.
     */
    private OneTextListener mOneTextListener;

    Unbinder unbinder;

    public void setOneTextListener(OneTextListener oneTextListener) {
        this.mOneTextListener = oneTextListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Changes the soft input mode of the host activity's window, not the dialog's: its layout
        // resizes for the keyboard and the keyboard starts hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_report_or_block, null);
        unbinder = ButterKnife.bind(this, contentView);
        // The first three keys are "oneName", "twoName" and "threeName" but the fourth and fifth
        // are "mFourName" and "mFiveName", so callers must use these exact strings. A missing
        // "showCancel" reads as false and hides the cancel entry.
        mOneName = getArguments().getString("oneName");
        mTwoName = getArguments().getString("twoName");
        mThreeName = getArguments().getString("threeName");
        mFourName = getArguments().getString("mFourName");
        mFiveName = getArguments().getString("mFiveName");
        mShowCancel = getArguments().getBoolean("showCancel");


        Dialog dialog = new Dialog(getActivity(), R.style.BottomViewTheme_Transparent);
        dialog.setContentView(contentView);
        // An outside touch closes the dialog just as the cancel entry does, with no listener call.
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.BottomToTopAnim);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // WRAP_CONTENT keeps the window sized to the visible rows, so hidden options shrink it.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        initView(dialog);
        return dialog;
    }

    private void initView(Dialog dialog) {
        // TextUtils.isEmpty treats null and "" alike, so a missing key and an empty label both
        // remove the row, and GONE also frees its space.
        if (TextUtils.isEmpty(mOneName)) {
            tx_one.setVisibility(View.GONE);
        } else {
            tx_one.setVisibility(View.VISIBLE);
            tx_one.setText(mOneName);
        }

        if (TextUtils.isEmpty(mTwoName)) {
            tx_two.setVisibility(View.GONE);
        } else {
            tx_two.setVisibility(View.VISIBLE);
            tx_two.setText(mTwoName);
        }
        if (TextUtils.isEmpty(mThreeName)) {
            tx_three.setVisibility(View.GONE);
        } else {
            tx_three.setVisibility(View.VISIBLE);
            tx_three.setText(mThreeName);
        }
        if (TextUtils.isEmpty(mFourName)) {
            txFour.setVisibility(View.GONE);
        } else {
            txFour.setVisibility(View.VISIBLE);
            txFour.setText(mFourName);
        }
        if (TextUtils.isEmpty(mFiveName)) {
            txFive.setVisibility(View.GONE);
        } else {
            txFive.setVisibility(View.VISIBLE);
            txFive.setText(mFiveName);
        }
        if (mShowCancel) {
            tx_cancel.setVisibility(View.VISIBLE);
        } else {
            tx_cancel.setVisibility(View.GONE);
        }


    }


    @OnClick({R.id.tx_one, R.id.tx_two, R.id.tx_three, R.id.tx_cancel, R.id.tx_four, R.id.tx_five})
    public void onViewClicked(View view) {
        // Each option passes its stored label, which is never empty here because rows with empty
        // labels are hidden and cannot be clicked.
        switch (view.getId()) {
            case R.id.tx_one:
                if (mOneTextListener != null)
                    mOneTextListener.onOneTextListener(mOneName);
                break;
            case R.id.tx_two:
                if (mOneTextListener != null)
                    mOneTextListener.onTwoTextListener(mTwoName);
                break;
            case R.id.tx_three:
                if (mOneTextListener != null)
                    mOneTextListener.onThreeTextListener(mThreeName);
                break;
            case R.id.tx_four:
                if (mOneTextListener != null)
                    mOneTextListener.onFourTextListener(mFourName);
                break;
            case R.id.tx_five:
                if (mOneTextListener != null)
                    mOneTextListener.onFiveTextListener(mFiveName);
                break;
            case R.id.tx_cancel:
                dismiss();
                break;
        }
    }


    /**
     * Callback for the five options; each method receives the label shown on its row, in the order
     * one to five.
     */
    public interface OneTextListener {
        void onOneTextListener(String Message);

        void onTwoTextListener(String Message);

        void onThreeTextListener(String Message);

        void onFourTextListener(String Message);

        void onFiveTextListener(String Message);

    }
}
