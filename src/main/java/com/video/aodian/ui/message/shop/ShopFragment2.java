package com.video.aodian.ui.message.shop;

import android.os.Bundle;
import android.view.View;

import com.video.aodian.R;

import tim.com.libnetwork.base.BaseFragment;

/**
 * The "黄色VIP" tab of the shop. The app has no data or command for it, so the page only shows its
 * title.
 */
public class ShopFragment2 extends BaseFragment {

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

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void fillWidget() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void RefreshloadData() {

    }

    @Override
    protected void initDestroy() {

    }
}
