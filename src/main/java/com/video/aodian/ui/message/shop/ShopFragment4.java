package com.video.aodian.ui.message.shop;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.video.aodian.R;

/**
 * The "靓号" tab of the shop: ShopFragment3's pager, holding the single NumberFragment page.
 */
public class ShopFragment4 extends ShopFragment3 {

    public static ShopFragment4 getInstance() {
        ShopFragment4 fragment = new ShopFragment4();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop4;
    }

    @Override
    protected Fragment page() {
        return NumberFragment.getInstance();
    }
}
