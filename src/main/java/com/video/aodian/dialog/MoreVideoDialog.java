/*
 * Shows a dialog with two MoreVideoFragment pages (indexes 0 and 1) in a NestedViewPager, with a
 * RecyclerView tab strip kept in step with it. initView builds the pager, the tab adapter and the
 * fragment list, and subscribes to EventBus. fillWidget then adds the two tab labels and routes
 * tab taps to the pager, so it relies on initView having already created mTabAdapter. Any
 * SendMicEvent received on the main thread closes the dialog.
 */
package com.video.aodian.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.video.aodian.R;
import com.video.aodian.adapter.PagerAdapter;
import com.video.aodian.adapter.TabAdapter;
import com.video.aodian.event.SendMicEvent;
import com.video.aodian.ui.live.more_video.MoreVideoFragment;
import com.video.aodian.view.NestedViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tim.com.libnetwork.base.BaseDialogFragment;

public class MoreVideoDialog extends BaseDialogFragment {
    @BindView(R.id.rv_more_video_tab)
    RecyclerView mTabView;
    @BindView(R.id.more_video_pager)
    NestedViewPager viewPager;

    private TabAdapter mTabAdapter;

    public static MoreVideoDialog newInstance() {
        MoreVideoDialog fragment = new MoreVideoDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_more_video;
    }

    @Override
    protected void prepareView(View rootView) {

    }

    @Override
    protected void destroyView() {
        fragments.clear();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        viewPager.setNoScroll(false);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the highlighted tab, the reverse of the tab listener set in
                // fillWidget.
                mTabAdapter.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabAdapter = new TabAdapter(getContext(), 1, true);
        mTabView.setAdapter(mTabAdapter);
        // Clearing before adding keeps the list at exactly two pages, even if initView runs again
        // on a list that destroyView has not emptied.
        fragments.clear();
        fragments.add(subFragment1 = MoreVideoFragment.getInstance(0));
        fragments.add(subFragment2 = MoreVideoFragment.getInstance(1));
        adapter = new PagerAdapter(getChildFragmentManager(), fragments);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate either
        // fragment.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);

    }

    @Override
    protected void fillWidget() {
        // Tab labels are added in the same order as the fragments, so tab positions 0 and 1 match
        // pager pages 0 and 1.
        mTabAdapter.addItem("私麦");
        mTabAdapter.addItem("麦序");
        mTabAdapter.setOnTabListener(new TabAdapter.OnTabListener() {
            @Override
            public boolean onTabSelected(RecyclerView parent, int position) {
                viewPager.setCurrentItem(position);
                return true;
            }
        });
    }

    /**
     * Any mic event closes the dialog, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMicChange(SendMicEvent event) {
        dismiss();
    }


    private PagerAdapter adapter;
    protected List<Fragment> fragments = new ArrayList<>();
    private MoreVideoFragment subFragment1;
    private MoreVideoFragment subFragment2;

}
