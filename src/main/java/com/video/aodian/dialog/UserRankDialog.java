/*
 * Shows a dialog of four ranking pages in a pager, kept in step with a tab list in both
 * directions: picking a tab moves the pager, and a page change highlights the matching tab.
 * initView must run before fillWidget, because fillWidget adds labels to the tab adapter that
 * initView creates. The dialog also listens on the EventBus and closes itself when a SelectProfile
 * event arrives.
 */
package com.video.aodian.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.video.aodian.R;
import com.video.aodian.adapter.PagerAdapter;
import com.video.aodian.adapter.TabAdapter;
import com.video.aodian.event.SelectProfile;
import com.video.aodian.ui.live.rank.ConsumeRankFragment;
import com.video.aodian.ui.live.rank.UserRankFragment;
import com.video.aodian.view.NestedViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tim.com.libnetwork.base.BaseDialogFragment;

public class UserRankDialog extends BaseDialogFragment {

    RecyclerView mTabView;
    NestedViewPager viewPager;
    /**
     * Pages in tab order; index i must match the i-th label added in fillWidget.
     */
    protected List<Fragment> fragments = new ArrayList<>();
    private TabAdapter mTabAdapter;
    private PagerAdapter adapter;

    private UserRankFragment subFragment1;
    private UserRankFragment subFragment2;
    private ConsumeRankFragment subFragment3;
    private ConsumeRankFragment subFragment4;

    public static UserRankDialog newInstance() {
        UserRankDialog fragment = new UserRankDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_user_rank, container, false);
        // initView dereferences mTabView and viewPager, so these lookups must succeed before it
        // runs.
        mTabView = rootView.findViewById(R.id.rv_user_rank_tab);
        viewPager = rootView.findViewById(R.id.user_rank_pager);

        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_rank;
    }

    @Override
    protected void prepareView(View view) {
        unbinder.unbind();
    }

    @Override
    protected void destroyView() {
        // Empties the page list; initView also clears it before adding, so repeated setup does not
        // duplicate pages.
        fragments.clear();
    }

    @Override
    protected void initView() {
        // Registration lets showProfile receive SelectProfile events on the main thread.
        EventBus.getDefault().register(this);

        viewPager.setNoScroll(false);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step when the user swipes between pages.
                mTabAdapter.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mTabAdapter = new TabAdapter(getContext(), 1, true);
        mTabView.setAdapter(mTabAdapter);
        fragments.clear();
        // Each fragment type is created twice, with arguments 0 and 1, giving pages 0 to 3.
        fragments.add(subFragment1 = UserRankFragment.getInstance(0));
        fragments.add(subFragment2 = UserRankFragment.getInstance(1));
        fragments.add(subFragment3 = ConsumeRankFragment.getInstance(0));
        fragments.add(subFragment4 = ConsumeRankFragment.getInstance(1));

        adapter = new PagerAdapter(getChildFragmentManager(), fragments);
        // Keeps up to two pages on each side of the current one alive; from page 1 that is all
        // three other pages.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void fillWidget() {
        // The labels read online viewers, room management, daily spending ranking and weekly
        // spending ranking, added in the same order as the pages, since a tab's position is passed
        // straight to setCurrentItem.
        mTabAdapter.addItem("在线观众");
        mTabAdapter.addItem("房间管理");
        mTabAdapter.addItem("消费日榜");
        mTabAdapter.addItem("消费周榜");
        mTabAdapter.setOnTabListener(new TabAdapter.OnTabListener() {
            @Override
            public boolean onTabSelected(RecyclerView parent, int position) {
                viewPager.setCurrentItem(position);
                return true;
            }
        });
    }

    @Override
    protected void loadData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showProfile(SelectProfile event) {
        // Any SelectProfile event closes this dialog, whatever user it carries.
        dismiss();
    }

}
