/*
 * Sets ShopFragment3's pager field from the view with id car_pager, which must exist in the given
 * view tree. unbind nulls the field again and throws if it is called a second time.
 */
package com.video.aodian.ui.message.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.aodian.R;
import com.video.aodian.view.NestedViewPager;

public class ShopFragment3_ViewBinding implements Unbinder {
    private ShopFragment3 target;

    public ShopFragment3_ViewBinding(ShopFragment3 target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.car_pager, "field 'viewPager'", NestedViewPager.class);
    }

    @Override
    public void unbind() {
        ShopFragment3 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first turns a second unbind into an IllegalStateException.
        this.target = null;

        target.viewPager = null;
    }
}
