/*
 * ButterKnife binding for GiftListDialog: the constructor fills nine view fields, among them the
 * NestedViewPager and the RecyclerView of tabs, and gives four views a debounced listener that
 * forwards to clickEvent(View). unbind nulls the same nine fields and removes those four
 * listeners; a layout lacking any id makes the constructor throw.
 */
package com.video.aodian.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;
import com.video.aodian.view.NestedViewPager;

/**
 * Binds the gift dialog's recipient, balance, amount views, gift pager and group tabs;
 * ll_enter_amount, ll_select, ll_select_amount and ll_send go to clickEvent(View).
 */
public class GiftListDialog_ViewBinding implements Unbinder {
  private GiftListDialog target;

  private View llSelectView;

  private View llSelectAmountView;

  private View enterAmountView;

  private View sendView;

  public GiftListDialog_ViewBinding(final GiftListDialog target, View source) {
    this.target = target;

    View view;
    // ll_select and ll_select_amount are both fields and click targets; the same view object goes
    // to the dialog and to the binding's own reference.
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'clickEvent'");
    target.llSelect = view;
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.tvToUser = Utils.findRequiredViewAsType(source, R.id.tv_to_user, "field 'tvToUser'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_amount, "field 'llSelectAmount' and method 'clickEvent'");
    target.llSelectAmount = view;
    llSelectAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // llInputAmount is bound as a plain View with no type check, while editAmount must be an
    // EditText or findRequiredViewAsType throws.
    target.llInputAmount = Utils.findRequiredView(source, R.id.ll_input_amount, "field 'llInputAmount'");
    target.editAmount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'editAmount'", EditText.class);
    // The field is viewPager but its id is gift_pager; the layout must use a NestedViewPager there
    // or the type check fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.gift_pager, "field 'viewPager'", NestedViewPager.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.rv_gift_tab, "field 'mTabView'", RecyclerView.class);
    // ll_enter_amount and ll_send are wired but not stored on the dialog, only in the binding so
    // unbind can reach them.
    view = Utils.findRequiredView(source, R.id.ll_enter_amount, "method 'clickEvent'");
    enterAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send, "method 'clickEvent'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeat unbind hits the check above and throws.
    this.target = null;

    target.llSelect = null;
    target.tvToUser = null;
    target.tvMoney = null;
    target.llSelectAmount = null;
    target.tvAmount = null;
    target.llInputAmount = null;
    target.editAmount = null;
    target.viewPager = null;
    target.mTabView = null;

    // Detaching listeners drops the anonymous listeners' hold on the dialog, so the views no
    // longer call into it.
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    llSelectAmountView.setOnClickListener(null);
    llSelectAmountView = null;
    enterAmountView.setOnClickListener(null);
    enterAmountView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
