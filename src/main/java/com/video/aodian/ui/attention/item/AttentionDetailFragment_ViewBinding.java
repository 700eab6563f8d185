/*
 * Fills AttentionDetailFragment's refresh container and list from its layout, and nulls them on
 * unbind. No click handlers are involved.
 */
package com.video.aodian.ui.attention.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.aodian.R;

/**
 * Binds the followed-room list and its pull-to-refresh layout.
 */
public class AttentionDetailFragment_ViewBinding implements Unbinder {
  private AttentionDetailFragment target;

  public AttentionDetailFragment_ViewBinding(AttentionDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has another view type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AttentionDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind throws instead of clearing the fields again.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
