/*
 * Stores the required recyclerview from the fragment's root view into
 * GiftRankFragment.recyclerview. unbind clears that field and the held target, and calling it a
 * second time throws.
 */
package com.video.aodian.ui.message.gift_rank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.aodian.R;

/**
 * Binds the gift-star list.
 */
public class GiftRankFragment_ViewBinding implements Unbinder {
  private GiftRankFragment target;

  public GiftRankFragment_ViewBinding(GiftRankFragment target, View source) {
    this.target = target;

    // This throws if the id is absent or the view is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GiftRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
