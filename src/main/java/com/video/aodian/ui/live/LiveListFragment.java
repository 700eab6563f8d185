/*
 * Shows one group of live rooms as a two-column paged grid, with an image banner header built from
 * the ad list passed in through the fragment arguments. initViews reads the arguments and builds
 * the list and banner, then obtainData resets paging and asks the presenter for page 1. The result
 * comes back through getSuccess, which replaces the rows when pageNo is 1 and appends them
 * otherwise. pageNo and data are the state shared between the request side and the callback side.
 */
package com.video.aodian.ui.live;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.video.aodian.R;
import com.video.aodian.adapter.LiveListAdapter;
import com.video.aodian.app.Injection;
import com.video.aodian.dao.AdDao;
import com.video.aodian.dao.ConfigDao;
import com.video.aodian.dao.LiveListDao;
import com.video.aodian.dao.NumberDao;
import com.video.aodian.dao.TAppCheckInAns;
import com.video.aodian.dao.TAppCheckInGetDaysAns;
import com.video.aodian.data.DataManager;
import com.video.aodian.request.LiveListRequest;
import com.video.aodian.request.TAppCmd;
import com.video.aodian.request.TLoginAns;
import com.video.aodian.ui.live.room.RoomActivity;
import com.video.aodian.ui.video.VideoActivity;
import com.video.aodian.view.CustomLoadMoreView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tim.com.libnetwork.base.BaseFragment;
import tim.com.libnetwork.utils.ResolutionUtil;

public class LiveListFragment extends BaseFragment implements  LiveContract.LiveView {
    @BindView(R.id.live_play_rec)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Replaced in initViews by the list stored under "mAdList" before initRv runs, so
     * initBannerData sees the ads passed to getInstance.
     */
    private List<AdDao> mAdList=new ArrayList<>();
    private LiveListAdapter adapter;
    /**
     * Handed to the adapter at construction; getSuccess clears and fills this list in place, never
     * reassigning it, then calls notifyDataSetChanged.
     */
    private List<LiveListDao> data = new ArrayList<>();
    /**
     * Sent as the group of each room-list request, so each fragment instance lists one group.
     */
    private int type = 0;
    /**
     * Page to request, starting at 1; the value 1 also tells getSuccess to replace rows instead of
     * appending.
     */
    private int pageNo = 1;
    /**
     * Screen width in pixels, used to size the grid items.
     */
    private int width;

    /*获取实例*/
    public static LiveListFragment getInstance(int type, List<AdDao> mAdList) {
        LiveListFragment sf = new LiveListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("mAdList", (Serializable) mAdList);
        sf.setArguments(bundle);
        return sf;
    }

