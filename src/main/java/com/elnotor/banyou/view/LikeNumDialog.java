package com.elnotor.banyou.view;

import android.content.Context;
import android.view.View;

/** Tells how many likes a user got; one confirm button. */
public class LikeNumDialog extends CommonDialog {
    public LikeNumDialog(Context context) {
        super(context);
        mTxtCancel.setVisibility(View.GONE);
    }

    /** The sentence shown ("… got 12 likes"). */
    @Override
    public void setTitle(CharSequence title) {
        mTvTips.setText(title);
    }
}
