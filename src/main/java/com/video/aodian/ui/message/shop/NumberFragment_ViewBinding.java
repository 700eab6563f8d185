/*
 * Binds the two required views, recyclerview and swipeRefreshLayout, into NumberFragment. unbind
 * nulls both and the target so they are not reached after the view is gone, and a second unbind
 * throws.
 */
package com.video.aodian.ui.message.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.aodian.R;

/**
 * Binds the number grid and its pull-to-refresh layout.
 */
public class NumberFragment_ViewBinding implements Unbinder {
  private NumberFragment target;

  public NumberFragment_ViewBinding(NumberFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Both ids must be in the fragment's layout, or this constructor throws.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swipeRefreshLayout = null;
  }
}
