/*
 * Connects a HomeAddCommentDialogFragment to its inflated layout. The constructor finds six views
 * by id and assigns them to the fragment's fields. It gives the emoji, mention and publish views a
 * click handler that calls the fragment's onViewClicked, which switches on the view id. unbind
 * later removes those handlers and nulls every field it set, and onDestroyView calls it exactly
 * once.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.shuyu.textutillib.EmojiLayout;
import com.shuyu.textutillib.RichEditText;

public class HomeAddCommentDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind; it is nulled first so a second unbind call
   * throws.
   */
  private HomeAddCommentDialogFragment target;

  /**
   * Retained only so unbind can detach this view's click listener after the fragment field is
   * cleared.
   */
  private View ivFaceView;

  private View ivRefreView;

  private View textPublishView;

  @UiThread
  public HomeAddCommentDialogFragment_ViewBinding(HomeAddCommentDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.edit_publishContent = Utils.findRequiredViewAsType(source, R.id.edit_publishContent, "field 'edit_publishContent'", RichEditText.class);
    // findRequiredView throws when the id is absent from fragment_dialog_addcomment, so removing
    // one of these views from the layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_face, "field 'ivFace' and method 'onViewClicked'");
    target.ivFace = Utils.castView(view, R.id.iv_face, "field 'ivFace'", ImageView.class);
    ivFaceView = view;
    // DebouncingOnClickListener swallows rapid repeat taps, which keeps a double tap on publish
    // from running submitComment twice through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refre, "field 'ivRefre' and method 'onViewClicked'");
    target.ivRefre = Utils.castView(view, R.id.iv_refre, "field 'ivRefre'", ImageView.class);
    ivRefreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_publish, "field 'textPublish' and method 'onViewClicked'");
    target.textPublish = Utils.castView(view, R.id.text_publish, "field 'textPublish'", TextView.class);
    textPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSendpanel = Utils.findRequiredViewAsType(source, R.id.rl_sendpanel, "field 'rlSendpanel'", RelativeLayout.class);
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emojiLayout, "field 'emojiLayout'", EmojiLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAddCommentDialogFragment target = this.target;
    // Makes unbind single-use: the fragment's null check on unbinder does not guard against a
    // repeated call, and this throw does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_publishContent = null;
    target.ivFace = null;
    target.ivRefre = null;
    target.textPublish = null;
    target.rlSendpanel = null;
    target.emojiLayout = null;

    // The anonymous listeners capture the fragment, so clearing them prevents the views from
    // keeping the destroyed fragment reachable.
    ivFaceView.setOnClickListener(null);
    ivFaceView = null;
    ivRefreView.setOnClickListener(null);
    ivRefreView = null;
    textPublishView.setOnClickListener(null);
    textPublishView = null;
  }
}
