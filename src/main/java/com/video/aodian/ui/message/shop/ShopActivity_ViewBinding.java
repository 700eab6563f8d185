/*
 * Connects ShopActivity's title text, tab list and pager fields to views in the given layout, and
 * sends clicks on the back view to the activity's onClickEvent through a debouncing listener. The
 * constructor does all the binding. unbind clears those fields and that listener, and it works
 * only once: a second call finds the target already null and throws.
 */
package com.video.aodian.ui.message.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;
import com.video.aodian.view.NestedViewPager;

public class ShopActivity_ViewBinding implements Unbinder {
    private ShopActivity target;

    private View viewBack;

    public ShopActivity_ViewBinding(ShopActivity target) {
        // This form looks views up under the window's decor view, so the activity's content view
        // has to be set first or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ShopActivity_ViewBinding(final ShopActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mTabView = Utils.findRequiredViewAsType(source, R.id.rv_shop_tab, "field 'mTabView'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_shop_pager, "field 'viewPager'", NestedViewPager.class);

        viewBack = Utils.findRequiredView(source, R.id.view_back, "method 'onClickEvent'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled before any field is cleared, so a repeated unbind hits the check
        // above and stops.
        this.target = null;

        target.tvTitle = null;
        target.mTabView = null;
        target.viewPager = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
