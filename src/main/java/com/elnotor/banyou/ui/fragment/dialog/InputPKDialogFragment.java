/*
 * Presents a centered dialog, 80% of the screen wide, for entering a custom PK topic, punishment
 * theme or time, chosen by the "type" argument. initView adapts the title, tip and keyboard type
 * to that argument. On confirm, the trimmed text is posted on the default EventBus as a
 * MessageEvent tagged with the same type, so subscribers tell the three inputs apart by that tag.
 * Views are bound with ButterKnife in onCreateDialog and unbound in onDestroyView.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.listener.DialogListener;
import com.elnotor.banyou.utils.DensityUtils;
import com.star.baselibrary.interf.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class InputPKDialogFragment extends BaseDialogFragment {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Binding handle created in onCreateDialog and released in onDestroyView.
     */
    Unbinder unbinder;
    ValueAnimator objectAnimator;
    /**
     * Mode key read from the arguments; it is also the tag of the posted event.
     */
    String type = "";

    private DialogListener listener;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@NonNull Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_pkinput, null);
        // Binding must come before initView, which writes to the bound fields.
        unbinder = ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(getActivity(), R.style.BottomViewTheme_Transparent);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false); // 外部点击不取消
        // 设置宽度为屏宽的80%, 居中显示。
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomToTopAnim);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = (Gravity.CENTER);
        // Width is 80% of the screen width in pixels; for example, a 1080 px screen gives
        // (int)(1080 * 0.8) = 864 px.
        lp.width = (int) (DensityUtils.INSTANCE.getWidthInPx(getContext()) * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        objectAnimator = ObjectAnimator.ofFloat(0, 1000);
        initView(dialog);
        return dialog;
    }

    private void initView(Dialog dialog) {
        // Arguments must be present and hold "type". A null string makes the switch throw
        // NullPointerException, and an unknown value leaves the layout's default texts.
        type = getArguments().getString("type");
        switch (type) {
            case "pkfriend_inputtopic":
                tvTitle.setText("自定义主题");
                tvTips.setText("最多支持6个字");
                et_content.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "pkfriend_inputpunish":
                tvTitle.setText("自定义惩罚主题");
                tvTips.setText("最多支持6个字");
                et_content.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "pkfriend_inputtime":
                tvTitle.setText("自定义时间");
                tvTips.setText("最多支持60分钟");
                // A number-only keyboard for minutes; the value still reaches subscribers as a
                // string.
                et_content.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
    }


    @OnClick({R.id.tv_cancle, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_ok:
                // An unknown type posts nothing but still dismisses. Empty input is posted as an
                // empty string.
                switch (type) {
                    case "pkfriend_inputtopic":
                        EventBus.getDefault().post(new MessageEvent(type, et_content.getText().toString().trim()));
                        break;
                    case "pkfriend_inputpunish":
                        EventBus.getDefault().post(new MessageEvent(type, et_content.getText().toString().trim()));
                        break;
                    case "pkfriend_inputtime":
                        EventBus.getDefault().post(new MessageEvent(type, et_content.getText().toString().trim()));
                        break;
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers onDestroyView running when no binding was made.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
