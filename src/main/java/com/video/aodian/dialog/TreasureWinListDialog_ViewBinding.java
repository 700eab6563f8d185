/*
 * Finds the four header text views and the list in the layout and stores them in
 * TreasureWinListDialog's fields. No click listeners are set, so unbind only clears those fields
 * and throws if called twice.
 */
package com.video.aodian.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.aodian.R;

public class TreasureWinListDialog_ViewBinding implements Unbinder {
  private TreasureWinListDialog target;

  public TreasureWinListDialog_ViewBinding(TreasureWinListDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type.
    target.tabName = Utils.findRequiredViewAsType(source, R.id.txt_tab_name, "field 'tabName'", TextView.class);
    target.tabId = Utils.findRequiredViewAsType(source, R.id.txt_win_id, "field 'tabId'", TextView.class);
    target.tabMoney = Utils.findRequiredViewAsType(source, R.id.txt_win_money, "field 'tabMoney'", TextView.class);
    target.tabTime = Utils.findRequiredViewAsType(source, R.id.txt_win_time, "field 'tabTime'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TreasureWinListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabName = null;
    target.tabId = null;
    target.tabMoney = null;
    target.tabTime = null;
    target.recyclerview = null;
  }
}
