package com.elnotor.banyou.widget.pw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/** A six-digit password field drawn as separate boxes with a dot per digit. */
public class SeparatedEditText extends AppCompatEditText {
    public interface TextChangedListener {
        void textChanged(CharSequence inputContent);

        void textCompleted(CharSequence inputContent);
    }

    private static final int MAX = 6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextChangedListener textChangedListener;

    public SeparatedEditText(Context context) {
        this(context, null);
    }

    public SeparatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX)});
        setCursorVisible(false);
        setBackground(null);
        setTextColor(Color.TRANSPARENT);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangedListener == null) return;
                if (s.length() == MAX) textChangedListener.textCompleted(s);
                else textChangedListener.textChanged(s);
            }
        });
    }

    public void setTextChangedListener(TextChangedListener listener) {
        textChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float box = getWidth() / (float) MAX;
        float h = getHeight();
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < MAX; i++) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#CCCCCC"));
            canvas.drawRect(i * box + 4, 4, (i + 1) * box - 4, h - 4, paint);
            if (i < length) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);
                canvas.drawCircle(i * box + box / 2, h / 2, Math.min(box, h) / 8, paint);
            }
        }
    }
}
