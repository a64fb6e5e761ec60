/*
 * Shows a centred, content-sized dialog that lists the TreasuerGift entries passed in the
 * "treasuerlist" argument. Each gift gets one inflated row with its name, icon and count, and a
 * close icon dismisses the dialog. onCreateDialog binds the views, reads the list, and appends the
 * rows to llTreasuerbody only when the list is non-null. The bindings are released in
 * onDestroyView, and tapping outside the dialog does not close it.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.entity.response.TreasuerGift;
import com.elnotor.banyou.listener.DialogListener;
import com.elnotor.banyou.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class OpenTreasuerDialogFragment extends BaseDialogFragment {

    Unbinder unbinder;
    @BindView(R.id.ll_treasuerbody)
    LinearLayout llTreasuerbody;
    @BindView(R.id.tv_cancle)
    ImageView tvCancle;
    private DialogListener listener;
    /**
     * onCreateDialog overwrites this with the argument list, which can be null, so the empty
     * default does not survive.
     */
    private List<TreasuerGift> treasuerGifts = new ArrayList<>();

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@NonNull Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_opentreasuer, null);
        // Binding must come before addView, which writes rows into llTreasuerbody.
        unbinder = ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(getActivity(), R.style.BottomViewTheme_Transparent);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false); //设置点击屏幕Dialog不消失
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomToTopAnim);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Both sizes wrap the content, so the dialog grows with the number of rows added below.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        objectAnimator = ObjectAnimator.ofFloat(0, 1000);
        treasuerGifts = getArguments().getParcelableArrayList("treasuerlist");
        // A missing list leaves the body empty instead of throwing.
        if (treasuerGifts != null) {
            addView();
        }
        return dialog;
    }

    ValueAnimator objectAnimator;

    @OnClick(R.id.tv_cancle)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that is destroyed before onCreateDialog has bound anything.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private LayoutInflater mLayountInflater;
    private void addView() {
        // One inflater is created per addView call and reused for every row.
        mLayountInflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < treasuerGifts.size(); i++) {
            // Rows are inflated without a parent, so the layout params on their root are dropped
            // and llTreasuerbody applies its own defaults when each row is added.
            RelativeLayout relativeLayout = (RelativeLayout) mLayountInflater.inflate(R.layout.item_treasure, null);
            TextView tv_treasurename = (TextView) relativeLayout.findViewById(R.id.tv_treasurename);
            TextView tv_num = (TextView) relativeLayout.findViewById(R.id.tv_num);
            ImageView icon = (ImageView) relativeLayout.findViewById(R.id.iv_icon);
            // Each row reads the gift at index i three times, for its name, icon URL and count.
            tv_treasurename.setText(treasuerGifts.get(i).getName());
            GlideUtil.getInstance().loadUrlNoDefaultImg(getActivity(),treasuerGifts.get(i).getIcon(),icon);
            tv_num.setText(treasuerGifts.get(i).getCount());
            // Rows are appended in list order after any children the layout already holds.
            llTreasuerbody.addView(relativeLayout);
        }
    }
}
