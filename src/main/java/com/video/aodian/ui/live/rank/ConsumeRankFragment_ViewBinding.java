/*
 * Fills ConsumeRankFragment's recyclerview field from the given root view, and unbind sets it back
 * to null and forgets the fragment.
 */
package com.video.aodian.ui.live.rank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.aodian.R;

/**
 * Binds the spending-rank list.
 */
public class ConsumeRankFragment_ViewBinding implements Unbinder {
  private ConsumeRankFragment target;

  public ConsumeRankFragment_ViewBinding(ConsumeRankFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConsumeRankFragment target = this.target;
    // Repeated unbind calls throw, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
