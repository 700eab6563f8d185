/*
 * Sets ShopFragment4's pager field from the view with id number_pager, which must exist in the
 * source tree. unbind nulls the field and rejects a repeated call with an IllegalStateException.
 */
package com.video.aodian.ui.message.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.aodian.R;
import com.video.aodian.view.NestedViewPager;

public class ShopFragment4_ViewBinding implements Unbinder {
    private ShopFragment4 target;

    public ShopFragment4_ViewBinding(ShopFragment4 target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.number_pager, "field 'viewPager'", NestedViewPager.class);
    }

    @Override
    public void unbind() {
        ShopFragment4 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // With the target gone, any later unbind fails at the null check.
        this.target = null;

        target.viewPager = null;
    }
}
