package com.elnotor.banyou.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.elnotor.banyou.R;
import com.star.baselibrary.util.SPUtils;

/**
 * 小窗播放权限提示 (on leaving a live room). "不再提醒" sets "isDialogOpenWindow", which stops
 * MainActivity from showing it again.
 */
public class FirstSmallWindowDialog extends FirstOpenWindowDialog {

    public FirstSmallWindowDialog(Context context) {
        super(context, R.string.first_small_window_tip);
        notAgain.setVisibility(View.VISIBLE);
        ((CheckBox) notAgain).setOnCheckedChangeListener((button, checked) ->
                SPUtils.getInstance().put("isDialogOpenWindow", checked));
    }
}
