/*
 * Binds the tab RecyclerView and the NestedViewPager from the inflated view into the fragment's
 * fields by id; findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.video.aodian.ui.attention;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.aodian.R;
import com.video.aodian.view.NestedViewPager;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
    this.target = target;

    target.mTabView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mTabView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_home_pager, "field 'viewPager'", NestedViewPager.class);
  }

  @Override
  public void unbind() {
    AttentionFragment target = this.target;
    // unbind may run only once; clearing target makes a second call throw instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabView = null;
    target.viewPager = null;
  }
}
