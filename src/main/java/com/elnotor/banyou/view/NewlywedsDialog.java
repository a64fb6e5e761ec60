package com.elnotor.banyou.view;

import android.content.Context;
import android.view.View;

import com.elnotor.banyou.entity.response.NewlywedsNoticesResponse;

/**
 * A notice for new users. "查看" opens the notice's page (skipPage), "关闭" reports it read
 * (doConfirm); neither closes the dialog by itself.
 */
public class NewlywedsDialog extends CommonDialog {
    public interface CloseClickListener {
        void doConfirm();

        void skipPage();
    }

    public NewlywedsDialog(Context context, NewlywedsNoticesResponse notice) {
        super(context);
        setCancelable(false);
        mTvTips.setText(notice.getTitle());
        mTxtSure.setText("查看");
        mTxtCancel.setText("关闭");
    }

    public void setCloseClickListener(CloseClickListener listener) {
        setPositiveButton(v -> listener.skipPage());
        setNegativeButton(v -> listener.doConfirm());
    }
}
