/*
 * Looks up the views of a publishing screen inside a source view and stores them in fields of a
 * PublishNewActivity. It attaches a click listener to each of fifteen views, and every listener
 * forwards the click to the activity's single onViewClicked method. The constructor must run on
 * the UI thread after the layout is inflated. unbind() later clears the activity's view fields,
 * detaches every listener and drops this binder's own references. It may be called only once.
 */
package com.elnotor.banyou.thr.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.textutillib.RichEditText;

/**
 * Implements Unbinder so the owner can keep this object and release every binding in one unbind()
 * call, usually when the activity is torn down.
 */
public class PublishNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose handler receives clicks. It is set to null on
   * unbind, and that null is how a second unbind is detected.
   */
  private PublishNewActivity target;

  /**
   * Each of the following View fields keeps one clickable view so unbind can remove its listener.
   * They are kept here, not on the activity, because several of these views (iv_back,
   * tv_add_topic, tv_at_friend, img_publish, rl_stranger) have no matching field on the target.
   */
  private View tvAddLocationView;

  private View rlPrivacyView;

  private View ivSearchBackView;

  private View privacysettingIvBackView;

  private View rlAlllookView;

  private View videoRelaView;

  private View rlFriendlookView;

  private View rlOnlylookView;

  private View mTvAddGoodsView;

  private View tvHidelocationView;

  private View ivBackView;

  private View tvAddTopicView;

  private View tvAtFriendView;

  private View imgPublishView;

  private View rlStrangerView;

  /**
   * Convenience constructor that uses the window's decor view as the search root. setContentView
   * must already have run, or the required lookups below find nothing and fail.
   */
  @UiThread
  public PublishNewActivity_ViewBinding(PublishNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an arbitrary root view, so the same code works for any view hierarchy that
   * contains these ids. Each lookup is required, so a missing id or a wrong widget type stops
   * binding with an error naming the field or method in the description string.
   */
  @UiThread
  public PublishNewActivity_ViewBinding(final PublishNewActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the uncast view long enough to attach the listener
    // and copy it into the matching View field.
    View view;
    // findRequiredViewAsType finds and casts in one step. It is used for views the activity only
    // reads or updates and that get no listener here.
    target.editPublishContent = Utils.findRequiredViewAsType(source, R.id.edit_publishContent, "field 'editPublishContent'", RichEditText.class);
    target.ivVideoPublishCover = Utils.findRequiredViewAsType(source, R.id.iv_videoPublishCover, "field 'ivVideoPublishCover'", RecyclerView.class);
    target.cbSaveLocal = Utils.findRequiredViewAsType(source, R.id.cb_saveLocal, "field 'cbSaveLocal'", CheckBox.class);
    target.recycler_poisearch = Utils.findRequiredViewAsType(source, R.id.recycler_poisearch, "field 'recycler_poisearch'", RecyclerView.class);
    // For views that are both a field and a click source, the lookup and the cast are separate
    // steps. This keeps the plain View for the listener field, and the description mentions both
    // the field and onViewClicked for error reporting.
    view = Utils.findRequiredView(source, R.id.tv_add_location, "field 'tvAddLocation' and method 'onViewClicked'");
    target.tvAddLocation = Utils.castView(view, R.id.tv_add_location, "field 'tvAddLocation'", TextView.class);
    tvAddLocationView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick. It passes the
    // clicked view p0 through, so onViewClicked has to tell the views apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "field 'rl_privacy' and method 'onViewClicked'");
    target.rl_privacy = Utils.castView(view, R.id.rl_privacy, "field 'rl_privacy'", RelativeLayout.class);
    rlPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'iv_search_back' and method 'onViewClicked'");
    target.iv_search_back = Utils.castView(view, R.id.iv_search_back, "field 'iv_search_back'", ImageView.class);
    ivSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // privacysetting_iv_back is cast to ImageView, so the layout element with this id must be an
    // ImageView or a subclass for the cast to succeed.
    view = Utils.findRequiredView(source, R.id.privacysetting_iv_back, "field 'privacysetting_iv_back' and method 'onViewClicked'");
    target.privacysetting_iv_back = Utils.castView(view, R.id.privacysetting_iv_back, "field 'privacysetting_iv_back'", ImageView.class);
    privacysettingIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two containers are bound without listeners. Both are cast to RelativeLayout, so the
    // layout must use a RelativeLayout or a subclass at each id, whatever the field name suggests.
    target.rl_searchmorelocation = Utils.findRequiredViewAsType(source, R.id.rl_searchmorelocation, "field 'rl_searchmorelocation'", RelativeLayout.class);
    target.ll_publishvideoprivacysetting = Utils.findRequiredViewAsType(source, R.id.ll_publishvideoprivacysetting, "field 'll_publishvideoprivacysetting'", RelativeLayout.class);
    // rl_alllook, rl_friendlook and rl_onlylook follow the same field-plus-listener pattern. Their
    // clicks all arrive at the same handler, which distinguishes them only by the view passed in.
    view = Utils.findRequiredView(source, R.id.rl_alllook, "field 'rl_alllook' and method 'onViewClicked'");
    target.rl_alllook = Utils.castView(view, R.id.rl_alllook, "field 'rl_alllook'", RelativeLayout.class);
    rlAlllookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_rela, "field 'video_rela' and method 'onViewClicked'");
    target.video_rela = Utils.castView(view, R.id.video_rela, "field 'video_rela'", RelativeLayout.class);
    videoRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_friendlook, "field 'rl_friendlook' and method 'onViewClicked'");
    target.rl_friendlook = Utils.castView(view, R.id.rl_friendlook, "field 'rl_friendlook'", RelativeLayout.class);
    rlFriendlookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_onlylook, "field 'rl_onlylook' and method 'onViewClicked'");
    target.rl_onlylook = Utils.castView(view, R.id.rl_onlylook, "field 'rl_onlylook'", RelativeLayout.class);
    rlOnlylookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These icons and the privacy content text have no listeners. They are looked up only so the
    // activity can change them, for example to show which option is selected.
    target.iv_alllook = Utils.findRequiredViewAsType(source, R.id.iv_alllook, "field 'iv_alllook'", ImageView.class);
    target.iv_friendlook = Utils.findRequiredViewAsType(source, R.id.iv_friendlook, "field 'iv_friendlook'", ImageView.class);
    target.iv_onlylook = Utils.findRequiredViewAsType(source, R.id.iv_onlylook, "field 'iv_onlylook'", ImageView.class);
    target.iv_stranger_look = Utils.findRequiredViewAsType(source, R.id.iv_stranger_look, "field 'iv_stranger_look'", ImageView.class);
    target.iv_showtype = Utils.findRequiredViewAsType(source, R.id.iv_showtype, "field 'iv_showtype'", ImageView.class);
    target.videoprivacy_content = Utils.findRequiredViewAsType(source, R.id.videoprivacy_content, "field 'videoprivacy_content'", TextView.class);
    // The field name mTvAddGoods differs from the id tv_add_goods. The description string uses the
    // field name, so an error message would show mTvAddGoods.
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "field 'mTvAddGoods' and method 'onViewClicked'");
    target.mTvAddGoods = Utils.castView(view, R.id.tv_add_goods, "field 'mTvAddGoods'", TextView.class);
    mTvAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Location search views: a list, an auto-completing keyword box, a SmartRefreshLayout
    // container and a city label. They are all bound by type only, without listeners.
    target.recycler_morelocation = Utils.findRequiredViewAsType(source, R.id.recycler_morelocation, "field 'recycler_morelocation'", RecyclerView.class);
    target.et_keywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'et_keywords'", AutoCompleteTextView.class);
    target.swipe_fresh = Utils.findRequiredViewAsType(source, R.id.swipe_fresh, "field 'swipe_fresh'", SmartRefreshLayout.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hidelocation, "field 'tv_hidelocation' and method 'onViewClicked'");
    target.tv_hidelocation = Utils.castView(view, R.id.tv_hidelocation, "field 'tv_hidelocation'", TextView.class);
    tvHidelocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Empty-state views. The activity can switch them on or off through these fields, since
    // nothing here attaches behaviour to them.
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.img_all_look = Utils.findRequiredViewAsType(source, R.id.img_all_look, "field 'img_all_look'", ImageView.class);
    target.img_goods_friend_look = Utils.findRequiredViewAsType(source, R.id.img_goods_friend_look, "field 'img_goods_friend_look'", ImageView.class);
    target.img_stranger_look = Utils.findRequiredViewAsType(source, R.id.img_stranger_look, "field 'img_stranger_look'", ImageView.class);
    target.img_private_look = Utils.findRequiredViewAsType(source, R.id.img_private_look, "field 'img_private_look'", ImageView.class);
    target.iv_videoPublishCover_1 = Utils.findRequiredViewAsType(source, R.id.iv_videoPublishCover_1, "field 'iv_videoPublishCover_1'", ImageView.class);
    // From here on, the views have only a click method and no target field. Their description
    // strings name just onViewClicked, and the View field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_topic, "method 'onViewClicked'");
    tvAddTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_at_friend, "method 'onViewClicked'");
    tvAtFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_publish, "method 'onViewClicked'");
    imgPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_stranger gets a listener but no field. Its icon iv_stranger_look was bound earlier as a
    // separate ImageView field.
    view = Utils.findRequiredView(source, R.id.rl_stranger, "method 'onViewClicked'");
    rlStrangerView = view;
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
    PublishNewActivity target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest of the work, so the binder is marked as unbound from
    // this point on.
    this.target = null;

    // Nulling each activity field drops the activity's references to the views. An activity object
    // that outlives its layout then no longer holds the view hierarchy through these fields.
    target.editPublishContent = null;
    target.ivVideoPublishCover = null;
    target.cbSaveLocal = null;
    target.recycler_poisearch = null;
    target.tvAddLocation = null;
    target.rl_privacy = null;
    target.iv_search_back = null;
    target.privacysetting_iv_back = null;
    target.rl_searchmorelocation = null;
    target.ll_publishvideoprivacysetting = null;
    target.rl_alllook = null;
    target.video_rela = null;
    target.rl_friendlook = null;
    target.rl_onlylook = null;
    target.iv_alllook = null;
    target.iv_friendlook = null;
    target.iv_onlylook = null;
    target.iv_stranger_look = null;
    target.iv_showtype = null;
    target.videoprivacy_content = null;
    target.mTvAddGoods = null;
    target.recycler_morelocation = null;
    target.et_keywords = null;
    target.swipe_fresh = null;
    target.tv_city = null;
    target.tv_hidelocation = null;
    target.tv_nodata = null;
    target.tv_refresh = null;
    target.ll_nodata = null;
    target.img_all_look = null;
    target.img_goods_friend_look = null;
    target.img_stranger_look = null;
    target.img_private_look = null;
    target.iv_videoPublishCover_1 = null;

    // Each anonymous listener captures the final target parameter. Removing the listener breaks
    // the path from the view back to the activity, and nulling the field then releases the view
    // from this binder. Every one of the fifteen stored views is handled this way, because the
    // constructor set all of them.
    tvAddLocationView.setOnClickListener(null);
    tvAddLocationView = null;
    rlPrivacyView.setOnClickListener(null);
    rlPrivacyView = null;
    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
    privacysettingIvBackView.setOnClickListener(null);
    privacysettingIvBackView = null;
    rlAlllookView.setOnClickListener(null);
    rlAlllookView = null;
    videoRelaView.setOnClickListener(null);
    videoRelaView = null;
    rlFriendlookView.setOnClickListener(null);
    rlFriendlookView = null;
    rlOnlylookView.setOnClickListener(null);
    rlOnlylookView = null;
    mTvAddGoodsView.setOnClickListener(null);
    mTvAddGoodsView = null;
    tvHidelocationView.setOnClickListener(null);
    tvHidelocationView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddTopicView.setOnClickListener(null);
    tvAddTopicView = null;
    tvAtFriendView.setOnClickListener(null);
    tvAtFriendView = null;
    imgPublishView.setOnClickListener(null);
    imgPublishView = null;
    rlStrangerView.setOnClickListener(null);
    rlStrangerView = null;
  }
}
