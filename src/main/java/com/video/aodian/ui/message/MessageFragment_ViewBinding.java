/*
 * Connects four clickable views in a message screen layout to navigation methods on a
 * MessageFragment. The constructor looks up each required view in the given root, stores it, and
 * installs a debouncing click listener that forwards to gotoShop, gotoActivity, gotoRank or
 * gotoGiftRank. unbind may run only once: it drops the fragment and detaches every listener, so
 * the views no longer reference it.
 */
package com.video.aodian.ui.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View shopView;

  private View activityView;

  private View rankView;

  private View giftRankView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so all four ids must exist
    // in the inflated source.
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'gotoShop'");
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity, "method 'gotoActivity'");
    activityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rank, "method 'gotoRank'");
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRank();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift_rank, "method 'gotoGiftRank'");
    giftRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoGiftRank();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call ends here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    shopView.setOnClickListener(null);
    shopView = null;
    activityView.setOnClickListener(null);
    activityView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    giftRankView.setOnClickListener(null);
    giftRankView = null;
  }
}
