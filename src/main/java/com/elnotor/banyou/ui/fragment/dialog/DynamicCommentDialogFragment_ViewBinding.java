/*
 * Finds the comment dialog's seven required views in the root and assigns them to the fragment's
 * fields. Each one gets a debounced listener that sends clicks to target.onViewClicked, and its
 * own reference is kept for cleanup. The listener put on the edit text here is replaced by the
 * fragment in onStart, so the later null call clears the fragment's listener instead. unbind nulls
 * the fields and detaches the listeners, and throws IllegalStateException if called again.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.shuyu.textutillib.EmojiLayout;
import com.shuyu.textutillib.RichEditText;

public class DynamicCommentDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private DynamicCommentDialogFragment target;

  /**
   * Each view field stores a view with a listener so unbind can reach it after the target's fields
   * are nulled.
   */
  private View view7f0a034b;

  private View view7f0a0370;

  private View view7f0a05cf;

  private View view7f0a05b0;

  private View view7f0a0f73;

  private View view7f0a0c2d;

  private View view7f0a095d;

  @UiThread
  public DynamicCommentDialogFragment_ViewBinding(final DynamicCommentDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.edit_publishContent, "field 'edit_publishContent' and method 'onViewClicked'");
    target.edit_publishContent = Utils.castView(view, R.id.edit_publishContent, "field 'edit_publishContent'", RichEditText.class);
    view7f0a034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The emoji panel gets a listener too, which makes it clickable. Taps on its empty area are
    // then consumed and reach onViewClicked's default branch.
    view = Utils.findRequiredView(source, R.id.emojiLayout, "field 'emojiLayout' and method 'onViewClicked'");
    target.emojiLayout = Utils.castView(view, R.id.emojiLayout, "field 'emojiLayout'", EmojiLayout.class);
    view7f0a0370 = view;
    // All these debounced listeners share one enabled flag, so a tap on one ignores taps on the
    // others until the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_image, "field 'imgImage' and method 'onViewClicked'");
    target.imgImage = Utils.castView(view, R.id.img_image, "field 'imgImage'", ImageView.class);
    view7f0a05cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_expression, "field 'imgExpression' and method 'onViewClicked'");
    target.imgExpression = Utils.castView(view, R.id.img_expression, "field 'imgExpression'", ImageView.class);
    view7f0a05b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_publish, "field 'textPublish' and method 'onViewClicked'");
    target.textPublish = Utils.castView(view, R.id.text_publish, "field 'textPublish'", TextView.class);
    view7f0a0f73 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sendpanel, "field 'rlSendpanel' and method 'onViewClicked'");
    target.rlSendpanel = Utils.castView(view, R.id.rl_sendpanel, "field 'rlSendpanel'", RelativeLayout.class);
    view7f0a0c2d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llbuttom, "field 'llbuttom' and method 'onViewClicked'");
    target.llbuttom = Utils.castView(view, R.id.llbuttom, "field 'llbuttom'", LinearLayout.class);
    view7f0a095d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCommentDialogFragment target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's references to views that belong to a torn-down layout.
    target.edit_publishContent = null;
    target.emojiLayout = null;
    target.imgImage = null;
    target.imgExpression = null;
    target.textPublish = null;
    target.rlSendpanel = null;
    target.llbuttom = null;

    // Removing the listeners breaks their captured reference back to the fragment.
    view7f0a034b.setOnClickListener(null);
    view7f0a034b = null;
    view7f0a0370.setOnClickListener(null);
    view7f0a0370 = null;
    view7f0a05cf.setOnClickListener(null);
    view7f0a05cf = null;
    view7f0a05b0.setOnClickListener(null);
    view7f0a05b0 = null;
    view7f0a0f73.setOnClickListener(null);
    view7f0a0f73 = null;
    view7f0a0c2d.setOnClickListener(null);
    view7f0a0c2d = null;
    view7f0a095d.setOnClickListener(null);
    view7f0a095d = null;
  }
}
