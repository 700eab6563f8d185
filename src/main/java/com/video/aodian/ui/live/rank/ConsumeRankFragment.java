/*
 * Shows one of the room's two spending ranks as a vertical list. getInstance puts the type into
 * the fragment arguments, initViews reads it back and calls initRv, which copies the matching
 * DataManager list into the adapter and binds the adapter to the RecyclerView; the other
 * BaseFragment hooks have empty bodies here.
 */
package com.video.aodian.ui.live.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.video.aodian.R;
import com.video.aodian.adapter.ConsumeRankAdapter;
import com.video.aodian.dao.ConsumeRankDao;
import com.video.aodian.data.DataManager;
import com.video.aodian.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import tim.com.libnetwork.base.BaseFragment;

/**
 * The room's spending ranking: type 0 the day list, 1 the week list, as the last 62002 notify
 * left them in DataManager (already in rank order).
 */
public class ConsumeRankFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private ConsumeRankAdapter adapter;

    private int type = 0;
    private List<ConsumeRankDao> data = new ArrayList<>();

    /**
     * Keeping type in the arguments lets a fragment recreated by the system read the same value
     * again in initViews.
     */
    public static ConsumeRankFragment getInstance(int type) {
        ConsumeRankFragment instance = new ConsumeRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void init() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consume_rank;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Fragments made through getInstance always carry this argument; any value other than 0
        // selects the week list.
        type = getArguments().getInt("type");
        initRv();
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

    /**
     * Rows are copied into this fragment's own list, so a later rank notify that rebuilds
     * DataManager's lists changes nothing on screen until initRv runs again.
     */
    void initRv() {

        // Cleared first so a second initRv call does not repeat rows. The order is kept: the
        // adapter numbers rows by position.
        data.clear();
        if (type == 0) {
            data.addAll(DataManager.mDayRanklist);
        } else {
            data.addAll(DataManager.mWeekRanklist);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new ConsumeRankAdapter(R.layout.adapter_consume_rank, data);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(customLoadMoreView);
        // The adapter shows this view in place of rows while the copied list is empty.
        View emptryView = LayoutInflater.from(requireContext()).inflate(R.layout.view_emptry, null, false);
        adapter.setEmptyView(emptryView);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(recyclerview);
    }
}
