/*
 * Fills RedPacketListDialog's list and tab title from its layout and clears them again on unbind.
 * No click handlers are wired here.
 */
package com.video.aodian.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.aodian.R;

/**
 * Binds the red packet list and its tab title.
 */
public class RedPacketListDialog_ViewBinding implements Unbinder {
  private RedPacketListDialog target;

  public RedPacketListDialog_ViewBinding(RedPacketListDialog target, View source) {
    this.target = target;

    // Both views are required, so a layout missing either id throws while binding.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tabName = Utils.findRequiredViewAsType(source, R.id.txt_tab_name, "field 'tabName'", TextView.class);
  }

  @Override
  public void unbind() {
    RedPacketListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After the first unbind, target is null and any further call throws.
    this.target = null;

    target.recyclerview = null;
    target.tabName = null;
  }
}
