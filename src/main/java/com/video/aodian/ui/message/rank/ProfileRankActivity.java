/*
 * Shows a ranking screen with four period pages (ProfileRankFragment indices 0 to 3) switched by a
 * tab strip and pager. Three category buttons slide a selection bar and pass the chosen category
 * to every page. initViews sizes the bar and builds the presenter and the pages; fillWidget adds
 * the four tab labels and relies on mTabAdapter from initViews; loadData requests the full rank
 * reply once. getData resolves a page index and a category to one list of the stored reply, and
 * both a new reply and a category change make every page refresh.
 */
package com.video.aodian.ui.message.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.video.aodian.dao.ProfileRankDao;
import com.video.aodian.dao.RankListDao;
import com.video.aodian.request.ProfileRankRequest;
import com.video.aodian.request.TAppCmd;
import com.video.aodian.view.NestedViewPager;

import java.util.ArrayList;
import java.util.List;

import tim.com.libnetwork.base.BaseActivity;
import tim.com.libnetwork.utils.AnimationUtil;
import tim.com.libnetwork.utils.ResolutionUtil;

public class ProfileRankActivity extends BaseActivity implements ProfileRankContract.ProfileRankView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_select)
    View viewSelect;
    @BindView(R.id.rv_rank_tab)
    RecyclerView mTabView;
    @BindView(R.id.vp_rank_pager)
    NestedViewPager viewPager;
    private TabAdapter mTabAdapter;
    private PagerAdapter adapter;
    private ProfileRankFragment subFragment1, subFragment2, subFragment3, subFragment4;
    protected List<Fragment> fragments = new ArrayList<>();
    private ProfileRankContract.ProfileRankPresenter presenter;
    /**
     * Holds the last successful reply, whose twelve list getters getData reads; it stays null
     * until getSuccess, so getData returns empty lists before then.
     */
    private RankListDao data;
    private int screenWidth = 0;
    /**
     * The width of the selection bar, which is also the distance it slides per category.
     */
    private int viewWidth = 0;
    /**
     * The starting category passed to each page in initViews; the category buttons later change
     * the pages through setTab, not through this field.
     */
    private int rankType = 0;

    public static void start(Context context){
        Intent intent = new Intent(context, ProfileRankActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_profile_rank;
    }

    @Override
    protected View getActivityLayoutView() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter = new ProfileRankPresenter(Injection.provideTasksRepository(this), this);
        tvTitle.setText(getResources().getString(R.string.rank));

        DisplayMetrics dm =getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        // Subtracts 32 dp from the screen width and splits the rest three ways, one share per
        // category button. For example, 1080 px with a 96 px margin gives (1080 - 96) / 3 = 328
        // px.
        viewWidth = (screenWidth - ResolutionUtil.dip2px(this, 32)) / 3;
        // The cast requires viewSelect to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) viewSelect.getLayoutParams();
        imgParams.width = viewWidth;
        viewSelect.setLayoutParams(imgParams);

        viewPager.setNoScroll(false);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight on the swiped page; the tab listener in fillWidget moves
                // the pager the other way.
                mTabAdapter.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mTabAdapter = new TabAdapter(this, 4, true);
        mTabView.setAdapter(mTabAdapter);
        fragments.clear();
        // Page indices 0 to 3 are the same type values that getData accepts, and each page starts
        // with category rankType.
        fragments.add(subFragment1 = ProfileRankFragment.getInstance(0, rankType));
        fragments.add(subFragment2 = ProfileRankFragment.getInstance(1, rankType));
        fragments.add(subFragment3 = ProfileRankFragment.getInstance(2, rankType));
        fragments.add(subFragment4 = ProfileRankFragment.getInstance(3, rankType));
        adapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        // With four pages and a limit of 3, every page is within reach of whichever page is
        // selected, so none is destroyed while offscreen.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
    }

    @OnClick({R.id.view_back, R.id.tv_public, R.id.tv_private, R.id.tv_anno})
    void onClickEvent(View view){
        // Each category id maps to its position under the bar: public is 0, private is 1 and anno
        // is 2. The back view finishes the activity instead and never moves the bar.
        int index = 0;
        switch (view.getId()) {
            case R.id.view_back:
                finish();
                break;
            case R.id.tv_public:
                index = 0;
                setViewAni(index);
                break;
            case R.id.tv_private:
                index = 1;
                setViewAni(index);
                break;
            case R.id.tv_anno:
                index = 2;
                setViewAni(index);
                break;
        }
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void fillWidget() {
        mTabAdapter.addItem("日榜");
        mTabAdapter.addItem("期榜");
        mTabAdapter.addItem("月榜");
        mTabAdapter.addItem("总榜");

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
        ProfileRankRequest request = new ProfileRankRequest();
        request.setCmd(TAppCmd.Cmd_App_GetRankList);
        presenter.getProfileRank(request);
    }

    /**
     * Slides the bar to tab * viewWidth with duration 100, so tab 2 with a 328 px step moves it to
     * 656 px. It then hands the category to every page and refreshes them all.
     */
    void setViewAni(int tab) {
        AnimationUtil animImg = new AnimationUtil();
        animImg.setView(viewSelect)
                .setType(AnimationUtil.AnimationType.TRANSLATIONX, viewWidth * tab)
                .setDuration(100)
                .build();
        setTab(tab);
        refreshView();
    }

    @Override
    public void getFail(Integer code, String toastMessage) {

    }

    @Override
    public void getSuccess(RankListDao dao) {
        data = dao;
        refreshView();
    }

    @Override
    public void setPresenter(ProfileRankContract.ProfileRankPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Picks one list by category and page: rankType 0 reads the art lists, 1 the vip lists and 2
     * the popularity lists, and type 0 to 3 selects the numbered getter, so getData(2, 1) returns
     * getViplist2(). Any other combination, or no reply yet, yields a new empty list.
     */
    public List<ProfileRankDao> getData(int type, int rankType){
        List<ProfileRankDao> profileRankDaos = new ArrayList<>();
        if(data == null){
            return profileRankDaos;
        }
        if(rankType == 0){
            if(type == 0){
                return data.getArtlist0();
            }
            else if(type == 1){
                return data.getArtlist1();
            }
            else if(type == 2){
                return data.getArtlist2();
            }
            else if(type == 3){
                return data.getArtlist3();
            }
        }
        else if(rankType == 1){
            if(type == 0){
                return data.getViplist0();
            }
            else if(type == 1){
                return data.getViplist1();
            }
            else if(type == 2){
                return data.getViplist2();
            }
            else if(type == 3){
                return data.getViplist3();
            }
        }
        else if(rankType == 2){
            if(type == 0){
                return data.getPopularitylist0();
            }
            else if(type == 1){
                return data.getPopularitylist1();
            }
            else if(type == 2){
                return data.getPopularitylist2();
            }
            else if(type == 3){
                return data.getPopularitylist3();
            }
        }
        return profileRankDaos;
    }

    /**
     * Every page receives the same category; the cast requires each entry to be a
     * ProfileRankFragment, the only type initViews adds.
     */
    void setTab(int type) {
        for (int i = 0; i < fragments.size(); i++) {
            ProfileRankFragment fragment = (ProfileRankFragment)fragments.get(i);
            fragment.setRankType(type);
        }
    }

    /**
     * Runs after both a new reply and a category change, so each page's refreshData sees the
     * latest reply and category.
     */
    void refreshView(){
        for (int i = 0; i < fragments.size(); i++) {
            ProfileRankFragment fragment = (ProfileRankFragment)fragments.get(i);
            fragment.refreshData();
        }
    }
}
