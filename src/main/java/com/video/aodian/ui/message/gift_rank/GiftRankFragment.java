package com.video.aodian.ui.message.gift_rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.video.aodian.R;
import com.video.aodian.adapter.GiftRankAdapter;
import com.video.aodian.dao.GiftRankDao;

import java.util.ArrayList;
import java.util.List;

import tim.com.libnetwork.base.BaseFragment;

/**
 * One gift-star list (type 0 this week, 1 last week) read from the hosting GiftRankActivity.
 */
public class GiftRankFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private GiftRankAdapter adapter;

    private int type = 0;
    private List<GiftRankDao> data = new ArrayList<>();

    public static GiftRankFragment getInstance(int type) {
        GiftRankFragment instance = new GiftRankFragment();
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
        return R.layout.fragment_gift_rank;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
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

    void initRv() {
        // Whatever the activity already holds; a reply that arrives later comes through refreshData.
        data.clear();
        data.addAll(((GiftRankActivity) getActivity()).getData(type));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new GiftRankAdapter(R.layout.adapter_gift_rank, data);
        View emptryView = LayoutInflater.from(requireContext()).inflate(R.layout.view_emptry, null, false);
        adapter.setEmptyView(emptryView);
        adapter.bindToRecyclerView(recyclerview);
    }

    /**
     * Re-reads this page's list from the activity. Called by GiftRankActivity after each load,
     * possibly before this page has a view; initRv then reads the list itself.
     */
    public void refreshData() {
        if (adapter == null || recyclerview == null) {
            return;
        }
        data.clear();
        data.addAll(((GiftRankActivity) getActivity()).getData(type));
        adapter.notifyDataSetChanged();
    }
}
