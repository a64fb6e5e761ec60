package com.bx.shopMall.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The report sheet of an evaluation: "举报" hands over to the listener, "取消" closes.
 */
public class ReportDialog extends ShopDialogFragment {
    private onOrderOperationListener listener;

    public interface onOrderOperationListener {
        void onReport();
    }

    public void setOrderOperationListener(onOrderOperationListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = panel(inflater.getContext());
        View report = row(inflater.getContext(), "举报", true);
        View cancel = row(inflater.getContext(), "取消", true);
        root.addView(report);
        root.addView(cancel);
        report.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onReport();
        });
        cancel.setOnClickListener(v -> dismiss());
        return root;
    }
}
