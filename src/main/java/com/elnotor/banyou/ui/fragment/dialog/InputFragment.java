/*
 * Shows a full-width bottom-style dialog with a separated password field and cancel and confirm
 * buttons, and reports the outcome through an InputCallBack. onCreateDialog builds and styles the
 * window, then initView fills the title, content and initial password from the fragment arguments
 * and wires the listeners. Input reaches the callback on two paths: the field's completion
 * listener calls onInputFinish when the field reports completion, and the confirm button does so
 * only when the field is non-empty. Every path hides the soft keyboard before dismissing.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.utils.TLog;
import com.elnotor.banyou.view.new_view.MyToast;
import com.elnotor.banyou.widget.pw.SeparatedEditText;

public class InputFragment extends BaseDialogFragment implements View.OnClickListener {
    public static final String EXTRA_TITLE= "extra_title";
    public static final String EXTRA_CONTENT= "extra_content";
    /**
     * Argument key for a prefilled password; initView also reads the literal "PASSWORD", which
     * equals this value, so the two must change together.
     */
    public static final String EXTRA_PASSWORD= "PASSWORD";
    private TextView text_sure,text_cancel;
    private SeparatedEditText edit_hollow;
    /**
     * Last completed input. It is seeded from the PASSWORD argument, reset to empty on every text
     * change, and replaced with the full text on completion.
     */
    private String result  = "";
    /**
     * Receiver for outcomes; every call site checks for null, so with no callback set the results
     * are dropped.
     */
    private InputCallBack inputCallBack;
    /**
     * 完成回调
     */
    public interface InputCallBack {

        void cancel();

        void onInputFinish(String inputContent);
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        // 去掉Dialog的标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_input);
        dialog.setCanceledOnTouchOutside(false); // 外部点击不取消
        // 设置宽度为屏宽, 居中显示。
        final Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        // A transparent window background lets the layout's own drawing show instead of the
        // theme's window background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度持平
        lp.gravity = Gravity.CENTER;
        // The width and gravity changes apply only once the attributes are written back with
        // setAttributes.
        window.setAttributes(lp);
        // initView runs after setContentView because it looks its views up in the dialog's
        // content.
        initView(dialog);
        return dialog;
    }

    private void initView(Dialog dialog) {
        edit_hollow = (SeparatedEditText)dialog.findViewById(R.id.edit_hollow);
        text_cancel = (TextView) dialog.findViewById(R.id.text_cancel);
        text_sure = (TextView) dialog.findViewById(R.id.text_sure);
        Bundle arguments = getArguments();
        // Without arguments the labels keep their layout text and result stays empty.
        if (null !=arguments){
            String title = arguments.getString(EXTRA_TITLE);
            ((TextView)dialog.findViewById(R.id.text_title)).setText(title);
            ((TextView)dialog.findViewById(R.id.text_content)).setText(arguments.getString(EXTRA_CONTENT));
            edit_hollow.setText(arguments.getString(EXTRA_PASSWORD));
            result = arguments.getString("PASSWORD");
        }
        text_sure.setOnClickListener(this);
        text_cancel.setOnClickListener(this);
        edit_hollow.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textChanged(CharSequence inputContent) {
                TLog.error("----------------------->textChanged");
                // Any edit discards the previously completed value, so result holds only text that
                // reached completion.
                result ="";
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void textCompleted(CharSequence inputContent) {//输入完成执行
                TLog.error("----------------------->textCompleted");
                result =inputContent.toString();
                // hideInput goes through getDialog(), so it runs before dismiss.
                hideInput();
                if (null!=inputCallBack){
                    inputCallBack.onInputFinish(result);
                }
                dismiss();
            }
        });
    }

    /**
     * Cancel closes without validation. Confirm refuses an empty field with a toast and keeps the
     * dialog open; otherwise it passes the field's current text, not result, to onInputFinish.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.text_cancel:
                hideInput();
                if (null!=inputCallBack) inputCallBack.cancel();
                dismiss();
                break;
            case R.id.text_sure:
                if (TextUtils.isEmpty(edit_hollow.getText().toString())){
                    MyToast.INSTANCE.show(getContext(),"密码不能为空");
                    return;
                }
                hideInput();
                if (null!=inputCallBack) inputCallBack.onInputFinish(edit_hollow.getText().toString());
                dismiss();
                break;
        }
    }

    /**
     * Sets the one callback used for both the finish and the cancel outcomes.
     */
    public void setPaySuccessCallBack(InputCallBack inputCallBack){
        this.inputCallBack = inputCallBack;
    }

    @Override
    protected void hideInput(){
        // Hides the keyboard for the dialog window's token. peekDecorView returns null if the
        // decor view was never created, and then there is nothing to hide.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v =getDialog().getWindow().peekDecorView();
        if (null!=v){
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
