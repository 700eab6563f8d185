/*
 * Connects RedPacketDialog's fields to views in its inflated layout and wires the send button to
 * the dialog's enter method. The constructor finds each view by id under the given root. unbind
 * nulls the same fields and detaches the listener, so both must cover the same members.
 */
package com.video.aodian.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;

public class RedPacketDialog_ViewBinding implements Unbinder {
  private RedPacketDialog target;

  /**
   * Kept only so unbind can remove the listener that the constructor sets on it.
   */
  private View btSend;

  public RedPacketDialog_ViewBinding(RedPacketDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // layout change shows up at bind time.
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    target.tabName = Utils.findRequiredViewAsType(source, R.id.txt_tab_name, "field 'tabName'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'tip'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'money'", TextView.class);
    target.coin = Utils.findRequiredViewAsType(source, R.id.txt_coin, "field 'coin'", TextView.class);
    target.number1 = Utils.findRequiredViewAsType(source, R.id.txt_number1, "field 'number1'", TextView.class);
    target.number2 = Utils.findRequiredViewAsType(source, R.id.txt_number2, "field 'number2'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_send, "method 'enter'");
    btSend = view;
    // The listener is debounced, so a quick double tap calls enter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enter();
      }
    });
  }

  @Override
  public void unbind() {
    RedPacketDialog target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edMoney = null;
    target.edNumber = null;
    target.edRemark = null;
    target.tabName = null;
    target.tip = null;
    target.money = null;
    target.coin = null;
    target.number1 = null;
    target.number2 = null;

    btSend.setOnClickListener(null);
    btSend = null;
  }
}
