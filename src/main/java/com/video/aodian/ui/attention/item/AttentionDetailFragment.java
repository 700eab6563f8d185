/*
 * Shows the user's favourite rooms in a two-column grid with pull-to-refresh, load-more,
 * open-on-tap and delete-with-confirmation. initViews creates the presenter, records the screen
 * width and sets up the list, and obtainData then sends the first fetch. Each fetch sends the
 * favourite-room-list command with the logged-in user id, and the reply reaches
 * getRoomFavListSuccess. There pageNo decides whether the rows replace or extend the data list
 * that the adapter renders. A confirmed delete sends an unfavourite request that carries the row
 * position, and roomFavSuccess removes that row.
 */
package com.video.aodian.ui.attention.item;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.video.aodian.R;
import com.video.aodian.adapter.AttentionAdapter;
import com.video.aodian.app.Injection;
import com.video.aodian.dao.AttentionDao;
import com.video.aodian.dao.LiveListDao;
import com.video.aodian.dialog.NormalDialog;
import com.video.aodian.request.BaseRequest;
import com.video.aodian.request.RoomFavRequest;
import com.video.aodian.request.TAppCmd;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.ui.live.room.RoomActivity;
import com.video.aodian.ui.video.VideoActivity;
import com.video.aodian.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import tim.com.libnetwork.base.BaseFragment;
import tim.com.libnetwork.utils.ResolutionUtil;

public class AttentionDetailFragment extends BaseFragment implements AttentionContract.AttentionView {


    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * The adapter is given this same list, so the grid follows every change made here once a
     * notify call runs.
     */
    private List<LiveListDao> data = new ArrayList<>();
    /**
     * Screen width in pixels. It must be set before initRv, because the cell width is worked out
     * from it.
     */
    private int width;

    /**
     * Assigned in initViews. It is set again through setPresenter from the presenter's
     * constructor, to the same object.
     */
    private AttentionContract.AttentionPresenter presenter;
    private AttentionAdapter adapter;

    /**
     * 1 means the next reply replaces the list, and a higher value means it is appended. refresh
     * resets it to 1 and loadMore raises it by one.
     */
    private int pageNo = 1;




    /**
     * The arguments bundle is empty; nothing is read from it.
     */
    public static AttentionDetailFragment getInstance() {
        AttentionDetailFragment fragment = new AttentionDetailFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention_detail;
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
        // The AttentionPresenter constructor calls setPresenter on this fragment before this
        // assignment finishes.
        presenter = new AttentionPresenter(Injection.provideTasksRepository(getmActivity()), this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Read before initRv, which uses it for the cell width.
        width = dm.widthPixels;

        initRv();

    }

    @Override
    protected void obtainData() {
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

    void initRv() {
        GridLayoutManager manager = new GridLayoutManager(getmActivity(), 2);
        recyclerView.setLayoutManager(manager);
        adapter = new AttentionAdapter(R.layout.adapter_attention_list, data);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(customLoadMoreView);
        // Screen width minus the pixel value dip2px returns for 20, split between the two columns.
        // For example, a 1080-px screen with dip2px returning 60 gives (1080 - 60) / 2 = 510 px
        // per cell.
        adapter.setWidth((width - ResolutionUtil.dip2px(getmActivity(), 20.0F)) / 2);
        // Shown by the adapter while the data list is empty.
        View emptryView = LayoutInflater.from(requireContext()).inflate(R.layout.view_emptry, null, false);
        adapter.setEmptyView(emptryView);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(recyclerView);
        // Called after bindToRecyclerView, because the adapter needs the attached RecyclerView to
        // tell whether the rows fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();

            }
        }, recyclerView);


