/*
 * initViews puts the one page from page() into fragments, wraps that list in a PagerAdapter, and
 * sets the adapter on the bound viewPager. Subclasses pick the page by overriding page() and the
 * layout by overriding getLayoutId(). ShopFragment4 does both and shares this pager setup.
 */
package com.video.aodian.ui.message.shop;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.video.aodian.R;
import com.video.aodian.adapter.PagerAdapter;
import com.video.aodian.view.NestedViewPager;

import java.util.ArrayList;
import java.util.List;

import tim.com.libnetwork.base.BaseFragment;

/**
 * The "座驾" tab of the shop: a pager holding the single CarFragment page.
 */
public class ShopFragment3 extends BaseFragment {

    @BindView(R.id.car_pager)
    NestedViewPager viewPager;
    /**
     * This list is shared with the adapter, which holds the same list and not a copy.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private PagerAdapter adapter;

    public static ShopFragment3 getInstance() {
        ShopFragment3 fragment = new ShopFragment3();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop3;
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
        // This clear keeps a rebuilt view from adding a second page: without it, a second
        // initViews would leave two entries in the list.
        fragments.clear();
        fragments.add(page());
        // The child manager keeps the page's tag apart from the shop's own pager.
        adapter = new PagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    /**
     * A subclass hook, called once per initViews, so each view build gets a fresh page instance.
     */
    protected Fragment page() {
        return CarFragment.getInstance();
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
