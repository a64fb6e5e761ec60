/*
 * Shows a small popup with two text options whose layout is inflated by both constructors; tapping
 * an option reports the fixed action string "setAvatar" or "delete" to the listener and then
 * closes the popup.
 */
package com.elnotor.banyou.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.listener.DialogListener;
import com.star.baselibrary.dialog.BaseDialog;

/**
 * 相册设置弹窗
 */
public class PhotoMoreDialog extends BaseDialog {
    /**
     * Receives the chosen action; it may be set after construction, because the click handlers
     * read it only when a tap happens.
     */
    private DialogListener listener;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public PhotoMoreDialog(Context context) {
        super(context);
        init(context);
    }

    public PhotoMoreDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo_more, null);
        setContentView(view);
        TextView setHeadText=view.findViewById(R.id.text_set_head);
        TextView deleteText=view.findViewById(R.id.text_delete);
        setHeadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing and the popup stays open, because
                // dismiss() runs only inside this check.
                if (listener != null) {
                    listener.onComplete("setAvatar");
                    dismiss();
                }
            }
        });
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onComplete("delete");
                    dismiss();
                }
            }
        });
    }
}
