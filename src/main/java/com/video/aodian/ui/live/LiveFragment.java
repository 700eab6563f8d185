/*
 * Builds the live screen: one tab and pager page per room group cached in DataManager, fetching
 * the config first when that cache is empty. obtainData also requests the number list and a login
 * whose reply fills the gift list and b0 in DataManager. When the stored sign-in flag is false, it
 * also requests the check-in days. That reply opens a sign-in dialog whose confirm sends the
 * check-in, and success records the new balance and flag. Every onResume reloads the favourite
 * rooms into DataManager. Tab taps move the pager, and page changes move the tab highlight.
 */
package com.video.aodian.ui.live;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.video.aodian.R;
import com.video.aodian.adapter.PagerAdapter;
import com.video.aodian.adapter.TabAdapter;
import com.video.aodian.app.DeviceIdUtil;
import com.video.aodian.app.Injection;
import com.video.aodian.dao.ConfigDao;
import com.video.aodian.dao.LiveListDao;
import com.video.aodian.dao.NumberDao;
import com.video.aodian.dao.RoomGroupDao;
import com.video.aodian.dao.TAppCheckIn;
import com.video.aodian.dao.TAppCheckInAns;
import com.video.aodian.dao.TAppCheckInGetDays;
import com.video.aodian.dao.TAppCheckInGetDaysAns;
import com.video.aodian.data.DataManager;
import com.video.aodian.dialog.SignInDialog;
import com.video.aodian.dialog.SignInSuccessDialog;
import com.video.aodian.request.BaseRequest;
import com.video.aodian.request.ConfigRequest;
import com.video.aodian.request.NumberRequest;
import com.video.aodian.request.TAppCmd;
import com.video.aodian.request.TLogin;
import com.video.aodian.request.TLoginAns;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.ui.live.search.LiveSearchActivity;
import com.video.aodian.utils.ToastUtils;
import com.video.aodian.view.NestedViewPager;

import java.util.List;

import tim.com.libnetwork.base.BaseTransFragment;

public class LiveFragment extends BaseTransFragment implements LiveContract.LiveView {
    /**
     * Returned from getmTag.
     */
    public static final String TAG = LiveFragment.class.getSimpleName();

    private LiveContract.LivePresenter presenter;
    private TabAdapter mTabAdapter;
    private PagerAdapter adapter;
    @BindView(R.id.rv_home_tab)
    RecyclerView mTabView;

    @BindView(R.id.vp_live_pager)
    NestedViewPager viewPager;

    private SignInDialog signInDialog;
    private SignInSuccessDialog signInSuccessDialog;

    @Override
    protected String getmTag() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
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
        presenter = new LivePresenter(Injection.provideTasksRepository(getmActivity()), this);
        viewPager.setNoScroll(false);
        // mTabAdapter is created in initTab just before the pager gets its adapter, so it exists
        // by the time any page can be selected.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabAdapter.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void obtainData() {
        // With no cached room groups, the tabs are built in getConfigListSuccess once the config
        // arrives. Otherwise they are built at once from the cache.
        if (DataManager.mRoomGroupList.size() == 0) {
            ConfigRequest request = new ConfigRequest();
            request.setCmd(TAppCmd.Cmd_App_GetConfig);
            presenter.getConfigList(request);
        } else {
            initTab();
        }

        NumberRequest numberRequest = new NumberRequest();
        numberRequest.setCmd(TAppCmd.Cmd_App_GetNumberList);
        presenter.getNumberList(numberRequest);

        TLogin tLogin = new TLogin();
        // The device id is sent as its MD5 hex string, not in raw form.
        tLogin.setMac(EncryptUtils.encryptMD5ToString(DeviceIdUtil.getDeviceId(getActivity().getApplicationContext())));
        tLogin.setUserID((int) LoginManager.getInst().getUserID());
        tLogin.setUserPass(LoginManager.getInst().getUserPass2Md5());
        presenter.getTLogin(tLogin);

