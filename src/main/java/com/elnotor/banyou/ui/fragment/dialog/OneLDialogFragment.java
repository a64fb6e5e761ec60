/*
 * Shows a centred, full-width dialog with an image loaded from the "url" argument, a caption from
 * the "name" argument, and a know button that dismisses it. onCreateDialog inflates the layout,
 * binds its views, sizes the window, and only then fills the views, so the arguments must be set
 * before the dialog is created.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.utils.DimensUtil;
import com.elnotor.banyou.utils.GlideUtil;

public class OneLDialogFragment extends BaseDialogFragment {

    Unbinder unbinder;
    @BindView(R.id.gift)
    ImageView gift;
    @BindView(R.id.gift_o)
    TextView gift_o;
    @BindView(R.id.know)
    Button know;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_one, null);
        Dialog dialog = new Dialog(getActivity(), R.style.BottomViewTheme_Transparent);
        // Binding has to happen before initView, because gift and gift_o stay null until this call
        // fills them.
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // The window animation and the transparent background are both applied before the layout
        // params are read back and changed.
        window.setWindowAnimations(R.style.BottomToTopAnim);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        DimensUtil.getInsatance();
        // The height is fixed at 506 dp passed through dp2px, while the width fills the screen.
        lp.height = DimensUtil.dp2px(getActivity(), 506.0F);
        window.setAttributes(lp);
        initView(dialog);
        return dialog;
    }

    private void initView(Dialog dialog) {
        // If the caller set no arguments, getArguments() returns null and this line throws.
        String url = getArguments().getString("url");
        String name = getArguments().getString("name");
        GlideUtil.getInstance().loadUrlNoDefaultImg(getContext(), url, gift);
        gift_o.setText(name);
    }

    @OnClick({R.id.know})
    public void onViewClicked(View view) {
        // Only the know button is wired to this handler, so every click that arrives here
        // dismisses the dialog.
        switch (view.getId()) {
            case R.id.know:
                dismiss();
                break;
        }
    }
}
