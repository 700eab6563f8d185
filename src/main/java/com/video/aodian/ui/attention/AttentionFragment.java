/*
 * Shows the followed-rooms and followed-anchors pages behind a tab strip, keeping the two in step
 * both ways. Swiping the pager moves the tab highlight, and tapping a tab moves the pager.
 * initViews builds the pager from two child fragments, and obtainData adds the tab labels in the
 * same order. The first label goes with AttentionDetailFragment and the second with
 * AttentionArtDetailFragment, so positions line up.
 */
package com.video.aodian.ui.attention;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.video.aodian.R;
import com.video.aodian.adapter.PagerAdapter;
import com.video.aodian.adapter.TabAdapter;
import com.video.aodian.ui.attention.item.AttentionArtDetailFragment;
import com.video.aodian.ui.attention.item.AttentionDetailFragment;
import com.video.aodian.view.NestedViewPager;

import tim.com.libnetwork.base.BaseTransFragment;

/**
 * 关注
 */
public class AttentionFragment extends BaseTransFragment {
    public static final String TAG = AttentionFragment.class.getSimpleName();
    @BindView(R.id.recyclerview)
    RecyclerView mTabView;
    @BindView(R.id.vp_home_pager)
    NestedViewPager viewPager;

    private TabAdapter mTabAdapter;
    private PagerAdapter adapter;
    private AttentionDetailFragment subFragment1;
    private AttentionArtDetailFragment subFragment2;


    @Override
    protected String getmTag() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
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
        mTabAdapter = new TabAdapter(getmActivity(), 1, true);
        mTabView.setAdapter(mTabAdapter);
        viewPager.setNoScroll(false);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mTabAdapter.setSelectedPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The inherited list is cleared first so that running initViews again does not add a
        // second copy of the pages.
        fragments.clear();
        fragments.add(subFragment1 = AttentionDetailFragment.getInstance());
        fragments.add(subFragment2 = AttentionArtDetailFragment.getInstance());
        adapter = new PagerAdapter(getChildFragmentManager(), fragments);
        // ViewPager raises any limit below 1 to 1, so the neighbouring page is still kept alive.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void obtainData() {
        mTabAdapter.addItem("关注房间");
        mTabAdapter.addItem("关注主播");
        mTabAdapter.setOnTabListener(new TabAdapter.OnTabListener() {
            @Override
            public boolean onTabSelected(RecyclerView parent, int currentPosition) {
                viewPager.setCurrentItem(currentPosition);
                return true;
            }
        });
        // Selects the first tab to match the pager's starting page.
        mTabAdapter.setSelectedPosition(0);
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
