/*
 * Binds GiftRankActivity's title, tab list and pager fields to views found by id, and wires the
 * back view's clicks to onClickEvent. The one-argument constructor searches the activity's whole
 * window decor view. unbind clears the three fields and the listener, and throws if called a
 * second time.
 */
package com.video.aodian.ui.message.gift_rank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;
import com.video.aodian.view.NestedViewPager;

public class GiftRankActivity_ViewBinding implements Unbinder {
  private GiftRankActivity target;

  private View backView;

  @UiThread
  public GiftRankActivity_ViewBinding(GiftRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftRankActivity_ViewBinding(final GiftRankActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the requested class, so layout
    // changes must keep these types.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.rv_rank_tab, "field 'mTabView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_rank_pager, "field 'viewPager'", NestedViewPager.class);
    view = Utils.findRequiredView(source, R.id.view_back, "method 'onClickEvent'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept because the field is nulled before the activity's fields are cleared.
    GiftRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTabView = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
