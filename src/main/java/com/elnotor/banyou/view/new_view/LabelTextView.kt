/*
 * A TextView that, before its normal drawing, paints a fixed red string at 30px text size along a
 * path built from a rectangle whose top and bottom edges both lie at y=50.
 */
package com.elnotor.banyou.view.new_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.TextView

/**
 * 描述：标签
 *
 */
public class LabelTextView : TextView {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr);

    override fun draw(canvas: Canvas?) {
        val h = measuredWidth


        val paint = Paint()
        paint.setColor(Color.RED);
        paint.setTextSize(30f);
        paint.style = Paint.Style.FILL;

        val path = Path()
        path.addRect(
            0f, 50f, 100f, 50f,
            Path.Direction.CW
        )

        canvas?.drawTextOnPath("淘宝", path, 0F, 0F, paint);


        // The label is drawn before super.draw, so the TextView's own background and text are
        // painted over it.
        super.draw(canvas)
    }


}
