/*
 * Shows gift groups as a tab strip above a pager of GiftFragment pages, lets the user pick a
 * recipient, a quantity and a gift, then posts a SendGiftEvent. newInstance packs the gift lists
 * and the first recipient into the arguments. initView unpacks them, registers with EventBus and
 * builds one page per group, and fillWidget then fills the tabs and links tab taps to pages.
 * Selection state lives in fields: the recipient id and nickname come from the user popup, the
 * quantity sits in tvAmount and is pushed to every page, and selectGiftDao arrives through
 * SelectGiftEvent. The send button reads all three.
 */
package com.video.aodian.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.aodian.R;
import com.video.aodian.adapter.PagerAdapter;
import com.video.aodian.adapter.SelectGiftAmountAdapter;
import com.video.aodian.adapter.SelectUserAdapter;
import com.video.aodian.adapter.TabAdapter;
import com.video.aodian.dao.DefualtGiftNuDao;
import com.video.aodian.dao.GiftDao;
import com.video.aodian.dao.GiftGroupDao;
import com.video.aodian.dao.TcUserInfo;
import com.video.aodian.data.DataManager;
import com.video.aodian.event.SelectGiftEvent;
import com.video.aodian.event.SelectGiftUserEvent;
import com.video.aodian.event.SendGiftEvent;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.ui.live.gift.GiftFragment;
import com.video.aodian.utils.KeyboardAction;
import com.video.aodian.utils.ToastUtils;
import com.video.aodian.view.CustomLoadMoreView;
import com.video.aodian.view.NestedViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tim.com.libnetwork.base.BaseDialogFragment;
import tim.com.libnetwork.utils.ResolutionUtil;
import tim.com.libnetwork.utils.ToolUtils;
import tim.com.libnetwork.view.popwindow.CommonPopupWindow;
import tim.com.libnetwork.view.popwindow.LayoutGravity;

/**
 * The showKeyboard and hideKeyboard calls used around the custom quantity input come from
 * KeyboardAction.
 */
public class GiftListDialog extends BaseDialogFragment implements KeyboardAction {

