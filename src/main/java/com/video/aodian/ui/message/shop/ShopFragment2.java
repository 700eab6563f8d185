package com.video.aodian.ui.message.shop;

import android.os.Bundle;

import com.video.aodian.R;

/**
 * The "黄色VIP" tab of the shop: the same plain page as ShopFragment1, with its own title.
 */
public class ShopFragment2 extends ShopFragment1 {

    public static ShopFragment2 getInstance() {
        ShopFragment2 fragment = new ShopFragment2();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop2;
    }
}
