/*
 * Each row of fragment_message opens another screen through that screen's static start method,
 * passing the host activity. The activity row opens WebActivity on a server page instead. All data
 * and lifecycle hooks required by BaseTransFragment are left empty, because the page holds no
 * state and loads nothing.
 */
package com.video.aodian.ui.message;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.video.aodian.R;
import com.video.aodian.app.UrlFactory;
import com.video.aodian.ui.browser.WebActivity;
import com.video.aodian.ui.message.gift_rank.GiftRankActivity;
import com.video.aodian.ui.message.rank.ProfileRankActivity;
import com.video.aodian.ui.message.shop.ShopActivity;

import tim.com.libnetwork.base.BaseTransFragment;

/**
 * 发现: rows that open the shop, the activity page, the ranking and the gift-star ranking.
 */
public class MessageFragment extends BaseTransFragment {
    /**
     * Returned by getmTag as this fragment's tag.
     */
    public static final String TAG = MessageFragment.class.getSimpleName();

    @OnClick(R.id.ll_shop)
    void gotoShop() {
        ShopActivity.start(getmActivity());
    }

    /**
     * The activity row has no screen of its own; it opens the server's activity page.
     */
    @OnClick(R.id.ll_activity)
    void gotoActivity() {
        // The path is joined with no separator, so any trailing slash must come from getHost().
        WebActivity.start(getmActivity(), UrlFactory.getHost() + "activity");
    }

    @OnClick(R.id.ll_rank)
    void gotoRank() {
        ProfileRankActivity.start(getmActivity());
    }

    @OnClick(R.id.ll_gift_rank)
    void gotoGiftRank() {
        GiftRankActivity.start(getmActivity());
    }

    @Override
    protected String getmTag() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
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
