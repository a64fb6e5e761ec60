/*
 * Renders a square lottery wheel over a resource background: each gift gets a sector in one of two
 * alternating tints, with its name and price curved along the rim and its icon placed halfway to
 * the centre, and rotate spins the view so a chosen gift stops at the top. Data arrives through
 * setDatas, which takes ready bitmaps or downloads them on a worker thread and passes them back to
 * the view's thread through the handler, followed by a relayout and redraw. onDraw moves the
 * shared startAngle from sector to sector for the helpers and stores each start in angles. Both
 * the press lookup and the spin's end callback search that array, so a draw after setDatas must
 * come before either can name a gift for the RotateListener.
 */
package com.elnotor.banyou.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.live.entity.TurntableDetail;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyTurntable extends View {
    private static final String TAG = "MyTurntable";
    private List<Bitmap> bitmaps = new ArrayList<>();
    private List<TurntableDetail.LotteryGiftBean> mItemStrs = new ArrayList<>();

    /**
     * Starts at 8 and becomes the gift count in setDatas; before then the wheel shows 8 empty
     * sectors.
     */
    private int mCount = 8;
    private Paint mArcPaint;
    private Paint mTextPaint;
    private RectF sectorRectF;

    private Paint mBgPaint;
    /**
     * sweepAngle and startAngle belong to the current draw pass; the helpers read them to find the
     * sector they are working on.
     */
    private int sweepAngle;

    private int startAngle;
    /**
     * Background image, decoded from resources once when the view is created.
     */
    private Bitmap mBigBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.act_image_xsds);
    /**
     * Sector start angles in ascending canvas degrees, clockwise from three o'clock, written by
     * onDraw and searched with binarySearch.
     */
    private int[] angles = new int[mCount];
    /**
     * One past the sector index found by a press or by the end of a spin.
     */
    private int position;
    private ObjectAnimator animator;
    private RotateListener listener;
    //圆心坐标与内边距
    private int mCenter, mPadding;
    //圆形半径
    private int mRadius;
    /**
     * Degrees beyond four full turns needed to bring the target sector's middle to the top; read
     * again when the spin ends.
     */
    private int rotateToPosition;
    private Paint mPriceTextPaint;
    /**
     * 12sp expressed in pixels for this display.
     */
    private float mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    private float mPriceTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    private Bitmap bitmap;
    /**
     * Built with the view, so its messages run on that thread; getPicture hands its downloaded
     * list to it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200) {
                // Taken as is even if shorter than the gift list, in which case onDraw leaves the
                // icons out.
                bitmaps = (List<Bitmap>) msg.obj;
                requestLayout();
                invalidate();
            }
        }
    };

    public MyTurntable(Context context) {
        super(context);
    }

    public MyTurntable(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTurntable(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view becomes a square of the smaller offered side; 640 by 900 with 20 px left
        // padding gives centre 320 and radius (640 - 40) / 2 = 300. The left padding stands in for
        // both sides.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        mPadding = getPaddingLeft();
        mCenter = size / 2;
        mRadius = (size - getPaddingLeft() * 2) / 2;
        setMeasuredDimension(size, size);
    }

    /**
     * At least one gift is needed, since onDraw divides 360 by the count; angles is refilled on
     * the next draw.
     */
    public void setDatas(TurntableDetail datas, List<Bitmap> bitmaps) {
        mItemStrs = datas.getLottery_gift();
        mCount = mItemStrs.size();
        angles = new int[mCount];
        // Ready bitmaps are taken only at one per gift; in any other case all images are fetched
        // again and shown when the handler gets them.
        if (bitmaps == null || bitmaps.size() != datas.getLottery_gift().size()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getPicture();
                }
            }).start();
        } else {
            this.bitmaps = bitmaps;
            requestLayout();
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Converts a press to a clockwise angle from three o'clock: atan covers -90 to 90, so 180
        // is added on the left half and 360 in the upper right. E.g. dx 10, dy -10 gives -45 + 360
        // = 315.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float xLenght = event.getX() - mCenter;
            float yLenght = event.getY() - mCenter;
            float degrees = 0.0F;
            if (xLenght < 0 && yLenght > 0) {
                degrees = 180;
            } else if (xLenght < 0 && yLenght < 0) {
                degrees = 180;
            } else if (xLenght > 0 && yLenght < 0) {
                degrees = 360;
            }
            degrees += (float) Math.toDegrees(Math.atan(yLenght / xLenght));
            float r = (float) Math.sqrt(xLenght * xLenght + yLenght * yLenght); //斜线长度 ，即大椭圆半径
            // Inside the wheel, binarySearch returns -(insertion point) - 1, so position is the
            // insertion point; 315 degrees with 6 sectors comes after 0 through 300, giving 6 for
            // sector 5. The press is consumed in either case.
            if ((int) r < mRadius) {
                position = -Arrays.binarySearch(angles, (int) degrees) - 1;
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // New paints are made on every draw with fixed sizes and colours.
        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);
        mBgPaint = new Paint();
        mBgPaint.setColor(Color.parseColor("#FF4500"));
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.RED);
        mTextPaint.setTextSize(mTextSize);
        mPriceTextPaint = new Paint();
        mPriceTextPaint.setAntiAlias(true);
        mPriceTextPaint.setColor(Color.RED);
        mPriceTextPaint.setTextSize(mPriceTextSize);
        // The background is inset by only half the padding, so it extends past the sectors, which
        // use the full padding.
        canvas.drawBitmap(mBigBitmap, null,
                new Rect(mPadding / 2, mPadding / 2, getMeasuredWidth() - mPadding / 2, getMeasuredHeight() - mPadding / 2), null
        );
        // Integer division: 6 gifts give 60 degrees each, but 7 give 51 and cover 357 degrees in
        // total.
        sweepAngle = 360 / mCount;
        startAngle = 0;
        // Square bounds of the wheel circle; the text helpers reuse this rect for their arc paths.
        sectorRectF = new RectF(getPaddingLeft(), getPaddingLeft(), mCenter * 2 - getPaddingLeft(), mCenter * 2 - getPaddingLeft());
        for (int i = 0; i < mCount; i++) {
            if (i % 2 == 1) {
                mArcPaint.setColor(Color.parseColor("#FFF4CB"));
            } else {
                mArcPaint.setColor(Color.parseColor("#FFF1FA"));
            }
            canvas.drawArc(sectorRectF, startAngle, sweepAngle, true, mArcPaint);
            if (mItemStrs != null && mItemStrs.size() > 0) {

                drawTexts(canvas, mItemStrs.get(i).getName());
                drawPriceTexts(canvas, mItemStrs.get(i).getPrice());
            }
            // Icons are drawn only when every sector has a bitmap.
            if (bitmaps.size() == mCount) {
                drawIcons(canvas, bitmaps.get(i));
            }
            // The helpers above must run before startAngle moves on, since they read it; angles[i]
            // stores this sector's start for later lookups.
            angles[i] = startAngle;
            startAngle += sweepAngle;
        }
        super.onDraw(canvas);
    }


    /**
     * 绘制图片
     */
    private void drawIcons(Canvas canvas, Bitmap mImg) {
        //绘制的大小
        int imgWidth = mRadius / mCount;

        // The icon square has side 2 * mRadius / mCount and is centred at half the radius on the
        // sector's middle line; radius 300 and 6 sectors give a 100 px square centred 150 px out
        // at 30 degrees for sector 0.
        float angle1 = (float) ((startAngle + sweepAngle / 2) * Math.PI / 180);
        int padding = mRadius / 2;
        float x = (float) (mCenter + padding * Math.cos(angle1));
        float y = (float) (mCenter + padding * Math.sin(angle1));

        RectF rect = new RectF(x - imgWidth, y - imgWidth, x + imgWidth, y + imgWidth);
        canvas.drawBitmap(mImg, null, rect, null);
    }

    /**
     * 绘制文字
     */
    private void drawTexts(Canvas canvas, String str) {
        // Text is drawn along the sector's rim arc; hOffset centres it by taking half the arc
        // length minus half the text width, and vOffset of mRadius / 6 moves it inward.
        Path path = new Path();
        path.addArc(sectorRectF, startAngle, sweepAngle);
        float textWidth = mTextPaint.measureText(str);
        int hOffset = (int) (mRadius * 2 * Math.PI / mCount / 2 - textWidth / 2);
        int vOffset = mRadius / 6;

        // 文字宽度超过扇形弧长的4/5时分两行绘制
        if (textWidth > (int) (360 / mCount * Math.PI * mRadius / 180) * 4 / 5) {
            // The limit is 4/5 of the arc length cut to an int: radius 300 and 6 sectors give 314,
            // and 314 * 4 / 5 = 251 px. Wider text is split at half its characters, and each half
            // is centred on its own.
            int pos = str.length() / 2;
            String firstLine = str.substring(0, pos);
            String secondLine = str.substring(pos, str.length());
            float firstLineWidth = mTextPaint.measureText(firstLine);
            float secondLineWidth = mTextPaint.measureText(secondLine);
            int h1Offset = (int) (mRadius * 2 * Math.PI / mCount / 2 - firstLineWidth / 2);
            int h2Offset = (int) (mRadius * 2 * Math.PI / mCount / 2 - secondLineWidth / 2);
            // ascent is negative, so when it outweighs the descent this is negative and
            // subtracting it pushes the second line toward the centre.
            int v12Offset = (int) (1.5 * (mTextPaint.ascent() + mTextPaint.descent()));
            canvas.drawTextOnPath(firstLine, path, h1Offset, mRadius / 6, mTextPaint);
            canvas.drawTextOnPath(secondLine, path, h2Offset, mRadius / 6 - v12Offset, mTextPaint);
        } else {
            canvas.drawTextOnPath(str, path, hOffset, vOffset, mTextPaint);
        }
    }

    /**
     * 从网络获取图片
     */
    private void getPicture() {
        // This runs off the main thread. An image that throws or does not decode is skipped, so
        // the list can end shorter than mCount.
        List<Bitmap> loaded = new ArrayList<>();
        for (int i = 0; i < mCount; i++) {
            HttpURLConnection connection = null;
            InputStream is = null;
            try {
                URL url = new URL(mItemStrs.get(i).getImage());
                connection = (HttpURLConnection) url.openConnection();
                int lengthOfFile = connection.getContentLength();
                connection.connect();
                is = connection.getInputStream();
                // Sized to the content length when the server reports it, otherwise the default
                // buffer size is used.
                BufferedInputStream bis = lengthOfFile > 0 ? new BufferedInputStream(is, lengthOfFile) : new BufferedInputStream(is);
                Bitmap bitmap = BitmapFactory.decodeStream(bis);

                if (bitmap != null) loaded.add(bitmap);
                bis.close();
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the stream again in case decoding threw first, and disconnects for each
                // item.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        // The worker thread must not touch the view, so the handler, created on the view's thread,
        // stores the list and calls requestLayout and invalidate there.
        handler.sendMessage(handler.obtainMessage(200, loaded));
    }

    private void drawPriceTexts(Canvas canvas, String str) {

        // Laid out like drawTexts with the price paint, but mRadius / 3 inward, between the name
        // and the icon.
        Path path = new Path();
        path.addArc(sectorRectF, startAngle, sweepAngle);
        float textWidth = mPriceTextPaint.measureText(str);
        int hOffset = (int) (mRadius * 2 * Math.PI / mCount / 2 - textWidth / 2);
        int vOffset = mRadius / 3;

        // 文字宽度超过扇形弧长的4/5时分两行绘制
        if (textWidth > (int) (360 / mCount * Math.PI * mRadius / 180) * 4 / 5) {
            int pos = str.length() / 2;
            String firstLine = str.substring(0, pos);
            String secondLine = str.substring(pos, str.length());
            float firstLineWidth = mPriceTextPaint.measureText(firstLine);
            float secondLineWidth = mPriceTextPaint.measureText(secondLine);
            int h1Offset = (int) (mRadius * 2 * Math.PI / mCount / 2 - firstLineWidth / 2);
            int h2Offset = (int) (mRadius * 2 * Math.PI / mCount / 2 - secondLineWidth / 2);
            int v12Offset = (int) (1.5 * (mPriceTextPaint.ascent() + mPriceTextPaint.descent()));
            canvas.drawTextOnPath(firstLine, path, h1Offset, mRadius / 3, mPriceTextPaint);
            canvas.drawTextOnPath(secondLine, path, h2Offset, mRadius / 3 - v12Offset, mPriceTextPaint);
        } else {
            canvas.drawTextOnPath(str, path, hOffset, vOffset, mPriceTextPaint);
        }
    }

    /**
     * 设置滑动到index
     *
     * @param index 要滑动到的位置
     */
    public void rotate(int index) {
        // Turns the target sector's middle to 270 degrees, the top: 6 sectors and index 1 give 270
        // - (60 + 30) = 180.
        rotateToPosition = (int) (270 - (360 / mCount * (index) + (360 / (mCount)) * 0.5));
        // Every spin starts from rotation 0 and turns 1440 + 180 degrees in the example, slowing
        // over two seconds.
        animator = ObjectAnimator.ofFloat(this, "rotation", 0, 360 * 4 + rotateToPosition);

        animator.setDuration(2000);
        animator.setRepeatCount(0);
        animator.setInterpolator(new DecelerateInterpolator());
        // A new spin on this view cancels one still running.
        animator.setAutoCancel(true);
        animator.start();
        // Added after start, yet the end callback still fires once the spin finishes.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Without a listener, or for a spin that a newer one cancelled, the landing item is
                // not worked out.
                if (listener == null || animation != animator) return;
                // 270 minus the spin is the unrotated angle now at the top: 270 - 180 = 90.
                // Negative results get 360 added.
                rotateToPosition = 270 - rotateToPosition;
                if (rotateToPosition < 0) {
                    rotateToPosition += 360;
                } else if (rotateToPosition == 0) {
                    rotateToPosition = 270;
                }
                // 90 is an exact sector start here, so binarySearch returns its index, 2, and
                // position becomes -2 - 1 = -3; for mid-sector angles the result is the insertion
                // point, one past the sector, so mItemStrs.get(position - 1) is the sector
                // containing the angle.
                position = -Arrays.binarySearch(angles, rotateToPosition) - 1;
                Log.e("onAnimationEnd", "/////" + position + "//" + angles + "///" + rotateToPosition);
                listener.value(mItemStrs.get(position - 1).getName());
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Keeps only the most recent listener.
     */
    public void setListener(RotateListener listener) {
        this.listener = listener;
    }

    public void setValue(String s) {
    }

    /**
     * Receives the name of the gift the wheel landed on.
     */
    public interface RotateListener {
        void value(String s);
    }
}
