package com.elnotor.banyou.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/** A picture cut to a trapezoid, its right edge slanted, so two covers of a PK meet on a diagonal. */
public class TrapezoniadaImageView extends AppCompatImageView {
    private final Path path = new Path();

    public TrapezoniadaImageView(Context context) {
        super(context);
    }

    public TrapezoniadaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w - h / 4f, h);
        path.lineTo(0, h);
        path.close();
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
