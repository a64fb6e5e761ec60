/*
 * Shows a non-cancelable two-button dialog from the game-pay layout, with only the title filled at
 * construction; button labels and title style are adjusted afterwards through setTextOrButton.
 * ButterKnife binds the title, cancel and confirm views and routes both button clicks to
 * onViewClicked, which dismisses the dialog and then calls the matching listener method.
 * setDialogListener has to be called before either button can be tapped, since the click handler
 * calls the listener without checking it.
 */
package com.elnotor.banyou.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sdk.R;
import com.star.baselibrary.dialog.BaseDialog;
import com.star.baselibrary.dialog.BaseDialogFragment;

public class TurntablePayDialog {

    /**
     * Built once in the constructor and used by show, isShowing, dismiss and both button clicks.
     */
    private BaseDialog mDialog;

    public interface onCustomDialogListener {
        void onSureListener();

        void onCancelListener();
    }

    /**
     * R here is the sdk resource class, so the title id comes from that module while the buttons
     * use the app's own ids.
     */
    @BindView(R.id.title)
    TextView textTitle;
    @BindView(com.elnotor.banyou.R.id.txt_cancel)
    TextView txtCancel;
    @BindView(com.elnotor.banyou.R.id.txt_sure)
    TextView txtSure;

    private onCustomDialogListener dialogListener;
    private AppCompatActivity mActivity;

    public TurntablePayDialog(AppCompatActivity mActivity, String title) {
        View view = LayoutInflater.from(mActivity).inflate(com.elnotor.banyou.R.layout.dialog_gamepay, null);
        ButterKnife.bind(this, view);

        try {
            mDialog = new BaseDialogFragment.Builder(mActivity)
                    .setCancelable(false)
                    .setContentView(view)
                    .setText(R.id.title, title + "")
                    .create();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示
     */
    public void show() {
        if (mDialog.isShowing()) {

        } else {
            mDialog.show();
        }
    }

    /**
     * Reports the wrapped dialog's visibility directly, letting callers avoid calling show twice.
     */
    public boolean isShowing() {
        return mDialog.isShowing();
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
     * 设置文字
     *
     * @param isBold    粗体
     * @param colorText 字体颜色
     * @param titleSize 字体大小
     */
    public void setTextOrButton(boolean isBold, String colorText, String cancelText, String sureText, int titleSize) {

        // The typeface is set on every call, so passing false undoes an earlier bold setting.
        if (isBold) {
            textTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Null or empty colorText keeps the current color; a non-empty value must be a form
        // Color.parseColor accepts, such as "#FF0000", or it throws IllegalArgumentException.
        if (!TextUtils.isEmpty(colorText)) {
            textTitle.setTextColor(Color.parseColor(colorText));
        }
        // Null or empty cancel or confirm text keeps the layout's default label.
        if (!TextUtils.isEmpty(cancelText)) {
            txtCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(sureText)) {
            txtSure.setText(sureText);
        }
        // Zero or negative sizes are ignored; a positive value uses the TextView default unit of
        // scaled pixels, so 18 gives 18sp.
        if (titleSize > 0) {
            textTitle.setTextSize(titleSize);
        }
    }


    @OnClick({com.elnotor.banyou.R.id.txt_sure, com.elnotor.banyou.R.id.txt_cancel})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Each branch dismisses first and then calls the listener, so the listener runs with the
        // dialog already closing.
        if (i == com.elnotor.banyou.R.id.txt_cancel) {
            mDialog.dismiss();
            dialogListener.onCancelListener();
        } else if (i == com.elnotor.banyou.R.id.txt_sure) {
            mDialog.dismiss();
            dialogListener.onSureListener();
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
