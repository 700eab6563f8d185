/*
 * Fills AttentionArtDetailFragment's list and its pull-to-refresh container from the fragment's
 * layout, and nulls both on unbind. No clicks are wired here.
 */
package com.video.aodian.ui.attention.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.aodian.R;

/**
 * Binds the followed-anchor list and its pull-to-refresh layout.
 */
public class AttentionArtDetailFragment_ViewBinding implements Unbinder {
  private AttentionArtDetailFragment target;

  public AttentionArtDetailFragment_ViewBinding(AttentionArtDetailFragment target, View source) {
    this.target = target;

    // Both lookups are required and typed, so a missing id or a wrong view class fails here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AttentionArtDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind twice throws.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
