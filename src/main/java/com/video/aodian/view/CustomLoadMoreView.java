package com.video.aodian.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.video.aodian.R;

/**
 * The footer shown under a list while the next page loads, after a failed load, and once the
 * list has no more pages.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