        swipeRefreshLayout.setColorSchemeColors(getmActivity().getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();

            }
        });
        adapter.OnclickListenerItem(new AttentionAdapter.OnclickListenerItem() {
            @Override
            public void click(LiveListDao item) {
                // As in the live list: styles 0 and 1 open the live room with the whole item, and
                // style 2 opens the video by room id. Any other style does nothing.
                if (item.getStyle()==0 || item.getStyle() == 1){
                    RoomActivity.start(getmActivity(), item);
                }else if (item.getStyle() == 2){
                    VideoActivity.start(getmActivity(),item.getRoomid());
                }
            }
        });
        adapter.OndeleteListenerItem(new AttentionAdapter.OnDeleteItem() {
            @Override
            public void click(LiveListDao item, int position) {
                NormalDialog dialog = NormalDialog.newInstance(getString(R.string.delete_room), getString(R.string.delete_room_notice));
                dialog.setTheme(R.style.PaddingScreen);
                dialog.setGravity(Gravity.CENTER);
                dialog.show(getParentFragmentManager(), "edit");
                dialog.OnSendListener(new NormalDialog.OnSendListener() {
                    @Override
                    public void click() {

                        // The row position goes with the request through the presenter and comes
                        // back in roomFavSuccess, which removes that row.
                        RoomFavRequest request = new RoomFavRequest();
                        request.setCmd(TAppCmd.Cmd_App_RoomUnFav);
                        request.setRoomId(item.getRoomid());
                        request.setUid(LoginManager.getInst().getUserID() + "");
                        presenter.sendRoomFav(request,position);
                        dialog.dismiss();

                    }
                });
                dialog.OnCancleListener(new NormalDialog.OnCancleListener() {
                    @Override
                    public void click() {
                        dialog.dismiss();
                    }
                });
            }
        });

    }



    /**
     * Sends the favourite-room-list command for the logged-in user. Which way the reply is merged
     * depends on pageNo at the moment it arrives.
     */
    void getList() {
        BaseRequest request = new BaseRequest();
        request.setCmd(TAppCmd.Cmd_App_GetFavRoomList);
        request.setUid(LoginManager.getInst().getUserID() + "");
        presenter.getRoomFavList(request);
    }

    private void refresh() {
        pageNo = 1;
        getList();
    }

    private void loadMore() {
        // Pull-to-refresh stays disabled while a load-more is in flight. getRoomFavListSuccess
        // turns it back on.
        swipeRefreshLayout.setEnabled(false);
        ++pageNo;
        getList();
    }


    @Override
    public void getFail(Integer code, String toastMessage) {

    }

    @Override
    public void getRoomFavListSuccess(List<LiveListDao> message) {
        // Ends the adapter's loading state before the null check, so the load-more footer is
        // released even when the method returns early.
        adapter.loadMoreComplete();
        // If the bound layout is null, the method returns without touching the data.
        if (swipeRefreshLayout == null) return;
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);
        // A non-empty page 1 replaces the list, and a later page appends. For example, 20 rows on
        // page 1 leave load-more open, and 7 more on page 2 give 27 rows and end load-more. An
        // empty reply on page 1 clears the grid, and on a later page it changes nothing.
        if (message != null && message.size() != 0) {
            if (pageNo == 1) {
                data.clear();
                data.addAll(message);
            } else {
                data.addAll(message);
            }

            // fewer than a full page of 20 means there is nothing more to load
            if (message.size() < 20) {
                adapter.loadMoreEnd();
            }
            adapter.notifyDataSetChanged();

        } else if (pageNo == 1) {
            data.clear();
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void roomFavSuccess(String message,int position) {
        // position is the one captured when delete was tapped. notifyItemRemoved updates only that
        // row instead of redrawing the whole grid.
        data.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void artFavListSuccess(List<AttentionDao> data) {

    }

    @Override
    public void getAttentionSuccess(String message,int position) {

    }

    /**
     * Called by the AttentionPresenter constructor.
     */
    @Override
    public void setPresenter(AttentionContract.AttentionPresenter presenter) {
        this.presenter = presenter;
    }
}
