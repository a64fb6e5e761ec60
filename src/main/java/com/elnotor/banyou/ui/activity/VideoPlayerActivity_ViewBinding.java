/*
 * Binds views from the activity's layout into fields of VideoPlayerActivity and routes taps on ten
 * views to its one onViewClicked handler, on top of what ShowLiveActivityBase_ViewBinding binds.
 * The constructor looks up each view under the source root, fills the target's fields and keeps
 * each clickable view in a private field. unbind later uses those fields to detach the listeners,
 * clears the target's fields and then hands off to the superclass. Calling unbind a second time
 * throws.
 */
package com.elnotor.banyou.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.widget.LoadUrlImageView;

public class VideoPlayerActivity_ViewBinding extends ShowLiveActivityBase_ViewBinding {
  /**
   * Held from construction until unbind; null here means the bindings are already cleared.
   */
  private VideoPlayerActivity target;

  /**
   * Each of these view fields exists only so unbind can remove the click listener it set.
   */
  private View view2131363609;

  private View view2131365733;

  private View view2131363617;

  private View view2131363622;

  private View view2131363615;

  private View view2131362054;

  private View view2131366066;

  private View view2131365058;

  private View view2131364694;

  private View view2131364457;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    // The superclass binds its own fields first, before this class adds the player-specific ones.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup raises an exception if the id is absent under source or the view has the
    // wrong type, so a layout missing any of these views fails here instead of later.
    target.ivBgLoading = Utils.findRequiredViewAsType(source, R.id.iv_bgLoading, "field 'ivBgLoading'", LoadUrlImageView.class);
    target.mLConnectVideo = Utils.findRequiredViewAsType(source, R.id.l_connect_video, "field 'mLConnectVideo'", LinearLayoutCompat.class);
    // This view is both a field and a click source, so it is found once and the same instance is
    // cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_lianmai, "field 'iv_lianmai' and method 'onViewClicked'");
    target.iv_lianmai = Utils.castView(view, R.id.iv_lianmai, "field 'iv_lianmai'", ImageView.class);
    view2131363609 = view;
    // The debouncing listener drops a tap that arrives while an earlier debounced tap is still
    // pending re-enable, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is passed through so onViewClicked can tell the ten sources apart by id.
        target.onViewClicked(clicked);
      }
    });
    target.ivLiveGoods = Utils.findRequiredViewAsType(source, R.id.iv_live_goods, "field 'ivLiveGoods'", ImageView.class);
    // Views bound only for clicks get no field on the target; the reference lives only in this
    // class.
    view = Utils.findRequiredView(source, R.id.text_live_chat, "method 'onViewClicked'");
    view2131365733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_gift, "method 'onViewClicked'");
    view2131363617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_more, "method 'onViewClicked'");
    view2131363622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_close, "method 'onViewClicked'");
    view2131363615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send_chat, "method 'onViewClicked'");
    view2131362054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_control, "method 'onViewClicked'");
    view2131366066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_shot, "method 'onViewClicked'");
    view2131365058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_progress, "method 'onViewClicked'");
    view2131364694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_record, "method 'onViewClicked'");
    view2131364457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field once into a local, so the check and the clearing below act on the same
    // value.
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the rest makes any later call fail at the check above.
    this.target = null;

    target.ivBgLoading = null;
    target.mLConnectVideo = null;
    target.iv_lianmai = null;
    target.ivLiveGoods = null;

    // Removing each listener drops the anonymous handler that still references the activity.
    view2131363609.setOnClickListener(null);
    view2131363609 = null;
    view2131365733.setOnClickListener(null);
    view2131365733 = null;
    view2131363617.setOnClickListener(null);
    view2131363617 = null;
    view2131363622.setOnClickListener(null);
    view2131363622 = null;
    view2131363615.setOnClickListener(null);
    view2131363615 = null;
    view2131362054.setOnClickListener(null);
    view2131362054 = null;
    view2131366066.setOnClickListener(null);
    view2131366066 = null;
    view2131365058.setOnClickListener(null);
    view2131365058 = null;
    view2131364694.setOnClickListener(null);
    view2131364694 = null;
    view2131364457.setOnClickListener(null);
    view2131364457 = null;

    // The superclass is unbound last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
