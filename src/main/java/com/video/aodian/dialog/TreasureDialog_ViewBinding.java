/*
 * Connects TreasureDialog's layout to the dialog. The constructor looks up each view by id, stores
 * winner, luckyPanelView and llBack in the dialog's fields, and routes clicks on six views to the
 * dialog's handlers. Each clicked view is also kept here so unbind can detach its listener and
 * clear the dialog's fields; after that, a second unbind throws.
 */
package com.video.aodian.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;
import com.video.aodian.view.luckyturntable.view.LuckyPanelView;

public class TreasureDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private TreasureDialog target;

  /**
   * Kept only so unbind can remove the listener; the same holds for the other View fields below.
   */
  private View winnerView;

  private View backView;

  private View drawBtn1View;

  private View drawBtn2View;

  private View drawBtn3View;

  private View ruleView;

  public TreasureDialog_ViewBinding(final TreasureDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method when the id is
    // missing from source. castView throws when the view has another type.
    view = Utils.findRequiredView(source, R.id.winner, "field 'winner' and method 'onClickWin'");
    target.winner = Utils.castView(view, R.id.winner, "field 'winner'", TextView.class);
    winnerView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach the dialog, on top of
    // the dialog's own 5000 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWin(p0);
      }
    });
    target.luckyPanelView = Utils.findRequiredViewAsType(source, R.id.lucky_panel, "field 'luckyPanelView'", LuckyPanelView.class);
    // The same ll_back view is both the field 'llBack' and the target of back().
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'back'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The draw buttons only get click listeners; no field in the dialog holds them.
    view = Utils.findRequiredView(source, R.id.id_draw_btn1, "method 'onClickBtn1'");
    drawBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_draw_btn2, "method 'onClickBtn2'");
    drawBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_draw_btn3, "method 'onClickBtn3'");
    drawBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule, "method 'onClick'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TreasureDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.winner = null;
    target.luckyPanelView = null;
    target.llBack = null;

    // Removing each listener drops its reference to the dialog.
    winnerView.setOnClickListener(null);
    winnerView = null;
    backView.setOnClickListener(null);
    backView = null;
    drawBtn1View.setOnClickListener(null);
    drawBtn1View = null;
    drawBtn2View.setOnClickListener(null);
    drawBtn2View = null;
    drawBtn3View.setOnClickListener(null);
    drawBtn3View = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
