/*
 * Presents a non-cancelable choice dialog with a title, an optional content line, and cancel and
 * confirm buttons whose labels come from the constructor. Views are bound by ButterKnife right
 * after inflation, and the dialog is then built from that same view. Cancel only dismisses;
 * confirm dismisses and then calls the optional listener. setCancelDismiss can hide the cancel
 * button, and setTextContent shows or hides the content line depending on whether text is given.
 */
package com.elnotor.banyou.dialog;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnotor.banyou.R;
import com.star.baselibrary.dialog.BaseDialog;
import com.star.baselibrary.dialog.BaseDialogFragment;

public class UniversalChoiceDialog {

    private BaseDialog mDialog;

    public interface onCustomDialogListener {
        void onSureListener();
    }

    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(com.sdk.R.id.title)
    TextView textTitle;
    /**
     * Kept as a field so setCancelDismiss can hide the cancel button.
     */
    @BindView(R.id.txt_cancel)
    TextView txt_cancel;

    private onCustomDialogListener dialogListener;
    private AppCompatActivity mActivity;

    public UniversalChoiceDialog(AppCompatActivity mActivity, String title, String cancel, String sure) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_universal_choice, null);
        ButterKnife.bind(this, view);

        try {
            // The title is concatenated with an empty string, so null shows as the text "null";
            // cancel and sure are passed to the builder as given.
            mDialog = new BaseDialogFragment.Builder(mActivity)
                    .setCancelable(false)
                    .setContentView(view)
                    .setText(com.sdk.R.id.title, title + "")
                    .setText(R.id.txt_cancel, cancel)
                    .setText(R.id.txt_sure, sure)
                    .create();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示
     */
    public void show() {
        // A call while the dialog is already visible does nothing.
        if (mDialog.isShowing()) {

        } else {
            mDialog.show();
        }
    }

    /**
     * 取消
     */
    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 是否隐藏取消按钮
     */
    public void setCancelDismiss(boolean isDismiss) {
        // Only hides; passing false does not restore a button hidden by an earlier call.
        if (isDismiss) {
            txt_cancel.setVisibility(View.GONE);
        }
    }

    public void setTextContent(String value) {
        // Null or empty text collapses the content line with GONE so no blank space remains;
        // setTextContent("") hides it and a later setTextContent("x") shows it again.
        if (!TextUtils.isEmpty(value)) {
            textContent.setText(value);
            textContent.setVisibility(View.VISIBLE);
        } else {
            textContent.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.txt_cancel, R.id.txt_sure})
    public void onViewClicked(View view) {
        // Cancel never notifies the listener; only confirm does, after dismissing.
        switch (view.getId()) {
            case R.id.txt_cancel:
                // The null check keeps a click harmless when the builder threw and no dialog was
                // created.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                break;
            case R.id.txt_sure:
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // Without a listener, confirm behaves like cancel and only closes the dialog.
                if (dialogListener != null) {
                    dialogListener.onSureListener();
                }
                break;
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(String text) {
        textTitle.setText(text);
    }

    public void setDialogListener(onCustomDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

}
