/*
 * Drives tab switching from the bottom bar. initViews wires each tab label to selectTab with its
 * index, fillWidget selects tab 0, and selectTab keeps current and the label colours in step with
 * the fragment shown. TAGS, tabViews, createTab and the id array in initViews share one index
 * order, so a new tab needs the same position in all four. Leaving through back or finish releases
 * the video tab's resources. Back asks for confirmation first while VideoFragment reports a live
 * state.
 */
package com.video.aodian.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.video.aodian.R;
import com.video.aodian.dialog.NormalDialog;
import com.video.aodian.ui.attention.AttentionFragment;
import com.video.aodian.ui.live.LiveFragment;
import com.video.aodian.ui.message.MessageFragment;
import com.video.aodian.ui.mine.MineFragment;
import com.video.aodian.ui.video.VideoFragment;

import tim.com.libnetwork.base.BaseActivity;

/**
 * The main screen: a bottom bar over the five tabs live, video, attention, message and mine.
 * A tab is added the first time it is chosen, then shown and hidden by its tag; the video tab
 * leaves its room when another tab is chosen and enters one again when it comes back.
 */
public class MainActivity extends BaseActivity {

    private static final String[] TAGS = {LiveFragment.TAG, VideoFragment.TAG, AttentionFragment.TAG,
            MessageFragment.TAG, MineFragment.TAG};
    private final TextView[] tabViews = new TextView[TAGS.length];
    /**
     * -1 means no tab has been shown yet, so the first selectTab hides nothing.
     */
    private int current = -1;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected View getActivityLayoutView() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        int[] ids = {R.id.tv_tab_live, R.id.tv_tab_video, R.id.tv_tab_attention, R.id.tv_tab_message, R.id.tv_tab_mine};
        for (int i = 0; i < ids.length; i++) {
            // The loop index is copied to a final local so that each lambda captures its own
            // index.
            final int index = i;
            tabViews[i] = findViewById(ids[i]);
            tabViews[i].setOnClickListener(v -> selectTab(index));
        }
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void fillWidget() {
        // selectTab colours tabViews, so it relies on initViews having filled that array.
        selectTab(0);
    }

    @Override
    protected void loadData() {

    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new LiveFragment();
            case 1:
                return new VideoFragment();
            case 2:
                return new AttentionFragment();
            case 3:
                return new MessageFragment();
            // Index 4 falls through to default and creates the mine tab.
            default:
                return new MineFragment();
        }
    }

    void selectTab(int index) {
        // Re-selecting the shown tab returns early, so the video tab is not removed and rebuilt by
        // a second tap.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The video tab is released and removed instead of hidden. Coming back finds no fragment
        // under its tag, so a fresh VideoFragment is added.
        if (current == 1) {
            // 离开视频页即退出它的房间：同一时间只在一个房间里
            VideoFragment videoFragment = getVideoFragment();
            videoFragment.releaseResource();
            transaction.remove(videoFragment);
        } else if (current >= 0) {
            // Other tabs are only hidden, so they keep their state for the next show.
            transaction.hide(getSupportFragmentManager().findFragmentByTag(TAGS[current]));
        }
        // For example, live (0) to video (1) to live finds the live tab by its tag and shows it,
        // while video has been removed.
        Fragment tab = getSupportFragmentManager().findFragmentByTag(TAGS[index]);
        if (tab == null) {
            transaction.add(R.id.fl_main_content, createTab(index), TAGS[index]);
        } else {
            transaction.show(tab);
        }
        // commitNow applies the change at once, so the next findFragmentByTag, here or in
        // onBackPressed, already sees the added or removed fragment.
        transaction.commitNow();
        for (int i = 0; i < tabViews.length; i++) {
            // The chosen tab gets the primary colour and every other tab gets middle gray.
            tabViews[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.colorPrimary : R.color.color_middle_gray));
        }
        // current is updated last so that the branches above still see the previous tab.
        current = index;
    }

    private VideoFragment getVideoFragment() {
        // This returns null whenever the video tab is not added: either it was never chosen or it
        // was removed when another tab was picked.
        return (VideoFragment) getSupportFragmentManager().findFragmentByTag(VideoFragment.TAG);
    }

    @Override
    public void onBackPressed() {
        VideoFragment videoFragment = getVideoFragment();
        // Confirmation is asked only while checkLiveState is true. Otherwise back quits at once.
        if (videoFragment != null && videoFragment.checkLiveState()) {
            NormalDialog dialog = NormalDialog.newInstance(getString(R.string.notice), getString(R.string.live_hint));
            dialog.setTheme(R.style.PaddingScreen);
            dialog.setGravity(Gravity.CENTER);
            // Setting the listeners after show still works, because no tap can be handled until
            // this method returns on the main thread.
            dialog.show(getSupportFragmentManager(), "edit");
            dialog.OnSendListener(() -> {
                videoFragment.downMic();//关闭麦
                dialog.dismiss();
                // finish then also calls releaseResource on the video tab, after downMic.
                finish();
            });
            // Cancel only closes the dialog and stays on this screen.
            dialog.OnCancleListener(dialog::dismiss);
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        VideoFragment videoFragment = getVideoFragment();
        if (videoFragment != null) {
            // Placed in finish so that both back paths, and any other call to finish, release the
            // video tab if it is present.
            videoFragment.releaseResource();
        }
        super.finish();
    }
}
