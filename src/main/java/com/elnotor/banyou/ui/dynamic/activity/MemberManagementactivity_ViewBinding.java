/*
 * Binds the member-management screen's views into the activity's fields and sends clicks on nine
 * of them to the activity's single onViewClicked handler. The constructor finds each view under
 * the source root, casts it to the field's type and stores it on the target. It also keeps its own
 * reference to every clickable view so that unbind can detach that view's listener later. The
 * refresh layout is bound as a field only, with no listener. Call unbind at most once after
 * construction, because a second call finds target null and throws IllegalStateException.
 */
package com.elnotor.banyou.ui.dynamic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberManagementactivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private MemberManagementactivity target;

  /**
   * These click-target references exist only so unbind can remove each listener. The activity's
   * fields are cleared separately, so these are the binding's own copies.
   */
  private View tbBarClickView;
  private View imgAvatarClickView;
  private View tvNameCommentClickView;
  private View txLinOClickView;
  private View tvFounderAdministratorClickView;
  private View rvFounderAdministratorItemClickView;
  private View txLinTClickView;
  private View tvMemberClickView;
  private View rvMemberItemClickView;

  @UiThread
  public MemberManagementactivity_ViewBinding(MemberManagementactivity target) {
    // Searches from the window's decor view, so every bound id must already be in the activity's
    // content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberManagementactivity_ViewBinding(final MemberManagementactivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error. castView throws if the view is not a TitleBar.
    view = Utils.findRequiredView(source, R.id.tb_bar, "field 'tbBar' and method 'onViewClicked'");
    target.tbBar = Utils.castView(view, R.id.tb_bar, "field 'tbBar'", TitleBar.class);
    tbBarClickView = view;
    // ButterKnife's debouncing listener ignores further debounced clicks until it re-enables them
    // on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity can switch on its id, because every bound view
        // shares this one handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onViewClicked'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    imgAvatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name_comment, "field 'tvNameComment' and method 'onViewClicked'");
    target.tvNameComment = Utils.castView(view, R.id.tv_name_comment, "field 'tvNameComment'", TextView.class);
    tvNameCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_lin_o, "field 'txLinO' and method 'onViewClicked'");
    target.txLinO = Utils.castView(view, R.id.tx_lin_o, "field 'txLinO'", TextView.class);
    txLinOClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_founder_administrator, "field 'tvFounderAdministrator' and method 'onViewClicked'");
    target.tvFounderAdministrator = Utils.castView(view, R.id.tv_founder_administrator, "field 'tvFounderAdministrator'", TextView.class);
    tvFounderAdministratorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_founder_administrator_item, "field 'rvFounderAdministratorItem' and method 'onViewClicked'");
    target.rvFounderAdministratorItem = Utils.castView(view, R.id.rv_founder_administrator_item, "field 'rvFounderAdministratorItem'", RecyclerView.class);
    rvFounderAdministratorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_lin_t, "field 'txLinT' and method 'onViewClicked'");
    target.txLinT = Utils.castView(view, R.id.tx_lin_t, "field 'txLinT'", TextView.class);
    txLinTClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member, "field 'tvMember' and method 'onViewClicked'");
    target.tvMember = Utils.castView(view, R.id.tv_member, "field 'tvMember'", TextView.class);
    tvMemberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_member_item, "field 'rvMemberItem' and method 'onViewClicked'");
    target.rvMemberItem = Utils.castView(view, R.id.rv_member_item, "field 'rvMemberItem'", RecyclerView.class);
    rvMemberItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up by a numeric id and given no listener, so unbind only needs to clear this field
    // and has no listener to remove.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, 2131365207, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before the field is cleared, so the lines below can still reach
    // the activity's fields.
    MemberManagementactivity target = this.target;
    // Rejects a second unbind, because target is only null after a previous call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the activity holding no references to views once bindings are
    // released.
    target.tbBar = null;
    target.imgAvatar = null;
    target.tvNameComment = null;
    target.txLinO = null;
    target.tvFounderAdministrator = null;
    target.rvFounderAdministratorItem = null;
    target.txLinT = null;
    target.tvMember = null;
    target.rvMemberItem = null;
    target.smartRefreshLayout = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which itself
    // holds the activity. The field is then set to null so the binding drops the view too.
    tbBarClickView.setOnClickListener(null);
    tbBarClickView = null;
    imgAvatarClickView.setOnClickListener(null);
    imgAvatarClickView = null;
    tvNameCommentClickView.setOnClickListener(null);
    tvNameCommentClickView = null;
    txLinOClickView.setOnClickListener(null);
    txLinOClickView = null;
    tvFounderAdministratorClickView.setOnClickListener(null);
    tvFounderAdministratorClickView = null;
    rvFounderAdministratorItemClickView.setOnClickListener(null);
    rvFounderAdministratorItemClickView = null;
    txLinTClickView.setOnClickListener(null);
    txLinTClickView = null;
    tvMemberClickView.setOnClickListener(null);
    tvMemberClickView = null;
    rvMemberItemClickView.setOnClickListener(null);
    rvMemberItemClickView = null;
  }
}
