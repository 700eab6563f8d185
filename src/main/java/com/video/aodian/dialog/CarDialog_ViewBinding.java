/*
 * ButterKnife binding for CarDialog: the constructor looks up the title and content text views,
 * wires two buttons, and keeps each button so unbind can detach its listener; findRequiredView
 * throws if an id is missing from the layout.
 */
package com.video.aodian.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;

/**
 * Binds the title and question of the buy-car dialog; enter goes to enter(), back to back().
 */
public class CarDialog_ViewBinding implements Unbinder {
  private CarDialog target;

  private View enterView;

  private View backView;

  public CarDialog_ViewBinding(final CarDialog target, View source) {
    this.target = target;

    View view;
    // tvTtile is the field's name as spelled in CarDialog; renaming it there needs the same change
    // here.
    target.tvTtile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTtile'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enter, "method 'enter'");
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enter();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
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
    CarDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.tvTtile = null;
    target.tvContent = null;

    // Removing the listeners drops the anonymous listeners' reference to the dialog.
    enterView.setOnClickListener(null);
    enterView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