        // After a successful check-in, getCheckInSuccess sets this flag, so later runs skip the
        // dialog.
        if (!LoginManager.getInst().getIsSignIn()) {
            TAppCheckInGetDays tAppCheckInGetDays = new TAppCheckInGetDays();
            tAppCheckInGetDays.setUid((int) LoginManager.getInst().getUserID());
            presenter.getCheckInDays(tAppCheckInGetDays);
        }
    }

    @Override
    protected void fillWidget() {

    }

    @Override
    protected void loadData() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so DataManager's favourite list is refreshed each time the screen
        // returns.
        BaseRequest request = new BaseRequest();
        request.setCmd(TAppCmd.Cmd_App_GetFavRoomList);
        request.setUid(LoginManager.getInst().getUserID() + "");
        presenter.getRoomFavList(request);
    }

    @Override
    protected void RefreshloadData() {

    }

    @Override
    protected void initDestroy() {

    }

    @OnClick({R.id.ll_search})
    void clicks(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                LiveSearchActivity.start(getmActivity());
                break;
        }
    }


    @Override
    public void getFail(Integer code, String toastMessage) {

    }

    @Override
    public void getSuccess(List<LiveListDao> message) {

    }

    @Override
    public void getConfigListSuccess(ConfigDao message) {
        // The room groups must be stored before initTab, which reads them to build the pages and
        // tab labels.
        DataManager.addRoomGroupList(message.getRoom_group());
        DataManager.addAd(message.getAd_list());
        DataManager.addCar(message.getCar_list());
        initTab();
    }

    @Override
    public void getRoomFavListSuccess(List<LiveListDao> message) {
        DataManager.addRoomFav(message);
    }

    @Override
    public void getNumberListSuccess(List<NumberDao> message) {
        DataManager.addNumber(message);
    }

    @Override
    public void getCheckInDaysSuccess(TAppCheckInGetDaysAns message) {
        // The dialog receives the user id, the password hash and the day count from the reply.
        signInDialog = SignInDialog.newInstance((int) LoginManager.getInst().getUserID(), LoginManager.getInst().getUserPass2Md5(), message.getDays());
        signInDialog.setTheme(R.style.PaddingScreen);
        signInDialog.setGravity(Gravity.CENTER);
        signInDialog.show(getParentFragmentManager(), "signInDialog");
        signInDialog.OnSendListener(new SignInDialog.OnSendListener() {
            @Override
            public void click() {
                // dismissAllowingStateLoss does not throw if the fragment state has already been
                // saved.
                signInDialog.dismissAllowingStateLoss();
                TAppCheckIn tAppCheckIn = new TAppCheckIn();
                tAppCheckIn.setUid((int) LoginManager.getInst().getUserID());
                tAppCheckIn.setPass(LoginManager.getInst().getUserPass2Md5());
                presenter.getCheckIn(tAppCheckIn);

            }
        });
    }

    @Override
    public void getCheckInSuccess(TAppCheckInAns message) {
        // When the reply's error text equals this fixed message, the same text is shown as a toast
        // and nothing else changes. Any other text is treated as a successful check-in.
        if (message.getError_msg().equals("您已经签到过了，请明天再来")) {
            ToastUtils.shortToast("您已经签到过了，请明天再来");
        } else {
            // The new balance and flag are stored before the success dialog opens. The check-in
            // amount is narrowed to int for display.
            LoginManager.getInst().setUserMoney(message.getMoney());
            LoginManager.getInst().setIsSignIn(true);
            signInSuccessDialog = SignInSuccessDialog.newInstance((int) message.getCheckInMoney());
            signInSuccessDialog.setTheme(R.style.PaddingScreen);
            signInSuccessDialog.setGravity(Gravity.CENTER);
            signInSuccessDialog.show(getParentFragmentManager(), "signInSuccessDialog");
        }
    }

    @Override
    public void getTLoginSuccess(TLoginAns message) {
        // Caches the gift list from the login reply for other screens that read DataManager.
        DataManager.addTGiftItemA(message.getGiftA());
        // b0 is a double, so its string ends in ".0" for a whole number and dropping the last two
        // characters leaves the number: b0 = 0 gives "0.0", then "0"; 12345 gives "12345.0", then 12345.
        String money = String.valueOf(message.getB0());
        DataManager.setB0(Integer.parseInt(money.substring(0, money.length() - 2)));
    }


    @Override
    public void setPresenter(LiveContract.LivePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Creates one LiveListFragment and one tab label per room group, in the same order, so index i
     * means the same group in both. The inherited fragments list and the tab data are cleared
     * first, so a rebuild adds no duplicates.
     */
    private void initTab() {
        mTabAdapter = new TabAdapter(getmActivity(), 1, false);
        mTabView.setAdapter(mTabAdapter);

        fragments.clear();
        for (RoomGroupDao item : DataManager.mRoomGroupList) {
            fragments.add(LiveListFragment.getInstance(item.getId(), DataManager.mAdList));
        }

        adapter = new PagerAdapter(getChildFragmentManager(), fragments);
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);

        mTabAdapter.clearData();
        for (RoomGroupDao item : DataManager.mRoomGroupList) {
            mTabAdapter.addItem(item.getValue());
        }
        mTabAdapter.setOnTabListener(new TabAdapter.OnTabListener() {
            @Override
            public boolean onTabSelected(RecyclerView recyclerView, int position) {
                viewPager.setCurrentItem(position);
                return true;
            }
        });
    }
}
