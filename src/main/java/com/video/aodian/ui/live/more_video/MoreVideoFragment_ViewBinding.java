/*
 * Assigns the RecyclerView with id recyclerview from the fragment's root view to
 * MoreVideoFragment's field, and unbind clears it so the fragment stops holding the view.
 */
package com.video.aodian.ui.live.more_video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.aodian.R;

/**
 * Binds the list of other rooms.
 */
public class MoreVideoFragment_ViewBinding implements Unbinder {
  private MoreVideoFragment target;

  public MoreVideoFragment_ViewBinding(MoreVideoFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreVideoFragment target = this.target;
    // Calling unbind twice is an error: target is already null the second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
