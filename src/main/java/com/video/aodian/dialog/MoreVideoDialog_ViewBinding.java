/*
 * Binds the tab RecyclerView and the NestedViewPager of MoreVideoDialog by id with ButterKnife.
 * Each lookup fails if its view is missing or of another type. unbind nulls both fields and throws
 * if called a second time.
 */
package com.video.aodian.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.aodian.R;
import com.video.aodian.view.NestedViewPager;

public class MoreVideoDialog_ViewBinding implements Unbinder {
  private MoreVideoDialog target;

  public MoreVideoDialog_ViewBinding(MoreVideoDialog target, View source) {
    this.target = target;

    target.mTabView = Utils.findRequiredViewAsType(source, R.id.rv_more_video_tab, "field 'mTabView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.more_video_pager, "field 'viewPager'", NestedViewPager.class);
  }

  @Override
  public void unbind() {
    MoreVideoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabView = null;
    target.viewPager = null;
  }
}
