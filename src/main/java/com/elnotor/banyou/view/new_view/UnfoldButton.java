package com.elnotor.banyou.view.new_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A round "+" button that unfolds its elements on a half circle above it (radius setLength) and
 * folds them again; tapping an element folds and runs its action. While setCheckClick(true) the
 * button does not unfold.
 */
public class UnfoldButton extends FrameLayout {
    private final ImageView mainButton;
    private final List<ImageView> elements = new ArrayList<>();
    private boolean unfolded;
    private boolean rotatable;
    private float scale = 1f;
    private boolean checkClick;
    private int length;

    public UnfoldButton(Context context) {
        this(context, null);
    }

    public UnfoldButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        length = size * 3;
        mainButton = new ImageView(context);
        mainButton.setImageResource(android.R.drawable.ic_input_add);
        addView(mainButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mainButton.setOnClickListener(v -> {
            if (!checkClick) setUnfolded(!unfolded);
        });
    }

    public void addElement(int iconRes, int backgroundColorRes, View.OnClickListener listener) {
        ImageView element = new ImageView(getContext());
        element.setImageResource(iconRes);
        element.setBackgroundResource(backgroundColorRes);
        element.setVisibility(GONE);
        element.setOnClickListener(v -> {
            setUnfolded(false);
            listener.onClick(v);
        });
        addView(element, 0, new LayoutParams(mainButton.getLayoutParams()));
        elements.add(element);
    }

    public void setmRotatable(boolean rotatable) {
        this.rotatable = rotatable;
    }

    /** How much the elements grow when unfolded (1 keeps their size). */
    public void setmScale(float scale) {
        this.scale = scale;
    }

    public void setCheckClick(boolean checkClick) {
        this.checkClick = checkClick;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public boolean isUnfolded() {
        return unfolded;
    }

    private void setUnfolded(boolean unfold) {
        unfolded = unfold;
        if (rotatable) mainButton.animate().rotation(unfold ? 45 : 0).setDuration(200).start();
        int n = elements.size();
        for (int i = 0; i < n; i++) {
            ImageView e = elements.get(i);
            double angle = Math.PI * (i + 1) / (n + 1);
            e.setVisibility(VISIBLE);
            e.animate().translationX(unfold ? (float) (-Math.cos(angle) * length) : 0)
                    .translationY(unfold ? (float) (-Math.sin(angle) * length) : 0)
                    .scaleX(unfold ? scale : 1).scaleY(unfold ? scale : 1).setDuration(200)
                    .withEndAction(() -> e.setVisibility(unfolded ? VISIBLE : GONE)).start();
        }
    }
}
