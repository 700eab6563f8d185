/*
 * Hosts a four-page shop: a ViewPager of four fragments kept in step with a tab list. initViews
 * creates the tab adapter, the fragments and the pager adapter, and fillWidget then adds the tab
 * titles and the tab-tap handler, so fillWidget needs initViews to have run first. Swiping to a
 * page marks its tab selected, and tapping a tab moves the pager to the same position.
 */
package com.video.aodian.ui.message.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.aodian.R;
import com.video.aodian.adapter.PagerAdapter;
import com.video.aodian.adapter.TabAdapter;
import com.video.aodian.view.NestedViewPager;

import java.util.ArrayList;
import java.util.List;

import tim.com.libnetwork.base.BaseActivity;

public class ShopActivity extends BaseActivity {

    private ShopFragment1 subFragment1;
    private ShopFragment2 subFragment2;
    private ShopFragment3 subFragment3;
    private ShopFragment4 subFragment4;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private PagerAdapter adapter;
    @BindView(R.id.rv_shop_tab)
    RecyclerView mTabView;
    private TabAdapter mTabAdapter;
    @BindView(R.id.vp_shop_pager)
    NestedViewPager viewPager;
    protected List<Fragment> fragments = new ArrayList<>();


    /**
     * The only bound click is the back view, which closes the activity.
     */
    @OnClick({R.id.view_back})
    void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.view_back:
                finish();
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ShopActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    protected View getActivityLayoutView() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.rank_shop));
        viewPager.setNoScroll(false);
        // Only page selection is handled; it moves the tab highlight to the selected page's
        // position.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabAdapter.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabAdapter = new TabAdapter(this, 4, true);
        mTabView.setAdapter(mTabAdapter);

        // Cleared first so that a repeated initViews does not add a second set of pages; the add
        // order fixes each page's position, 0 to 3.
        fragments.clear();
        fragments.add(subFragment1 = ShopFragment1.getInstance());
        fragments.add(subFragment2 = ShopFragment2.getInstance());
        fragments.add(subFragment3 = ShopFragment3.getInstance());
        fragments.add(subFragment4 = ShopFragment4.getInstance());
        adapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        // With four pages, a limit of 3 keeps all four pages instantiated whichever one is
        // current.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void fillWidget() {
        // Titles go in the same order as the fragments list, so tab i and page i stay paired;
        // changing one order without the other mismatches them.
        mTabAdapter.addItem("至尊VIP");
        mTabAdapter.addItem("黄色VIP");
        mTabAdapter.addItem("座驾");
        mTabAdapter.addItem("靓号");
        mTabAdapter.setOnTabListener(new TabAdapter.OnTabListener() {
            @Override
            public boolean onTabSelected(RecyclerView recyclerView, int position) {
                // A change of page then fires onPageSelected, which updates the tab highlight.
                viewPager.setCurrentItem(position);
                return true;
            }
        });
    }

    @Override
    protected void loadData() {

    }
}
