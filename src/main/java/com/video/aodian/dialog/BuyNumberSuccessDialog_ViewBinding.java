/*
 * ButterKnife binding for the number-purchase success dialog: the constructor fills the dialog's
 * two text fields from the inflated view and wires the enter button, and unbind clears them so the
 * dialog no longer holds views once its layout is gone. Each lookup is required and throws if the
 * id is absent.
 */
package com.video.aodian.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;

/**
 * Binds the number and balance texts; enter goes to enter().
 */
public class BuyNumberSuccessDialog_ViewBinding implements Unbinder {
  private BuyNumberSuccessDialog target;

  private View enterView;

  public BuyNumberSuccessDialog_ViewBinding(final BuyNumberSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enter, "method 'enter'");
    enterView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so enter() is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enter();
      }
    });
  }

  @Override
  public void unbind() {
    BuyNumberSuccessDialog target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvMoney = null;

    enterView.setOnClickListener(null);
    enterView = null;
  }
}
