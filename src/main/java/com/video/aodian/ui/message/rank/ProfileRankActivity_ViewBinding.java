/*
 * Binds ProfileRankActivity's title, selection bar, tab list and pager fields to views found by
 * id. Clicks from the back, public, private and anno views all go to the single onClickEvent
 * method, which tells them apart by view id. The one-argument constructor searches the activity's
 * window decor view. unbind may run only once: it clears the four fields and detaches all four
 * listeners.
 */
package com.video.aodian.ui.message.rank;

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

public class ProfileRankActivity_ViewBinding implements Unbinder {
  private ProfileRankActivity target;

  private View backView;

  private View publicView;

  private View privateView;

  private View annoView;

  @UiThread
  public ProfileRankActivity_ViewBinding(ProfileRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileRankActivity_ViewBinding(final ProfileRankActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewSelect is looked up as a plain View with no type check, unlike the other fields.
    target.viewSelect = Utils.findRequiredView(source, R.id.view_select, "field 'viewSelect'");
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.rv_rank_tab, "field 'mTabView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_rank_pager, "field 'viewPager'", NestedViewPager.class);
    view = Utils.findRequiredView(source, R.id.view_back, "method 'onClickEvent'");
    backView = view;
    // The debouncing listener passes the clicked view through, and onClickEvent needs it to switch
    // on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_public, "method 'onClickEvent'");
    publicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'onClickEvent'");
    privateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anno, "method 'onClickEvent'");
    annoView = view;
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
    // The local copy lets the activity's fields be cleared after the binding's own reference is
    // nulled; a second call throws here.
    ProfileRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewSelect = null;
    target.mTabView = null;
    target.viewPager = null;

    // Detaching each listener drops the anonymous class's hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
    publicView.setOnClickListener(null);
    publicView = null;
    privateView.setOnClickListener(null);
    privateView = null;
    annoView.setOnClickListener(null);
    annoView = null;
  }
}
