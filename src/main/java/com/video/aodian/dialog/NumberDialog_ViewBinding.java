/*
 * Connects a NumberDialog to its layout. The title and question views go into tvTtile and
 * tvContent, and the ll_enter and ll_cancle views route taps to enter and back. unbind clears the
 * fields and listeners, and throws if called a second time.
 */
package com.video.aodian.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;

/**
 * Binds the title and question of the buy-number dialog; ll_enter goes to enter(), ll_cancle to
 * back().
 */
public class NumberDialog_ViewBinding implements Unbinder {
  private NumberDialog target;

  private View enterView;

  /**
   * cancelView is kept only so that unbind can detach its listener.
   */
  private View cancelView;

  public NumberDialog_ViewBinding(final NumberDialog target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout without tv_title, tv_content, ll_enter or ll_cancle
    // fails while binding.
    target.tvTtile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTtile'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_enter, "method 'enter'");
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enter();
      }
    });
    // The cancel container goes to the dialog's back(), so cancelling runs through the same method
    // as a back tap.
    view = Utils.findRequiredView(source, R.id.ll_cancle, "method 'back'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    NumberDialog target = this.target;
    // Once this binding has been cleared, a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTtile = null;
    target.tvContent = null;

    enterView.setOnClickListener(null);
    enterView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
