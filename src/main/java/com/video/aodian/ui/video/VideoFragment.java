/*
 * Embeds the same single-tab, single-page layout as VideoActivity inside a fragment, always for
 * room 0 since no room id is passed in. initViews builds the adapters and the PlayVideoFragment
 * page, and obtainData then adds one tab that drives the pager. The public methods forward mic,
 * live-state, player, logout and release calls to that page fragment, doing nothing while it is
 * null.
 */
package com.video.aodian.ui.video;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.video.aodian.R;
import com.video.aodian.adapter.PagerAdapter;
import com.video.aodian.adapter.TabAdapter;
import com.video.aodian.ui.video.play.PlayVideoFragment;
import com.video.aodian.view.NestedViewPager;

import tim.com.libnetwork.base.BaseTransFragment;

public class VideoFragment extends BaseTransFragment {
    public static final String TAG = VideoFragment.class.getSimpleName();
    @BindView(R.id.recyclerview)
    RecyclerView mTabView;
    @BindView(R.id.vp_home_pager)
    NestedViewPager viewPager;
    private TabAdapter mTabAdapter;
    private PagerAdapter adapter;
    private PlayVideoFragment playVideoFragment;

    @Override
    protected String getmTag() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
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
        //tab
        mTabAdapter = new TabAdapter(getmActivity(), 3, true);
        mTabView.setAdapter(mTabAdapter);
        //viewpage
        fragments.clear();
        // The list is cleared before adding, so the pager holds exactly one page.
        playVideoFragment = PlayVideoFragment.getInstance(0);
        fragments.add(playVideoFragment);
        // Pages go to this fragment's child manager: the attention tab's pager has the same view id.
        adapter = new PagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void obtainData() {
        // Needs mTabAdapter from initViews. With the one empty tab, getItemCount() - 1 = 0 selects
        // the first tab, matching pager page 0.
        mTabAdapter.addItem("");
        mTabAdapter.setOnTabListener(new TabAdapter.OnTabListener() {
            @Override
            public boolean onTabSelected(RecyclerView recyclerView, int position) {
                // Tab position equals pager page index.
                viewPager.setCurrentItem(position);
                return true;
            }
        });
        mTabAdapter.setSelectedPosition(mTabAdapter.getItemCount() - 1);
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

    public void downMic() {
        if (null != playVideoFragment) {
            playVideoFragment.downMic();
        }
    }

    public boolean checkLiveState() {
        // Reports false when there is no page fragment, so callers treat that as not live.
        if (null != playVideoFragment) {
            return playVideoFragment.liveIsStreaming();
        } else {
            return false;
        }
    }

    public void releaseResource() {
        if (null != playVideoFragment) {
            playVideoFragment.releaseResource();
            playVideoFragment.clearVideo();
        }
    }

    public void setplayers(boolean status) {
        if (null != playVideoFragment) {
            playVideoFragment.setplayers(status);
        }
    }

    public void logoutRoom() {
        if (null != playVideoFragment) {
            playVideoFragment.logoutRoom();
        }
    }
}
