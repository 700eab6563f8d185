/*
 * Binds the views for LiveFragment using ButterKnife. The constructor looks up the required tab
 * list and pager and stores them in the fragment's fields. It also routes debounced clicks on the
 * search area to clicks. unbind clears those fields and the click listener, and a second call
 * throws.
 */
package com.video.aodian.ui.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;
import com.video.aodian.view.NestedViewPager;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View llSearchView;

  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    View view;
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.rv_home_tab, "field 'mTabView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_live_pager, "field 'viewPager'", NestedViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'clicks'");
    llSearchView = view;
    // The debouncing listener drops quick repeat clicks before they reach clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // this.target is nulled below, so a second unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabView = null;
    target.viewPager = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
