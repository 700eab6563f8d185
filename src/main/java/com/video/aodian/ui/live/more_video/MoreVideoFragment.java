/*
 * Lists mic entries from one of two DataManager lists and forwards taps from the first. The type
 * argument picks the source: 0 takes mMicPrivatelist, 1 takes mMicOrderlist, and any other value
 * leaves the list empty so that the empty view shows. Along with the list, the adapter receives
 * the type, DataManager's private user id and the logged-in user's id. Only type 0 turns a tap
 * into a SendMicEvent on the default EventBus.
 */
package com.video.aodian.ui.live.more_video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.video.aodian.R;
import com.video.aodian.adapter.MoreVideoAdapter;
import com.video.aodian.dao.TMicOrderList;
import com.video.aodian.data.DataManager;
import com.video.aodian.event.SendMicEvent;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tim.com.libnetwork.base.BaseFragment;

public class MoreVideoFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private MoreVideoAdapter adapter;

    private List<TMicOrderList> data = new ArrayList<>();
    /**
     * Set from the arguments in initViews before initRv reads it; it is 0 until then.
     */
    private int type = 0;

    public static MoreVideoFragment getInstance(int type) {
        MoreVideoFragment instance = new MoreVideoFragment();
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
        return R.layout.fragment_more_video;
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

        // A pager may build this view again for the same instance: the list starts anew.
        data.clear();
        if (type == 0) {
            data.addAll(DataManager.mMicPrivatelist);
        } else if (type == 1) {
            data.addAll(DataManager.mMicOrderlist);
        }

        // Read once when the list is built. A later change in DataManager does not reach this
        // adapter until initRv runs again.
        int userIdPrivate = DataManager.getUserIdPrivate();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new MoreVideoAdapter(R.layout.adapter_more_adapter, data,type,userIdPrivate,LoginManager.getInst().getUserID());
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(customLoadMoreView);
        View emptryView = LayoutInflater.from(requireContext()).inflate(R.layout.view_emptry, null, false);
        // The adapter shows this view when the chosen source list is empty, or when the type
        // matches neither branch.
        adapter.setEmptyView(emptryView);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(recyclerview);


        adapter.OnclickListenerItem(new MoreVideoAdapter.OnclickListenerItem() {
            @Override
            public void click(TMicOrderList impUserInfo,boolean isMic) {

                // For type 1, taps are ignored here. For type 0, the tapped entry and its isMic
                // flag are passed on unchanged.
                if(type == 0)
                EventBus.getDefault().post(new SendMicEvent(impUserInfo,isMic));
            }
        });

    }

}
