// Stand-in for GSYRickText (com.shuyu.textutillib): an emoji panel that types into an EditText.
package com.shuyu.textutillib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A grid of Unicode emoji and a delete key. */
public class EmojiLayout extends LinearLayout {
    private static final String EMOJI = "😀😁😂🤣😊😍😘😜😎😭😡😱👍👎👏🙏💪🌹🎉❤️🔥😴😇🤔";
    private EditText editText;

    public EmojiLayout(Context context) {
        this(context, null);
    }

    public EmojiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(8);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < EMOJI.length(); ) {
            int end = EMOJI.offsetByCodePoints(i, 1);
            while (end < EMOJI.length() && EMOJI.charAt(end) == '\uFE0F') end++;
            String emoji = EMOJI.substring(i, end);
            grid.addView(key(context, emoji, size, () -> type(emoji)));
            i = end;
        }
        grid.addView(key(context, "⌫", size, () -> {
            if (editText != null) editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }));
        addView(grid);
    }

    private static TextView key(Context context, String text, int size, Runnable action) {
        TextView key = new TextView(context);
        key.setText(text);
        key.setTextSize(22);
        key.setGravity(Gravity.CENTER);
        key.setLayoutParams(new GridLayout.LayoutParams(new LayoutParams(size, size)));
        key.setOnClickListener(v -> action.run());
        return key;
    }

    private void type(String emoji) {
        if (editText == null) return;
        int start = Math.max(editText.getSelectionStart(), 0);
        editText.getText().insert(start, emoji);
    }

    public void setEditTextSmile(EditText editText) {
        this.editText = editText;
    }

    public void hideKeyboard() {
        if (editText == null) return;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
