/*
 * Fills ProfileRankFragment's recyclerview and emptyView from the given root view; both lookups
 * must succeed. unbind nulls both fields and drops the target, and a repeated unbind throws
 * IllegalStateException.
 */
package com.video.aodian.ui.message.rank;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.aodian.R;

/**
 * Binds the rank list and the view shown when it is empty.
 */
public class ProfileRankFragment_ViewBinding implements Unbinder {
  private ProfileRankFragment target;

  public ProfileRankFragment_ViewBinding(ProfileRankFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // emptyView is only typed as ViewGroup, so the layout may use any container for the empty
    // state.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ProfileRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.emptyView = null;
  }
}
