package com.elnotor.banyou.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.elnotor.banyou.view.CommonDialog;

/**
 * 圈子管理的提示框：解散确认（取消 / 确定）或只带确定的出错提示
 */
public class CircleDissDialog extends CommonDialog {
    private onCustomDialogListener dialogListener;

    public CircleDissDialog(Context context, String message) {
        super(context);
        mTvTips.setText(message);
        mTxtSure.setOnClickListener(v -> {
            dismiss();
            if (dialogListener != null) dialogListener.onSureListener();
        });
    }

    /**
     * cancelable：点外部可关闭；cancelColor / cancelText / sureText：按钮颜色与文字；
     * textSize：提示文字大小（sp）；onlySure：只留确定按钮
     */
    public void setTextOrButton(boolean cancelable, String cancelColor, String cancelText, String sureText, int textSize, boolean onlySure) {
        setCancelable(cancelable);
        mTxtCancel.setTextColor(Color.parseColor(cancelColor));
        mTxtCancel.setText(cancelText);
        mTxtSure.setText(sureText);
        mTvTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        mTxtCancel.setVisibility(onlySure ? View.GONE : View.VISIBLE);
    }

    public void setDialogListener(onCustomDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface onCustomDialogListener {
        void onSureListener();
    }
}
