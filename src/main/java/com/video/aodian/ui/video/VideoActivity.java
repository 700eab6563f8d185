/*
 * Hosts a one-page video screen for one room. initViews reads the room id given to start, builds a
 * PlayVideoFragment for it and makes it the only page of the pager, and fillWidget adds one tab
 * that drives that pager. The activity keeps the fragment in playVideoFragment and forwards mic,
 * live-state, player, logout and release calls to it. Leaving goes through onBackPressed, then
 * finish, which releases the fragment's resources; onDestroy then clears shared DataManager state.
 */
package com.video.aodian.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.video.aodian.R;
import com.video.aodian.adapter.PagerAdapter;
import com.video.aodian.adapter.TabAdapter;
import com.video.aodian.data.DataManager;
import com.video.aodian.dialog.NormalDialog;
import com.video.aodian.ui.video.play.PlayVideoFragment;
import com.video.aodian.view.NestedViewPager;

import java.util.ArrayList;
import java.util.List;

import tim.com.libnetwork.base.BaseActivity;

public class VideoActivity extends BaseActivity {
    public static final String TAG = VideoActivity.class.getSimpleName();
    @BindView(R.id.recyclerview)
    RecyclerView mTabView;
    @BindView(R.id.vp_home_pager)
    NestedViewPager viewPager;
    private TabAdapter mTabAdapter;
    private PagerAdapter adapter;
    protected List<Fragment> fragments = new ArrayList<>();
    private PlayVideoFragment playVideoFragment;
    private int roomId = 0;

    /**
     * Opens this screen for a room; the id travels under the "roomId" extra, the same key
     * initViews reads back.
     */
    public static void start(Context context, int roomId) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected View getActivityLayoutView() {
        return null;
    }

    @Override
    protected void initViews(Bundle bundle) {
        // A missing extra yields room id 0.
        roomId = getIntent().getIntExtra("roomId", 0);
        //tab
        mTabAdapter = new TabAdapter(this, 3, true);
        mTabView.setAdapter(mTabAdapter);
        //viewpage
        fragments.clear();
        // After the clear above, the list holds exactly one page, the fragment for this room, even
        // if this runs again.
        playVideoFragment = PlayVideoFragment.getInstance(roomId);
        fragments.add(playVideoFragment);
        adapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void obtainData() {


    }

    @Override
    protected void fillWidget() {
        // Relies on mTabAdapter from initViews. One empty-titled tab is added, so getItemCount() -
        // 1 below is 1 - 1 = 0, which selects the first and only tab and matches page 0 of the
        // pager.
        mTabAdapter.addItem("");
        mTabAdapter.setOnTabListener(new TabAdapter.OnTabListener() {
            @Override
            public boolean onTabSelected(RecyclerView recyclerView, int position) {
                // Tab positions map one to one onto pager pages.
                viewPager.setCurrentItem(position);
                return true;
            }
        });
        mTabAdapter.setSelectedPosition(mTabAdapter.getItemCount() - 1);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onBackPressed() {
        // While the fragment reports a live stream, leaving needs confirmation; otherwise the
        // screen closes at once.
        if (checkLiveState()) {
            NormalDialog dialog = NormalDialog.newInstance(getString(R.string.notice), getString(R.string.live_hint));
            dialog.setTheme(R.style.PaddingScreen);
            dialog.setGravity(Gravity.CENTER);
            dialog.show(getSupportFragmentManager(), "edit");
            dialog.OnSendListener(new NormalDialog.OnSendListener() {
                @Override
                public void click() {
                    // Confirming turns the mic off before finish, which then releases the
                    // fragment's resources; cancelling only closes the dialog and stays on the
                    // screen.
                    Fragment currentFragment = fragments.get(0);
                    if (currentFragment != null) {
                        downMic();//关闭麦
                        dialog.dismiss();
                        finish();
                    }
                }
            });
            dialog.OnCancleListener(new NormalDialog.OnCancleListener() {
                @Override
                public void click() {
                    dialog.dismiss();
                }
            });

        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        Log.e(TAG, "finish>");
        // Releasing before the platform finish means the fragment's releaseResource and clearVideo
        // run on every path that calls finish.
        releaseResource();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy>");
        // Clears DataManager data shared beyond this screen and resets the private user id to -1,
        // then drops the page references.
        DataManager.clearGift();
        DataManager.clearUser();
        DataManager.setUserIdPrivate(-1);
        fragments.clear();
        playVideoFragment = null;
        super.onDestroy();
    }

    @Override
    protected int statusBarStyle() {
        return 0x11;
    }

    public void downMic() {
        // Each forwarding method below does nothing once onDestroy has set playVideoFragment to
        // null.
        if (null != playVideoFragment) {
            playVideoFragment.downMic();
        }
    }

    public boolean checkLiveState() {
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
