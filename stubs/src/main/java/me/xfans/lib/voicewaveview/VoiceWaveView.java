// Stand-in for voicewaveview (me.xfans.lib.voicewaveview): VoiceWaveView, bars that pulse while started.
package me.xfans.lib.voicewaveview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import java.util.LinkedList;

/** One bar per body (height in dp); while started, each bar's height swings with the animation. */
public class VoiceWaveView extends View {
    private final LinkedList<Integer> bodyWaveList = new LinkedList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int showGravity = Gravity.CENTER;
    private WaveMode waveMode = WaveMode.UP_DOWN;
    private float lineWidth = 20f, lineSpace = 10f;
    private long duration = 200;
    private ValueAnimator animator;
    private float phase = 1f;

    public VoiceWaveView(Context context) {
        this(context, null);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLUE);
    }

    public void setShowGravity(int showGravity) {
        this.showGravity = showGravity;
    }

    public void setWaveMode(WaveMode waveMode) {
        this.waveMode = waveMode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLineColor(int lineColor) {
        paint.setColor(lineColor);
    }

    public LinkedList<Integer> getBodyWaveList() {
        return bodyWaveList;
    }

    public void addBody(int num) {
        bodyWaveList.add(num);
        invalidate();
    }

    public void start() {
        if (animator != null) return;
        animator = ValueAnimator.ofFloat(1f, 0.3f, 1f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) animator.cancel();
        animator = null;
        phase = 1f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        int n = bodyWaveList.size();
        float total = n * lineWidth + Math.max(0, n - 1) * lineSpace;
        int horizontal = showGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        float x = horizontal == Gravity.LEFT ? 0 : horizontal == Gravity.RIGHT ? getWidth() - total : (getWidth() - total) / 2;
        float middle = getHeight() / 2f;
        for (int i = 0; i < n; i++) {
            float h = Math.min(getHeight(), bodyWaveList.get(i) * density * (waveMode == WaveMode.UP_DOWN ? phase : 1f));
            canvas.drawRoundRect(x, middle - h / 2, x + lineWidth, middle + h / 2, lineWidth / 2, lineWidth / 2, paint);
            x += lineWidth + lineSpace;
        }
    }
}
