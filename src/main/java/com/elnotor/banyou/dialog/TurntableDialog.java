/*
 * Wraps a non-cancelable BaseDialog built from the gameplay-introduction layout, filling its
 * title, content and confirm-button text from the constructor arguments. The constructor inflates
 * the view and binds fields and the confirm click through ButterKnife before passing that same
 * view to the builder, so textTitle and textContent refer to views the dialog actually shows.
 * Tapping the confirm text dismisses the dialog and then notifies the optional listener.
 */
package com.elnotor.banyou.dialog;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnotor.banyou.R;
import com.star.baselibrary.dialog.BaseDialog;
import com.star.baselibrary.dialog.BaseDialogFragment;

public class TurntableDialog {

    /**
     * Left null when create() throws, because the constructor only prints the exception.
     */
    private BaseDialog mDialog;

    /**
     * Callback for the confirm button, installed through setDialogListener; it may stay unset.
     */
    public interface onCustomDialogListener {
        void onSureListener();
    }

    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(com.sdk.R.id.title)
    TextView textTitle;

    private onCustomDialogListener dialogListener;
    private AppCompatActivity mActivity;

    public TurntableDialog(AppCompatActivity mActivity, String title, String content, String sureT) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_gameplay_introduction, null);
        ButterKnife.bind(this, view);

        try {
            // Concatenating title with an empty string turns a null title into the literal text
            // "null" rather than passing null to setText.
            mDialog = new BaseDialogFragment.Builder(mActivity)
                    .setCancelable(false)
                    .setContentView(view)
                    .setText(com.sdk.R.id.title, title + "")
                    .setText(R.id.text_content, content)
                    .setText(R.id.txt_sure, sureT)
                    .create();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**显示*/
    public  void show(){
        // Only calls show when the dialog is not already visible, so a second call while it is
        // showing does nothing.
        if (mDialog.isShowing()){

        }else {
            mDialog.show();
        }
    }
    /**取消*/
    public void dismiss(){
        if (mDialog.isShowing()){
            mDialog.dismiss();
        }
    }
    @OnClick(R.id.txt_sure)
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.txt_sure) {
            // Dismissal is requested before the callback, so the listener runs with the dialog
            // already closing.
            if (mDialog != null) {
                mDialog.dismiss();
            }
            // With no listener set, the tap only closes the dialog.
            if (dialogListener != null) {
                dialogListener.onSureListener();
            }
        }
    }
    /**
     * 设置标题
     */
    public void setTitle(String text) {
        // Writes straight to the bound view, so the title can be changed after construction,
        // including while the dialog is shown.
        textTitle.setText(text);
    }

    public void setDialogListener(onCustomDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

}
