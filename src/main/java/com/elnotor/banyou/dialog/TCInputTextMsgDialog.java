/*
 * Provides a chat input dialog that sends trimmed, non-empty text to a listener together with a
 * danmu on/off flag. The send button, the editor actions, a tap on the root layout and the
 * keyboard closing all end in dismiss(). A layout listener watches how much of the window the
 * keyboard covers and keeps the last value in mLastDiff, which dismiss() resets so the next
 * showing starts fresh.
 */
package com.elnotor.banyou.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnotor.banyou.R;
import com.elnotor.banyou.utils.TLog;

public class TCInputTextMsgDialog extends Dialog {
    private static final String TAG = "TCInputTextMsgDialog";
    private Context mContext;

    private TextView confirmBtn;
    private EditText messageTextView;
    private LinearLayout mConfirmArea;
    /**
     * Must be set through setmOnTextSendListener before a non-empty send, because the send handler
     * calls it without a null check.
     */
    private OnTextSendListener mOnTextSendListener;

    private InputMethodManager imm;
    /**
     * Height hidden by the keyboard at the previous layout pass; a change from positive to zero or
     * below means the keyboard closed.
     */
    private int mLastDiff = 0;
    /**
     * Danmu flag, toggled by the float button and passed with every sent message.
     */
    private boolean mDanmuOpen = false;

    public TCInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        setContentView(R.layout.dialog_input_text);
        messageTextView = (EditText) findViewById(R.id.edit_chat);
        messageTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        // Mode CLEAR erases the drawn background, so the edit box shows no underline or frame.
        messageTextView.getBackground().setColorFilter(context.getResources().getColor(R.color.transparent), PorterDuff.Mode.CLEAR);
        confirmBtn = (TextView) findViewById(R.id.btn_sendChat);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed, so input that is only spaces counts as empty and shows the
                // toast instead of being sent.
                String content = messageTextView.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    mOnTextSendListener.onTextSend(content, mDanmuOpen);
                    imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                    messageTextView.setText("");
                    dismiss();
                } else {
                    Toast.makeText(mContext, "input can not be empty!", Toast.LENGTH_LONG).show();
                }
                // Runs on both branches, so rejected whitespace-only input is also wiped from the
                // box.
                messageTextView.setText(null);
            }
        });
        final Button barrageBtn = (Button) findViewById(R.id.btn_float);
        barrageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDanmuOpen = !mDanmuOpen;
                if (mDanmuOpen) {
                    barrageBtn.setBackgroundResource(R.mipmap.tanmubutton_on);
                } else {
                    barrageBtn.setBackgroundResource(R.mipmap.tuanmubutton_off);
                }
            }
        });

        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // The Done action closes the dialog only when text is present, but it does not
                    // send the text; returning true consumes the action.
                    case EditorInfo.IME_ACTION_DONE:
                    case KeyEvent.KEYCODE_ENTER:
                        if (messageTextView.getText().length() > 0){
                            imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                            dismiss();
                        } else {
                            Toast.makeText(mContext, "input can not be empty!", Toast.LENGTH_LONG).show();
                        }
                        return true;
                    // Send closes the dialog without calling the listener, and returning false
                    // lets the default handling continue.
                    case EditorInfo.IME_ACTION_SEND:
                        dismiss();
                        return false;
                    default:
                        return false;
                }
            }
        });

        messageTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                TLog.log("My test", "onKey " + event.getCharacters());
                // Returning false only logs the key and lets the EditText still handle it.
                return false;
            }
        });

        final LinearLayout dialogRoot = (LinearLayout) findViewById(R.id.ll_button_edit);
        dialogRoot.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect rect = new Rect();
                //获取root在窗体的可视区域
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int rootInvisibleHeight = getWindow().getDecorView().getRootView().getHeight() - rect.bottom;
                // Dismissing only when the previous value was positive keeps the first layout
                // pass, before the keyboard has opened, from closing the dialog.
                if (rootInvisibleHeight <= 0 && mLastDiff > 0) {
                    //软键盘消失
                    dismiss();
                }

                mLastDiff = rootInvisibleHeight;
            }
        });
        dialogRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the root area outside the input hides the keyboard and closes the
                // dialog without sending.
                imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                dismiss();
            }
        });
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }

    public interface OnTextSendListener {
        public void onTextSend(String msg, boolean tanmuOpen);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resetting after dismissal keeps a leftover positive value from closing the dialog at its
        // first layout when it is shown again.
        mLastDiff = 0;
    }

    @Override
    public void show() {
        super.show();
    }
}
