/*
 * Binds the movie player screen's room-info row, bottom menu and title text onto the activity, and
 * routes clicks from seven controls to the activity's single onViewClicked handler. The parent
 * binding runs first, so the shared base views are bound before these. Each clickable view is kept
 * in a field only so unbind can later detach its listener. unbind clears this class's references
 * first and then hands over to the parent, and a second call throws.
 */
package com.elnotor.banyou.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;

public class MoviePlayerActivity_ViewBinding extends MovieLiveActivityBase_ViewBinding {
  /**
   * Becomes null once unbind runs, so it doubles as the flag that rejects a second unbind.
   */
  private MoviePlayerActivity target;

  /**
   * Seven view fields like this one exist only so unbind can remove the click listener each one
   * received.
   */
  private View viewLiveChat;

  private View viewLiveShare;

  private View viewLiveGift;

  private View viewLiveZoom;

  private View viewLiveClose;

  private View viewSendChat;

  private View viewSendChatLayout;

  @UiThread
  public MoviePlayerActivity_ViewBinding(MoviePlayerActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoviePlayerActivity_ViewBinding(final MoviePlayerActivity target, View source) {
    // The parent binding fills the base activity's fields before this class binds its own.
    super(target, source);

    this.target = target;

    // Throws if the id is absent from source or the view is not a LinearLayout; the quoted text
    // names the field in that error.
    target.llRoomInfo = Utils.findRequiredViewAsType(source, R.id.ll_room_info, "field 'llRoomInfo'", LinearLayout.class);
    target.flBottomMenu = Utils.findRequiredViewAsType(source, R.id.fl_bottom_menu, "field 'flBottomMenu'", FrameLayout.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_videoTitle, "field 'tvVideoTitle'", TextView.class);
    View view;
    // Throws when the id is missing; the quoted text names the handler in the error message.
    view = Utils.findRequiredView(source, R.id.iv_live_chat, "method 'onViewClicked'");
    viewLiveChat = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven controls call the same method, so onViewClicked has to tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_share, "method 'onViewClicked'");
    viewLiveShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_gift, "method 'onViewClicked'");
    viewLiveGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_zoom, "method 'onViewClicked'");
    viewLiveZoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_close, "method 'onViewClicked'");
    viewLiveClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send_chat, "method 'onViewClicked'");
    viewSendChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_chat, "method 'onViewClicked'");
    viewSendChatLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoviePlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any call after this point finds null and throws.
    this.target = null;

    target.llRoomInfo = null;
    target.flBottomMenu = null;
    target.tvVideoTitle = null;

    viewLiveChat.setOnClickListener(null);
    viewLiveChat = null;
    viewLiveShare.setOnClickListener(null);
    viewLiveShare = null;
    viewLiveGift.setOnClickListener(null);
    viewLiveGift = null;
    viewLiveZoom.setOnClickListener(null);
    viewLiveZoom = null;
    viewLiveClose.setOnClickListener(null);
    viewLiveClose = null;
    viewSendChat.setOnClickListener(null);
    viewSendChat = null;
    viewSendChatLayout.setOnClickListener(null);
    viewSendChatLayout = null;

    // Runs last, so the parent's fields are released only after this class has detached its own
    // listeners.
    super.unbind();
  }
}