    private LiveContract.LivePresenter presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_list;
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
        // The presenter constructor calls setPresenter on this fragment, which assigns the same
        // instance again.
        presenter = new LivePresenter(Injection.provideTasksRepository(getmActivity()), this);
        type = getArguments().getInt("type");
        mAdList=(List<AdDao>)getArguments().getSerializable("mAdList");
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        initRv();

    }

    @Override
    protected void obtainData() {
        // Page 1 after a reset, so a fresh load starts from an empty list.
        initData();
        getList();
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


    void initData() {
        pageNo = 1;
        data.clear();
    }

    /**
     * Fires an asynchronous request; the rows arrive later in getSuccess or getFail, which must
     * read pageNo as it was when the request went out.
     */
    void getList() {

        LiveListRequest request = new LiveListRequest();
        request.setCmd(TAppCmd.Cmd_App_GetRoomList);
        request.setUid("0");
        request.setPageNo(pageNo);
        request.setGroup(type);
        presenter.getLiveList(request);
    }

    private Banner banner;
    private List<String> banner_data;

    void initRv() {
        GridLayoutManager manager = new GridLayoutManager(getmActivity(), 2);
        recyclerView.setLayoutManager(manager);
        adapter = new LiveListAdapter(R.layout.adapter_live_list, data);

        // Must run before the banner adapter below, which is built from banner_data.
        initBannerData();
        // Passing the RecyclerView as parent with attachToRoot false gives the header matching
        // layout params without adding it, as addHeaderView does that.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_banner, recyclerView,false);
        banner = view.findViewById(R.id.main_banner);
        banner.setAdapter(new BannerImageAdapter<String>(banner_data) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Each slide is a URL from initBannerData, center-cropped, with the placeholder
                // shown until Glide finishes loading.
                RequestOptions options = new RequestOptions()
                        .transform(new MultiTransformation<>(new CenterCrop()))
                        .placeholder(R.mipmap.icon_placeholder);
                Glide.with(getmActivity())
                        .load(data)
                        .apply(options)
                        .into(holder.imageView);
            }
        });
        banner.isAutoLoop(true);
        banner.setIndicator(new CircleIndicator(getmActivity()));
        banner.setScrollBarFadeDuration(1000);
        banner.setIndicatorSelectedColor(Color.WHITE);
        banner.start();
        adapter.addHeaderView(view);

        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(customLoadMoreView);
        // Two columns share the width minus a 20dp margin, e.g. on a 1080 px screen where dip2px
        // gives 60 px, each item is (1080 - 60) / 2 = 510 px.
        adapter.setWidth((width - ResolutionUtil.dip2px(getmActivity(), 20)) / 2);

        View emptryView = LayoutInflater.from(requireContext()).inflate(R.layout.view_emptry, null, false);
        adapter.setEmptyView(emptryView);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(recyclerView);
        // Reads the RecyclerView the adapter was bound to, so it has to follow bindToRecyclerView.
        adapter.disableLoadMoreIfNotFullPage();
        swipeRefreshLayout.setColorSchemeColors(getmActivity().getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        adapter.OnclickListenerItem(new LiveListAdapter.OnclickListenerItem() {
            @Override
            public void click(LiveListDao item) {
                // Styles 0 and 1 both open the room screen with the whole item, style 2 opens the
                // video screen by room id, and any other style is ignored.
                if (item.getStyle() == 0) {
                    RoomActivity.start(getmActivity(), item);
                } else if (item.getStyle() == 1) {
                    RoomActivity.start(getmActivity(), item);
                } else if (item.getStyle() == 2) {
                    VideoActivity.start(getmActivity(), item.getRoomid());
                }
            }
        });
    }

    /**
     * Keeps the old rows on screen until the reply arrives; getSuccess then replaces them because
     * pageNo is 1.
     */
    private void refresh() {
        pageNo = 1;
        getList();
    }

    private void loadMore() {
        // Stops a pull-to-refresh from resetting pageNo while a later page is loading; getSuccess
        // turns the layout back on.
        swipeRefreshLayout.setEnabled(false);
        pageNo++;
        getList();
    }

    @Override
    public void getFail(Integer code, String toastMessage) {

    }

    @Override
    public void getSuccess(List<LiveListDao> data) {
        // Ends the load-more state before the null check, so the footer stops even when the rest
        // is skipped.
        adapter.loadMoreComplete();
        
        // When the bound layout is null, the reply is dropped and the rows stay as they were.
        if (swipeRefreshLayout == null){
            return;
        }

        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);
        // An empty reply for page 1 clears the grid so the empty view shows; an empty later page
        // changes nothing.
        if (data.size() == 0) {
            if (pageNo == 1) {

                this.data.clear();
                adapter.notifyDataSetChanged();
            }
            return;
        }



        // Page 1 replaces the rows and later pages append, e.g. 20 rows plus a page of 10 gives
        // 30.
        if (pageNo == 1) {
            this.data.clear();
            this.data.addAll(data);
        } else {
            this.data.addAll(data);

        }
        // Only the rows from this reply are passed on, not the accumulated list.
        DataManager.videoAdd(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getConfigListSuccess(ConfigDao message) {

    }

    @Override
    public void getRoomFavListSuccess(List<LiveListDao> message) {

    }

    @Override
    public void getNumberListSuccess(List<NumberDao> message) {

    }

    @Override
    public void getCheckInDaysSuccess(TAppCheckInGetDaysAns message) {

    }

    @Override
    public void getCheckInSuccess(TAppCheckInAns message) {

    }

    @Override
    public void getTLoginSuccess(TLoginAns message) {

    }

    @Override
    public void setPresenter(LiveContract.LivePresenter presenter) {
        this.presenter = presenter;

    }

    /**
     * One URL per ad, in list order; an empty ad list gives an empty banner, and a null one
     * throws.
     */
    private void initBannerData() {
        banner_data = new ArrayList<>();
        for (AdDao dao : mAdList){
            banner_data.add(dao.getValue());
        }
    }
}