    @BindView(R.id.ll_select)
    View llSelect;
    @BindView(R.id.tv_to_user)
    TextView tvToUser;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.ll_select_amount)
    View llSelectAmount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.ll_input_amount)
    View llInputAmount;
    @BindView(R.id.edit_amount)
    EditText editAmount;

    /**
     * Recipient popup, kept in a field so that its own item listener can dismiss it.
     */
    private CommonPopupWindow commonPopupWindow;

    /**
     * Quantity popup, dismissed in the same way from its item listener and its custom-entry
     * listener.
     */
    private CommonPopupWindow amountPopupWindow;

    /**
     * Handles the four tappable rows: open the recipient list, open the quantity grid, confirm a
     * typed quantity, and send.
     */
    @OnClick({R.id.ll_enter_amount, R.id.ll_select, R.id.ll_select_amount, R.id.ll_send})
    void clickEvent(View view) {
        switch (view.getId()) {

            case R.id.ll_select:
                // A new 130 by 160 dp popup is built on each tap, so the list shows
                // DataManager.mUserlist as it is at that moment.
                commonPopupWindow = new CommonPopupWindow(getContext(), R.layout.pop_select_user, ResolutionUtil.dip2px(getContext(), 130), ResolutionUtil.dip2px(getContext(), 160)) {
                    @Override
                    protected void initView() {
                        View view = getContentView();
                        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);

                        LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        recyclerview.setLayoutManager(manager);

                        // Copies the shared user list into a new list, so the adapter does not
                        // hold DataManager's list object.
                        List<TcUserInfo> data = new ArrayList<>();
                        data.addAll(DataManager.mUserlist);
                        SelectUserAdapter adapter = new SelectUserAdapter(R.layout.adapter_select_user, data);
                        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
                        adapter.setLoadMoreView(customLoadMoreView);
                        adapter.openLoadAnimation();
                        adapter.bindToRecyclerView(recyclerview);
                        adapter.OnclickListenerItem(new SelectUserAdapter.OnclickListenerItem() {
                            @Override
                            public void click(TcUserInfo item) {
                                // Stores the choice where the send check reads it, updates the
                                // label and announces the pick through SelectGiftUserEvent.
                                mSelUserID = item.base.UserID;
                                mSelUserNickname = item.base.NickName;
                                tvToUser.setText(mSelUserNickname);
                                EventBus.getDefault().post(new SelectGiftUserEvent(item));
                                commonPopupWindow.dismiss();

                            }
                        });



                    }

                    @Override
                    protected void initEvent() {
                    }
                };
                commonPopupWindow.showBashOfAnchor(llSelect, new LayoutGravity(32), 0, 0);
                break;

            case R.id.ll_select_amount:
                // Closes any open typed-quantity row and its keyboard before the preset grid is
                // shown.
                llInputAmount.setVisibility(View.GONE);
                hideKeyboard(editAmount);
                List<DefualtGiftNuDao> data = new ArrayList<>();
                data.addAll(initDefualtGiftAmount());
                // Height in dp is a 40 dp base plus 41 dp for each two-column row; with the 12
                // presets that is 40 + 6 × 41 = 286.
                int height = 40 + data.size() / 2 * 41;
                amountPopupWindow = new CommonPopupWindow(getContext(), R.layout.pop_select_gift_amount, ResolutionUtil.dip2px(getContext(), 180), ResolutionUtil.dip2px(getContext(), height)) {
                    @Override
                    protected void initView() {
                        View view = getContentView();

                        RelativeLayout rootView = view.findViewById(R.id.roorview);
                        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) rootView.getLayoutParams();

                        // The grid container is sized to the rows alone, for example 6 × 41 dp for
                        // 12 presets, with each row converted to pixels.
                        imgParams.height = data.size() / 2 * ResolutionUtil.dip2px(getContext(), 41);
                        rootView.setLayoutParams(imgParams);

                        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);

                        // Two columns, which matches the half-the-count row maths used for both
                        // heights.
                        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                        recyclerview.setLayoutManager(manager);


                        SelectGiftAmountAdapter adapter = new SelectGiftAmountAdapter(R.layout.adapter_select_gift_amount, data);
                        adapter.openLoadAnimation();
                        adapter.bindToRecyclerView(recyclerview);
                        adapter.OnclickListenerItem(new SelectGiftAmountAdapter.OnclickListenerItem() {
                            @Override
                            public void click(DefualtGiftNuDao item) {
                                amountPopupWindow.dismiss();
                                // Applies the preset quantity to the label and to every gift page.
                                refreshAmount(item.getAmount() + "");

                            }
                        });


                        View llCustom = view.findViewById(R.id.ll_custom);
                        llCustom.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Choosing custom entry replaces the grid with the inline input
                                // row.
                                amountPopupWindow.dismiss();


                                llInputAmount.setVisibility(View.VISIBLE);
                                editAmount.setFocusable(true);
                                editAmount.requestFocus();
                                // The keyboard is requested 100 ms later, after the row has become
                                // visible and taken focus.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showKeyboard(editAmount);
                                    }
                                }, 100);
                            }
                        });


                    }

                    @Override
                    protected void initEvent() {
                    }
                };
                amountPopupWindow.showBashOfAnchor(llSelectAmount, new LayoutGravity(32), 0, 0);
                break;

            case R.id.ll_enter_amount:
                // An empty entry is rejected and the row stays open; any other text becomes the
                // quantity and the row closes.
                if (editAmount.getText().toString().isEmpty()) {
                    ToastUtils.shortToast(getResources().getString(R.string.select_amount_null));
                    return;
                }
                refreshAmount(editAmount.getText().toString());
                llInputAmount.setVisibility(View.GONE);
                hideKeyboard(editAmount);
                break;
            case R.id.ll_send:
                //防止重复点击
                if (ToolUtils.isFastDoubleClick()) {
                    break;
                }
                // Sending needs a gift, then a recipient, then a quantity of at least 1; each
                // failed check shows its own toast and posts nothing.
                if (selectGiftDao == null) {
                    ToastUtils.shortToast(getResources().getString(R.string.select_gift_null));
                    return;
                }
                // -1 means no recipient; the value comes from newInstance and is replaced by a
                // pick in the recipient popup.
                if (mSelUserID == -1) {
                    ToastUtils.shortToast(getResources().getString(R.string.select_null));
                    return;
                }
                int amount = Integer.parseInt(tvAmount.getText().toString());
                if (tvAmount.getText().toString().isEmpty() || amount < 1) {
                    ToastUtils.shortToast(getResources().getString(R.string.select_amount_zero));
                    return;
                }

                // Only the event is posted: the dialog stays open, and the actual send is left to
                // subscribers of SendGiftEvent.
                EventBus.getDefault().post(new SendGiftEvent(selectGiftDao, amount));
                break;

        }

    }

    /**
     * Both lists are cast to Serializable for the arguments, so the list objects passed in must be
     * serializable; the recipient id and nickname preset the To label.
     */
    public static GiftListDialog newInstance(List<GiftDao> giftDaoList, List<GiftGroupDao> mGiftGroupList, int mSelUserID, String mSelUserNickname) {
        GiftListDialog fragment = new GiftListDialog();
        Bundle bundle = new Bundle();

        bundle.putSerializable("mGiftList", (Serializable) giftDaoList);
        bundle.putSerializable("mGiftGroupList", (Serializable) mGiftGroupList);
        bundle.putInt("mSelUserID", mSelUserID);
        bundle.putString("mSelUserNickname", mSelUserNickname);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.gift_pager)
    NestedViewPager viewPager;

    @BindView(R.id.rv_gift_tab)
    RecyclerView mTabView;

    private TabAdapter mTabAdapter;

    protected List<Fragment> fragments = new ArrayList<>();
    /**
     * Static, so every instance shares these lists; initView overwrites them from its own
     * arguments.
     */
    public static List<GiftDao> mGiftList = new ArrayList<>();
    public static List<GiftGroupDao> mGiftGroupList = new ArrayList<>();
    private PagerAdapter adapter;

    /**
     * Recipient of the gift, set from the arguments and then by the recipient popup.
     */
    private int mSelUserID;
    private String mSelUserNickname;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_list;
    }

    @Override
    protected void prepareView(View contentView) {

    }

    @Override
    protected void destroyView() {

    }

    @Override
    protected void initView() {
        // Registers this dialog to receive SelectGiftEvent and SendGiftEvent on the main thread.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        mSelUserID= bundle.getInt("mSelUserID");
        mSelUserNickname = bundle.getString("mSelUserNickname");

        mGiftList = (List<GiftDao>) bundle.getSerializable("mGiftList");
        mGiftGroupList = (List<GiftGroupDao>) bundle.getSerializable("mGiftGroupList");

        viewPager.setNoScroll(false);
        // Swiping between pages moves the tab highlight; the reverse link, from tab to page, is
        // set in fillWidget.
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
        tvToUser.setText(mSelUserNickname);
        tvMoney.setText(LoginManager.getInst().getUserMoney());

        mTabAdapter = new TabAdapter(getContext(), 1, true);
        mTabView.setAdapter(mTabAdapter);

        // Clearing first keeps exactly one page per group if initView runs again on the same
        // instance.
        fragments.clear();
        for (GiftGroupDao mGiftGroupDao : mGiftGroupList) {
            GiftFragment giftFragment = GiftFragment.getInstance(mGiftGroupDao.getId());
            fragments.add(giftFragment);
        }
        adapter = new PagerAdapter(getChildFragmentManager(), fragments);
        // Keeps up to ten pages on each side of the current one alive, so switching groups does
        // not recreate them.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(adapter);
        // The quantity starts at 1, the smallest value the send check accepts.
        tvAmount.setText("1");
    }

    @Override
    protected void fillWidget() {
        // Uses mTabAdapter created in initView, so this must run after it. Tab i maps to page i
        // because both loops walk mGiftGroupList in the same order.
        for (GiftGroupDao mGiftGroupDao : mGiftGroupList) {
            mTabAdapter.addItem(mGiftGroupDao.getValue());
        }
        mTabAdapter.setOnTabListener(new TabAdapter.OnTabListener() {
            @Override
            public boolean onTabSelected(RecyclerView recyclerView, int tabPosition) {
                viewPager.setCurrentItem(tabPosition);
                return true;
            }
        });
    }

    public void initViewPager() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Twelve fixed quantity presets, each with a display label, laid out in the two-column grid in
     * list order.
     */
    private List<DefualtGiftNuDao> initDefualtGiftAmount() {
        List<DefualtGiftNuDao> defualtGiftNuDaoList = new ArrayList<>();
        defualtGiftNuDaoList.add(new DefualtGiftNuDao(1, "连送"));
        defualtGiftNuDaoList.add(new DefualtGiftNuDao(666, "顺顺顺"));
        defualtGiftNuDaoList.add(new DefualtGiftNuDao(18, "连送"));
        defualtGiftNuDaoList.add(new DefualtGiftNuDao(920, "就爱你"));
        defualtGiftNuDaoList.add(new DefualtGiftNuDao(38, "连送"));
        defualtGiftNuDaoList.add(new DefualtGiftNuDao(1314, "一生一世"));
        defualtGiftNuDaoList.add(new DefualtGiftNuDao(99, "久久"));
        defualtGiftNuDaoList.add(new DefualtGiftNuDao(3344, "生生世世"));
        defualtGiftNuDaoList.add(new DefualtGiftNuDao(199, "要久久"));
        defualtGiftNuDaoList.add(new DefualtGiftNuDao(8888, "发发发发"));
        defualtGiftNuDaoList.add(new DefualtGiftNuDao(520, "我爱你"));
        defualtGiftNuDaoList.add(new DefualtGiftNuDao(9999, "长长久久"));

        return defualtGiftNuDaoList;

    }

    /**
     * Keeps the label and every GiftFragment in step; the cast holds because initView adds only
     * GiftFragments.
     */
    private void refreshAmount(String amount) {
        tvAmount.setText(amount);
        for (Fragment fragment : fragments) {
            GiftFragment giftFragment = (GiftFragment) fragment;
            giftFragment.refreshAmount(amount);
        }
    }

    /**
     * Gift last reported by SelectGiftEvent; it stays null until one arrives, and sending is
     * refused while it is null.
     */
    private GiftDao selectGiftDao;

    /**
     * A pick in one group clears the selection on every page with a different group id, so only
     * the reporting group keeps a selected gift, and that gift becomes the one to send.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdapter(SelectGiftEvent selectGiftEvent) {
        for (Fragment fragment : fragments) {
            GiftFragment giftFragment = (GiftFragment) fragment;
            if (selectGiftEvent.getGroupId() != giftFragment.getGroupId()) {
                giftFragment.resetSelectionPosition();
            }
        }
        selectGiftDao = selectGiftEvent.getDao();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(SendGiftEvent event) {

    }


    /**
     * Reloads the balance label from LoginManager; the null check ignores calls made before the
     * views are bound.
     */
    public void refreshMoney(){
        if (tvMoney!=null) {
            tvMoney.setText(LoginManager.getInst().getUserMoney());
        }
    }
}
