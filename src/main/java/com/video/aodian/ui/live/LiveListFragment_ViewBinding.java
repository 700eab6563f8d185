/*
 * Attaches a LiveListFragment to its inflated view: the constructor finds each required view by id
 * and stores it in the fragment's field, and unbind later clears those fields so the fragment no
 * longer holds the views.
 */
package com.video.aodian.ui.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.aodian.R;

/**
 * Binds the room grid and its pull-to-refresh layout from the fragment's view.
 */
public class LiveListFragment_ViewBinding implements Unbinder {
  private LiveListFragment target;

  public LiveListFragment_ViewBinding(LiveListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the layout lacks this id or the view
    // there has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.live_play_rec, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveListFragment target = this.target;
    // Only the first unbind succeeds; target is nulled right after this check, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
