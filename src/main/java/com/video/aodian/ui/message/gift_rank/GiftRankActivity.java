/*
 * Shows a gift ranking screen with two pages, each a GiftRankFragment, switched by a tab strip and
 * a NestedViewPager that are kept in sync in both directions. initViews builds the presenter, the
 * pager and the fragments. fillWidget then adds the tab labels and must run after initViews,
 * because it uses mTabAdapter. loadData asks the presenter for the rank lists; a successful reply
 * is stored in data and every fragment is told to refresh, while getData hands out the stored
 * lists by page index.
 */
package com.video.aodian.ui.message.gift_rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.aodian.R;
import com.video.aodian.adapter.PagerAdapter;
import com.video.aodian.adapter.TabAdapter;
import com.video.aodian.app.Injection;
import com.video.aodian.dao.GiftRankDao;
import com.video.aodian.dao.GiftRankListDao;
import com.video.aodian.request.GiftRequest;
import com.video.aodian.request.TAppCmd;
import com.video.aodian.view.NestedViewPager;

import java.util.ArrayList;
import java.util.List;

import tim.com.libnetwork.base.BaseActivity;

public class GiftRankActivity extends BaseActivity implements GiftRankContract.GiftRankView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_rank_tab)
    RecyclerView mTabView;
    @BindView(R.id.vp_rank_pager)
    NestedViewPager viewPager;
    private TabAdapter mTabAdapter;
    private PagerAdapter adapter;
    private GiftRankFragment subFragment1, subFragment2;
    protected List<Fragment> fragments = new ArrayList<>();
    private GiftRankContract.GiftRankPresenter presenter;
    /**
     * Holds the last successful reply; it stays null until getSuccess runs, and until then getData
     * returns empty lists.
     */
    private GiftRankListDao data;

    public static void start(Context context){
        Intent intent = new Intent(context, GiftRankActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_gift_rank;
    }

    @Override
    protected View getActivityLayoutView() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The presenter constructor also calls setPresenter with itself, so this field holds the
        // same object either way.
        presenter = new GiftRankPresenter(Injection.provideTasksRepository(this), this);
        tvTitle.setText(getResources().getString(R.string.rank_gift_rank));
        viewPager.setNoScroll(false);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the tab highlight; the tab listener set in fillWidget
                // covers the reverse direction.
                mTabAdapter.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mTabAdapter = new TabAdapter(this, 4, true);
        mTabView.setAdapter(mTabAdapter);
        fragments.clear();
        // Indices 0 and 1 here are the same type values that getData accepts.
        fragments.add(subFragment1 = GiftRankFragment.getInstance(0));
        fragments.add(subFragment2 = GiftRankFragment.getInstance(1));
        adapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of 3 exceeds the two pages, so neither fragment is destroyed while offscreen.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
    }

    @OnClick({R.id.view_back})
    void onClickEvent(View view){
        switch (view.getId()) {
            case R.id.view_back:
                finish();
                break;
        }
    }

    @Override
    protected void obtainData() {
    }

    @Override
    protected void fillWidget() {
        mTabAdapter.addItem("本周榜单");
        mTabAdapter.addItem("上周榜单");

        mTabAdapter.setOnTabListener(new TabAdapter.OnTabListener() {
            @Override
            public boolean onTabSelected(RecyclerView parent, int position) {
                viewPager.setCurrentItem(position);
                return true;
            }
        });
    }

    @Override
    protected void loadData() {
        GiftRequest request = new GiftRequest();
        request.setCmd(TAppCmd.Cmd_App_GetGiftStarRankList);
        presenter.getGiftRank(request);
    }

    @Override
    public void getFail(Integer code, String toastMessage) {

    }

    @Override
    public void getSuccess(GiftRankListDao dao) {
        data = dao;
        refreshView();
    }

    @Override
    public void setPresenter(GiftRankContract.GiftRankPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Maps a page index to a list from the stored reply: 0 gives getList0 and 1 gives getList1.
     * Any other index, or no reply yet, gives a new empty list; for example, getData(1) after a
     * reply returns that reply's second list.
     */
    public List<GiftRankDao> getData(int type){
        List<GiftRankDao> giftRankDaos = new ArrayList<>();
        if(data == null){
            return giftRankDaos;
        }
        if(type == 0){
            return data.getList0();
        }
        else if(type == 1){
            return data.getList1();
        }
        return giftRankDaos;
    }

    /**
     * Every entry must be a GiftRankFragment or the cast throws; initViews adds only that type.
     */
    void refreshView(){
        for (int i = 0; i < fragments.size(); i++) {
            GiftRankFragment fragment = (GiftRankFragment)fragments.get(i);
            fragment.refreshData();
        }
    }
}
