/*
 * Binds the topic list, the refresh layout and three text buttons of a TopicActivity, and releases
 * them in unbind. Each button is found by id and given a debouncing listener that calls the
 * activity's onViewClicked. The binding keeps the button views so unbind can detach those
 * listeners.
 */
package com.elnotor.banyou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicActivity_ViewBinding implements Unbinder {
  private TopicActivity target;

  private View textCancelView;

  private View textFinishView;

  private View textNotTopicView;

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target) {
    // The window's decor view is used as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicActivity_ViewBinding(final TopicActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing or the view is not a RecyclerView.
    target.rlvTopicList = Utils.findRequiredViewAsType(source, R.id.rlv_topic_list, "field 'rlvTopicList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The buttons fill no activity fields; the binding keeps them only so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'onViewClicked'");
    textCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_finish, "method 'onViewClicked'");
    textFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_notTopic, "method 'onViewClicked'");
    textNotTopicView = view;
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
    TopicActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvTopicList = null;
    target.refreshLayout = null;

    // Removing the listeners drops the references they held to the activity.
    textCancelView.setOnClickListener(null);
    textCancelView = null;
    textFinishView.setOnClickListener(null);
    textFinishView = null;
    textNotTopicView.setOnClickListener(null);
    textNotTopicView = null;
  }
}
