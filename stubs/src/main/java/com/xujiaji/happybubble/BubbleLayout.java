// Stand-in for HappyBubble (com.xujiaji.happybubble): a rounded bubble with a pointer ("look") on one side.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    public enum Look { LEFT, TOP, RIGHT, BOTTOM }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private Look mLook = Look.BOTTOM;
    private int mLookPosition = -1;
    private int mLookLength, mLookWidth, mBubbleRadius, mShadowRadius;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mLookLength = Util.dpToPx(context, 13);
        mLookWidth = Util.dpToPx(context, 12);
        mBubbleRadius = Util.dpToPx(context, 8);
        mShadowRadius = Util.dpToPx(context, 3);
        mPaint.setColor(Color.WHITE);
        setShadowColor(Color.GRAY);
        updatePadding();
    }

    public void setBubbleColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setShadowColor(int color) {
        mPaint.setShadowLayer(mShadowRadius, 0, 0, color);
        invalidate();
    }

    public void setLookLength(int lookLength) {
        mLookLength = lookLength;
        updatePadding();
    }

    public void setLookWidth(int lookWidth) {
        mLookWidth = lookWidth;
        invalidate();
    }

    public void setBubbleRadius(int bubbleRadius) {
        mBubbleRadius = bubbleRadius;
        invalidate();
    }

    /** The side the pointer is on, and its centre along that side (px; -1 = middle). */
    public void setLook(Look look, int lookPosition) {
        mLook = look;
        mLookPosition = lookPosition;
        updatePadding();
    }

    private void updatePadding() {
        int p = mShadowRadius + Util.dpToPx(getContext(), 4);
        setPadding(p + (mLook == Look.LEFT ? mLookLength : 0), p + (mLook == Look.TOP ? mLookLength : 0),
                p + (mLook == Look.RIGHT ? mLookLength : 0), p + (mLook == Look.BOTTOM ? mLookLength : 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = mShadowRadius, w = getWidth(), h = getHeight();
        RectF body = new RectF(s + (mLook == Look.LEFT ? mLookLength : 0), s + (mLook == Look.TOP ? mLookLength : 0),
                w - s - (mLook == Look.RIGHT ? mLookLength : 0), h - s - (mLook == Look.BOTTOM ? mLookLength : 0));
        mPath.reset();
        mPath.addRoundRect(body, mBubbleRadius, mBubbleRadius, Path.Direction.CW);
        boolean vertical = mLook == Look.TOP || mLook == Look.BOTTOM;
        float along = mLookPosition >= 0 ? mLookPosition : (vertical ? w : h) / 2f;
        along = Math.max(mBubbleRadius + mLookWidth / 2f, Math.min(along, (vertical ? w : h) - mBubbleRadius - mLookWidth / 2f));
        Path look = new Path();
        switch (mLook) {
            case TOP:
                look.moveTo(along - mLookWidth / 2f, body.top);
                look.lineTo(along, body.top - mLookLength);
                look.lineTo(along + mLookWidth / 2f, body.top);
                break;
            case BOTTOM:
                look.moveTo(along - mLookWidth / 2f, body.bottom);
                look.lineTo(along, body.bottom + mLookLength);
                look.lineTo(along + mLookWidth / 2f, body.bottom);
                break;
            case LEFT:
                look.moveTo(body.left, along - mLookWidth / 2f);
                look.lineTo(body.left - mLookLength, along);
                look.lineTo(body.left, along + mLookWidth / 2f);
                break;
            default:
                look.moveTo(body.right, along - mLookWidth / 2f);
                look.lineTo(body.right + mLookLength, along);
                look.lineTo(body.right, along + mLookWidth / 2f);
        }
        look.close();
        mPath.op(look, Path.Op.UNION);
        canvas.drawPath(mPath, mPaint);
    }
}
