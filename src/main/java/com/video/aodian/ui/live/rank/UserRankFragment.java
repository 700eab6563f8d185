/*
 * Shows users from DataManager.mUserlist in the order set by ClientOrderIDComparator and posts a
 * SelectProfile when one is tapped. With type 0 the list holds every user. Any other type keeps
 * only users whose Online.MngState is above zero. setData lets the host replace the shown list
 * later without this filter or sort.
 */
package com.video.aodian.ui.live.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.video.aodian.R;
import com.video.aodian.adapter.UserRankAdapter;
import com.video.aodian.dao.TcUserInfo;
import com.video.aodian.data.DataManager;
import com.video.aodian.event.SelectProfile;
import com.video.aodian.utils.ClientOrderIDComparator;
import com.video.aodian.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tim.com.libnetwork.base.BaseFragment;

public class UserRankFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private UserRankAdapter adapter;

    /**
     * Set from the arguments in initViews. Any non-zero value takes the filtered branch in initRv.
     */
    private int type = 0;
    private List<TcUserInfo> data = new ArrayList<>();

    public static UserRankFragment getInstance(int type) {
        UserRankFragment instance = new UserRankFragment();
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
        return R.layout.fragment_user_rank;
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

        // The list is cleared first, so rebuilding the view does not duplicate users.
        data.clear();

        if (type == 0){
            data.addAll(DataManager.mUserlist);
            // Only this fragment's list is sorted; mUserlist itself keeps its own order, since
            // addAll copied its entries into data.
            Collections.sort(data, new ClientOrderIDComparator());
        }else {
            for (TcUserInfo tcUserInfo : DataManager.mUserlist) {

                // For example, a user with MngState 0 is left out, and one with 1 or 2 is kept.
                if (tcUserInfo.Online.MngState > 0) {
                    data.add(tcUserInfo);
                }
            }
            Collections.sort(data, new ClientOrderIDComparator());
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new UserRankAdapter(R.layout.adapter_user_adapter, data);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(customLoadMoreView);
        View emptryView = LayoutInflater.from(requireContext()).inflate(R.layout.view_emptry, null, false);
        adapter.setEmptyView(emptryView);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(recyclerview);


        adapter.OnclickListenerItem(new UserRankAdapter.OnclickListenerItem() {
            @Override
            public void click(TcUserInfo impUserInfo) {

                // The tapped user is posted directly, with no lookup in DataManager.
                EventBus.getDefault().post(new SelectProfile(impUserInfo));
            }
        });

    }

    /**
     * Replaces the shown users with the given ones in the given order; no sort or filter is
     * applied. The redraw happens only once both the adapter and the view exist. A list set before
     * initRv runs is overwritten when initRv refills from DataManager.
     */
    public void setData(List<TcUserInfo> message) {
        data.clear();
        data.addAll(message);

        if (adapter != null && recyclerview != null){
            adapter.notifyDataSetChanged();
        }
    }
}
