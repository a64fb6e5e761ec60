package com.elnotor.banyou.view.new_view;

import android.content.Context;
import android.view.View;

import com.xujiaji.happybubble.BubbleDialog;

/** The app's bubble menu: a BubbleDialog that closes when touched outside, with its own Position names. */
public class XBubbleDialog extends BubbleDialog {
    public enum Position { LEFT, TOP, RIGHT, BOTTOM }

    public XBubbleDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public XBubbleDialog addContentView(View view) {
        super.addContentView(view);
        return this;
    }

    @Override
    public XBubbleDialog setClickedView(View view) {
        super.setClickedView(view);
        return this;
    }

    @Override
    public XBubbleDialog setOffsetY(int offsetY) {
        super.setOffsetY(offsetY);
        return this;
    }

    /** Where the bubble goes around the clicked view, most wanted first. */
    public XBubbleDialog setPosition(Position... positions) {
        BubbleDialog.Position[] p = new BubbleDialog.Position[positions.length];
        for (int i = 0; i < p.length; i++) p[i] = BubbleDialog.Position.valueOf(positions[i].name());
        super.setPosition(p);
        return this;
    }
}
