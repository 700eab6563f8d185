/*
 * Sets CarFragment.recyclerview from the root view when the fragment is bound, and clears it in
 * unbind. Clearing twice throws.
 */
package com.video.aodian.ui.message.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.aodian.R;

/**
 * Binds the car grid.
 */
public class CarFragment_ViewBinding implements Unbinder {
  private CarFragment target;

  /**
   * This fails at once if the layout lacks R.id.recyclerview.
   */
  public CarFragment_ViewBinding(CarFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
