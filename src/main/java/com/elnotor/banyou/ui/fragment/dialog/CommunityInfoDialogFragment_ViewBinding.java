/*
 * Looks up ten required views in the given root, casts each to its widget type and stores it on
 * the target fragment, then gives each one a debounced click listener that forwards the click to
 * target.onViewClicked. A second reference to every clickable view is kept here, so unbind can
 * still detach the listeners after the fragment's fields have been nulled. The constructor has to
 * finish before the fragment reads any of these fields. unbind works only once; a second call
 * throws IllegalStateException.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;

public class CommunityInfoDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to mean the bindings
   * are already cleared.
   */
  private CommunityInfoDialogFragment target;

  /**
   * Each view field holds a view that got a listener. They are kept apart from the target's fields
   * so the listeners can be removed after those fields are nulled.
   */
  private View view7f0a0594;

  private View view7f0a0595;

  private View view7f0a1113;

  private View view7f0a1111;

  private View view7f0a0be3;

  private View view7f0a1115;

  private View view7f0a1114;

  private View view7f0a1112;

  private View view7f0a021f;

  private View view7f0a0585;

  @UiThread
  public CommunityInfoDialogFragment_ViewBinding(final CommunityInfoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is absent from source, so a layout without this
    // view fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.img_community, "field 'imgCommunity' and method 'onViewClicked'");
    // Fails if the found view is not an ImageView; the same check applies to each castView call
    // below with its own class.
    target.imgCommunity = Utils.castView(view, R.id.img_community, "field 'imgCommunity'", ImageView.class);
    view7f0a0594 = view;
    // DebouncingOnClickListener instances share one enabled flag. A click on any of these views
    // blocks clicks on all of them until the next frame, which stops a double tap from firing
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten views call the same method, so the fragment must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_community_avatar, "field 'imgCommunityAvatar' and method 'onViewClicked'");
    target.imgCommunityAvatar = Utils.castView(view, R.id.img_community_avatar, "field 'imgCommunityAvatar'", ImageView.class);
    view7f0a0595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_community_name, "field 'tvCommunityName' and method 'onViewClicked'");
    target.tvCommunityName = Utils.castView(view, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
    view7f0a1113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_community_introduction, "field 'tvCommunityIntroduction' and method 'onViewClicked'");
    target.tvCommunityIntroduction = Utils.castView(view, R.id.tv_community_introduction, "field 'tvCommunityIntroduction'", TextView.class);
    view7f0a1111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A container is clickable too. A tap on a clickable child goes to the child's listener, so
    // this one fires only for taps on the container's own area.
    view = Utils.findRequiredView(source, R.id.rl_community_info, "field 'rlCommunityInfo' and method 'onViewClicked'");
    target.rlCommunityInfo = Utils.castView(view, R.id.rl_community_info, "field 'rlCommunityInfo'", RelativeLayout.class);
    view7f0a0be3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_community_type, "field 'tvCommunityType' and method 'onViewClicked'");
    target.tvCommunityType = Utils.castView(view, R.id.tv_community_type, "field 'tvCommunityType'", TextView.class);
    view7f0a1115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_community_num, "field 'tvCommunityNum' and method 'onViewClicked'");
    target.tvCommunityNum = Utils.castView(view, R.id.tv_community_num, "field 'tvCommunityNum'", TextView.class);
    view7f0a1114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_community_member, "field 'tvCommunityMember' and method 'onViewClicked'");
    target.tvCommunityMember = Utils.castView(view, R.id.tv_community_member, "field 'tvCommunityMember'", TextView.class);
    view7f0a1112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_community, "field 'clCommunity' and method 'onViewClicked'");
    target.clCommunity = Utils.castView(view, R.id.cl_community, "field 'clCommunity'", ConstraintLayout.class);
    view7f0a021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view7f0a0585 = view;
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
    // Copied to a local first so the field can be nulled right away and the check below catches a
    // repeat call.
    CommunityInfoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's view fields so it does not hold on to a view tree that has been torn
    // down.
    target.imgCommunity = null;
    target.imgCommunityAvatar = null;
    target.tvCommunityName = null;
    target.tvCommunityIntroduction = null;
    target.rlCommunityInfo = null;
    target.tvCommunityType = null;
    target.tvCommunityNum = null;
    target.tvCommunityMember = null;
    target.clCommunity = null;
    target.imgClose = null;

    // The anonymous listeners capture target. Removing them breaks the link from the views back to
    // the fragment.
    view7f0a0594.setOnClickListener(null);
    view7f0a0594 = null;
    view7f0a0595.setOnClickListener(null);
    view7f0a0595 = null;
    view7f0a1113.setOnClickListener(null);
    view7f0a1113 = null;
    view7f0a1111.setOnClickListener(null);
    view7f0a1111 = null;
    view7f0a0be3.setOnClickListener(null);
    view7f0a0be3 = null;
    view7f0a1115.setOnClickListener(null);
    view7f0a1115 = null;
    view7f0a1114.setOnClickListener(null);
    view7f0a1114 = null;
    view7f0a1112.setOnClickListener(null);
    view7f0a1112 = null;
    view7f0a021f.setOnClickListener(null);
    view7f0a021f = null;
    view7f0a0585.setOnClickListener(null);
    view7f0a0585 = null;
  }
}
