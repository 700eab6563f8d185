package com.video.aodian.ui.message.shop;

import android.os.Bundle;
import android.view.View;

import com.video.aodian.R;

import tim.com.libnetwork.base.BaseFragment;

/**
 * The "至尊VIP" tab of the shop. The app has no data or command for it, so the page only shows its
 * title.
 */
public class ShopFragment1 extends BaseFragment {

    public static ShopFragment1 getInstance() {
        ShopFragment1 fragment = new ShopFragment1();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop1;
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
