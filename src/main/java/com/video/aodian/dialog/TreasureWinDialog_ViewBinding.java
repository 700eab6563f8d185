/*
 * Binds the two result text views into TreasureWinDialog and routes taps on btn_again and ll_back
 * to its again and back methods. unbind reverses this and throws if called twice.
 */
package com.video.aodian.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;

public class TreasureWinDialog_ViewBinding implements Unbinder {
  private TreasureWinDialog target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View againView;

  private View backView;

  public TreasureWinDialog_ViewBinding(final TreasureWinDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if either text view is missing from source or has another type.
    target.txtWinMoney = Utils.findRequiredViewAsType(source, R.id.txt_win_money, "field 'txtWinMoney'", TextView.class);
    target.txtWinName = Utils.findRequiredViewAsType(source, R.id.txt_win_name, "field 'txtWinName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_again, "method 'again'");
    againView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.again();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    TreasureWinDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the null check above.
    this.target = null;

    target.txtWinMoney = null;
    target.txtWinName = null;

    againView.setOnClickListener(null);
    againView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
