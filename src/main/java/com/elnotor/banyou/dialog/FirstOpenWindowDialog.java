package com.elnotor.banyou.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elnotor.banyou.R;

/**
 * 悬浮窗权限提示: asks whether to open the live float window; confirm calls the listener
 * (MainActivity then requests the overlay permission).
 */
public class FirstOpenWindowDialog extends Dialog {
    private DialogListener dialogListener;
    protected final View notAgain;

    public interface DialogListener {
        void onConfirm();
    }

    public FirstOpenWindowDialog(Context context) {
        this(context, R.string.first_open_window_tip);
    }

    protected FirstOpenWindowDialog(Context context, int message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_first_open_window);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.tv_window_tip)).setText(message);
        notAgain = findViewById(R.id.cb_window_not_again);
        findViewById(R.id.tv_window_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_window_confirm).setOnClickListener(v -> {
            dismiss();
            if (dialogListener != null) {
                dialogListener.onConfirm();
            }
        });
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }
}
