/*
 * Lists the anchors the user follows in a two-column grid, with pull-to-refresh, load-more and
 * unfollow. getList sends the request through the presenter, which answers through
 * artFavListSuccess, getAttentionSuccess or getFail. pageNo is set to 1 by refresh and raised by
 * loadMore. It decides only whether results replace or extend data, since the request carries just
 * the command and user id. Unfollowing asks for confirmation, sends the request with the row's
 * position and removes that row when getAttentionSuccess arrives.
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
import com.video.aodian.adapter.AttentionArtAdapter;
import com.video.aodian.app.Injection;
import com.video.aodian.dao.AttentionDao;
import com.video.aodian.dao.LiveListDao;
import com.video.aodian.dialog.NormalDialog;
import com.video.aodian.request.AttentionRequest;
import com.video.aodian.request.BaseRequest;
import com.video.aodian.request.TAppCmd;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.ui.live.room.RoomActivity;
import com.video.aodian.ui.video.VideoActivity;
import com.video.aodian.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import tim.com.libnetwork.base.BaseFragment;
import tim.com.libnetwork.utils.ResolutionUtil;

/**
 * 关注主播
 */
public class AttentionArtDetailFragment extends BaseFragment implements AttentionContract.AttentionView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private List<AttentionDao> data = new ArrayList<>();
    private AttentionArtAdapter adapter;
    private int width;
    private AttentionContract.AttentionPresenter presenter;
    private int pageNo = 1;

    public static AttentionArtDetailFragment getInstance() {
        AttentionArtDetailFragment subFragment = new AttentionArtDetailFragment();
        Bundle bundle = new Bundle();
        subFragment.setArguments(bundle);
        return subFragment;
    }


    @Override
    public void getRoomFavListSuccess(List<LiveListDao> message) {

    }

    @Override
    public void getFail(Integer code, String toastMessage) {

    }

    @Override
    public void roomFavSuccess(String message, int position) {

    }

    /**
     * Fewer than 20 rows marks the end of the list. For example, 15 rows on page 1 replace the
     * list and call loadMoreEnd. An empty page after page 1 changes nothing, while an empty page 1
     * clears the list.
     */
    @Override
    public void artFavListSuccess(List<AttentionDao> data) {
        adapter.loadMoreComplete();
        // swipeRefreshLayout is null once the views are unbound, so a late response stops here.
        // Otherwise it re-enables the swipe that loadMore disabled.
        if (swipeRefreshLayout == null) return;
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);
        if (data == null || data.size() == 0) {
            if (pageNo == 1) {
                this.data.clear();
                adapter.notifyDataSetChanged();
            }
            return;
        }
        if (pageNo == 1) {
            this.data.clear();
            this.data.addAll(data);
        } else {
            this.data.addAll(data);
        }
        if (data.size() < 20)
            adapter.loadMoreEnd();
        adapter.notifyDataSetChanged();
    }


    @Override
    public void getAttentionSuccess(String message, int position) {
        // position was captured when the delete button was tapped, so this relies on data still
        // holding that item at the same index.
        data.remove(position);
        adapter.notifyItemRemoved(position);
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
        presenter = new AttentionPresenter(Injection.provideTasksRepository(getmActivity()), this);
        // width must be set before initRv, which uses it to size the cells.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        initRv();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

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

    @Override
    public void setPresenter(AttentionContract.AttentionPresenter presenter) {
        this.presenter = presenter;
    }

    void initRv() {
        GridLayoutManager manager = new GridLayoutManager(getmActivity(), 2);
        recyclerView.setLayoutManager(manager);
        adapter = new AttentionArtAdapter(R.layout.adapter_attention_list, data);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(customLoadMoreView);
        // Each cell gets half the screen width after 20dp is taken off. For example, on a 1080px
        // screen at density 3, 20dp is 60px, giving (1080 - 60) / 2 = 510px.
        adapter.setWidth((width - ResolutionUtil.dip2px(getmActivity(), 20)) / 2);
        View emptryView = LayoutInflater.from(requireContext()).inflate(R.layout.view_emptry, null, false);
        adapter.setEmptyView(emptryView);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(recyclerView);
        // This needs the adapter bound to the RecyclerView, so it comes after bindToRecyclerView.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                AttentionArtDetailFragment.this.loadMore();
            }
        }, recyclerView);
        swipeRefreshLayout.setColorSchemeColors(getmActivity().getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                AttentionArtDetailFragment.this.refresh();
            }
        });
        adapter.OnclickListenerItem(new AttentionArtAdapter.OnclickListenerItem() {
            @Override
            public void click(AttentionDao item) {
                // The followed anchor's room fields are copied into a LiveListDao because that is
                // what the room screen takes.
                LiveListDao data = new LiveListDao();
                data.setRoomid(item.getRoomid());
                data.setGroup(item.getGroup());
                data.setRoomname(item.getRoomname());
                data.setOnline(item.getOnline());
                data.setLogo(item.getLogo());
                data.setStyle(item.getStyle());
                // As in the live list: styles 0 and 1 open the live room, style 2 the video by room id.
                if(data.getStyle()==0 || data.getStyle()==1){
                    RoomActivity.start(getmActivity(), data);
                }else if(data.getStyle()==2){
                    VideoActivity.start(getmActivity(),data.getRoomid());
                }
            }
        });
        adapter.OndeleteListenerItem(new AttentionArtAdapter.OnDeleteItem() {
            @Override
            public void click(AttentionDao item, int position) {
                // Unfollowing waits for confirmation in a dialog that names the anchor; cancelling
                // only closes it.
                NormalDialog dialog = NormalDialog.newInstance(getString(R.string.delete_art),
                        getString(R.string.delete_art_notice,item.getNickname()));
                dialog.setTheme(R.style.PaddingScreen);
                dialog.setGravity(Gravity.CENTER);
                dialog.show(getParentFragmentManager(), "edit");
                dialog.OnSendListener(new NormalDialog.OnSendListener() {
                    @Override
                    public void click() {
                        AttentionRequest request = new AttentionRequest();
                        request.setCmd(TAppCmd.Cmd_App_ArtUnFav);
                        request.setUid(""+LoginManager.getInst().getUserID());
                        request.setPass(LoginManager.getInst().getUserPass2Md5());
                        // The anchor is identified by the item's uid; the row position travels
                        // with the request so the success callback can remove that row.
                        request.setArtId(item.getUid());
                        presenter.attentionAction(request,position);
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
     * Only the command and user id are sent, so every page requests the same list.
     */
    void getList() {
        BaseRequest request=new BaseRequest();
        request.setCmd(TAppCmd.Cmd_App_GetFavArtList);
        request.setUid(LoginManager.getInst().getUserID()+"");
        presenter.getArtFavList(request);
    }

    private void refresh() {
        pageNo = 1;
        getList();
    }

    private void loadMore() {
        // Pull-to-refresh is disabled while a page loads and re-enabled in artFavListSuccess.
        swipeRefreshLayout.setEnabled(false);
        pageNo++;
        getList();
    }
}
