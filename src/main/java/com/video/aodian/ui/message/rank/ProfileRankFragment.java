/*
 * Shows one ranking list in a vertical RecyclerView, with an empty view while the list has no
 * rows. getInstance stores type and rankType in the arguments, initViews reads them back and
 * builds the adapter over an empty list, and refreshData later fills that list from the host
 * ProfileRankActivity using the same two values. setRankType changes the rankType that the adapter
 * and the next refreshData use, without reloading rows.
 */
package com.video.aodian.ui.message.rank;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.video.aodian.R;
import com.video.aodian.adapter.ProfileRankAdapter;
import com.video.aodian.dao.ProfileRankDao;

import java.util.ArrayList;
import java.util.List;

import tim.com.libnetwork.base.BaseFragment;

public class ProfileRankFragment extends BaseFragment {
    /**
     * Handed to the adapter in initRv; refreshData clears and refills this same instance before
     * notifying the adapter.
     */
    private List<ProfileRankDao> data = new ArrayList<>();

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_view)
    ViewGroup emptyView;

    private ProfileRankAdapter adapter;
    private int type;
    private int rankType;

    public static ProfileRankFragment getInstance(int type, int rankType) {
        ProfileRankFragment fragment = new ProfileRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("rankType", rankType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getRankType() {
        return rankType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_rank;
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
        // Assumes the fragment was built through getInstance, because the arguments are read
        // without a null check.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        rankType = bundle.getInt("rankType");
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
        data.clear();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getmActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        adapter = new ProfileRankAdapter(data, getmActivity(), rankType);
        recyclerview.setAdapter(adapter);

        // Checked right after the clear above, so the page starts on the empty view until
        // refreshData fills the list.
        emptyView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the value and passes it to an existing adapter; rows already shown stay until
     * refreshData reloads them.
     */
    void setRankType(int rankType) {
        this.rankType = rankType;
        if (adapter != null) {
            adapter.setRankType(rankType);
        }

    }

    void refreshData() {
        data.clear();
        // Rows come from the host activity, so the fragment must be attached to a
        // ProfileRankActivity; with no activity it throws AssertionError, and another activity
        // type fails the cast.
        ProfileRankActivity activity = (ProfileRankActivity) getActivity();
        if (activity != null) {
            data.addAll(activity.getData(type, rankType));
        } else {
            throw new AssertionError();
        }


        emptyView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);

        // Needs initRv to have run first, since adapter is used here without a null check.
        adapter.setRankType(rankType);
        adapter.notifyDataSetChanged();
    }
}
