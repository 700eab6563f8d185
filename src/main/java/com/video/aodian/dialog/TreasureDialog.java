/*
 * Runs a prize-wheel draw screen. Each of the three buttons sends an open request with a count of
 * 1, 10 or 100 through the presenter. It then spins the LuckyPanelView a fixed number of times
 * using a shared static handler, and finally opens TreasureWinDialog. The presenter answers
 * through getSuccess or getFail. A success stores the answer in tOpenAns and its position in
 * MARK_LUCKY; each spin's delayed tryToStop reads MARK_LUCKY only when it fires, so the wheel
 * lands on the server's position once the answer has arrived. drawTime is shared by all three
 * buttons, so a click on any of them blocks the others for 5000 ms.
 */
package com.video.aodian.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.aodian.R;
import com.video.aodian.app.Injection;
import com.video.aodian.dao.TGetLog;
import com.video.aodian.dao.TGetLogAns;
import com.video.aodian.dao.TOpen;
import com.video.aodian.dao.TOpenAns;
import com.video.aodian.dialog.treasure.TreasureContract;
import com.video.aodian.dialog.treasure.TreasurePresenter;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.utils.ToastUtils;
import com.video.aodian.view.luckyturntable.view.LuckyPanelView;

import java.util.concurrent.atomic.AtomicInteger;

import tim.com.libnetwork.base.BaseActivity;
import tim.com.libnetwork.base.BaseDialogFragment;

public class TreasureDialog extends BaseDialogFragment implements TreasureContract.TreasureView {

    /**
     * Latest draw answer. It starts empty and getSuccess replaces it. The result dialog reads it
     * when the final step runs, not at click time.
     */
    TOpenAns tOpenAns = new TOpenAns();
    private TreasureWinDialog treasureWinDialog;
    @BindView(R.id.winner)
    TextView winner;
    @BindView(R.id.lucky_panel)
    LuckyPanelView luckyPanelView;
    /**
     * Wheel position to stop on. It is 0 until the first successful answer sets it from getPos().
     */
    private int MARK_LUCKY = 0;
    /**
     * Static, so one handler and its queue are shared by every instance of this dialog, and
     * destroyView clears that whole queue.
     */
    private static Handler handler = new Handler();
    @BindView(R.id.ll_back)
    ImageView llBack;
    /**
     * Time of the latest draw click or spin. The draw buttons refuse clicks within 5000 ms of it.
     */
    private long drawTime;

    /**
     * Built in prepareView; setPresenter can replace it.
     */
    private TreasureContract.TreasurePresenter presenter;

    @OnClick(R.id.id_draw_btn1)
    public void onClickBtn1(View v) {

        // drawTime is set on the click itself, so a second tap before the spin starts is refused
        // too.
        if (System.currentTimeMillis() - drawTime < 5000) {
            ToastUtils.shortToast("心急吃不了热豆腐，请5秒后再点击哦");
            return;
        }
        drawTime = System.currentTimeMillis();

        llBack.setVisibility(View.INVISIBLE);
        TOpen tOpen = new TOpen();
        tOpen.setUserID((int) LoginManager.getInst().getUserID());
        tOpen.setUserPass(LoginManager.getInst().getUserPass2Md5());
        tOpen.setCount(1);
        presenter.getTOpen(tOpen);

        // Counts spins already started. The result step runs once it reaches 1, so this button
        // gives one spin.
        AtomicInteger count = new AtomicInteger(0);
        if (!luckyPanelView.isGameRunning()) {
            // Trace: the first run at 100 ms sees 0, starts a spin, sets count to 1 and reposts
            // itself for 6100 ms. That run sees 1 and shows the result with a count of 1.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (count.get() >= 1) {

                        //停止刷新线程
                        handler.removeCallbacks(this);
                        llBack.setVisibility(View.VISIBLE);
                        // Passes 1 so the result dialog names the single prize rather than the
                        // multi-gift label.
                        treasureWinDialog = TreasureWinDialog.newInstance(tOpenAns, 1);
                        treasureWinDialog.setTheme(R.style.PaddingScreen);
                        treasureWinDialog.setGravity(Gravity.CENTER);
                        treasureWinDialog.show(getParentFragmentManager(), "treasureWinDialog");
                    } else {
                        handler.postDelayed(this, 6000);
                        //执行完成后增长1
                        count.getAndIncrement();
                        drawTime = System.currentTimeMillis();
                        luckyPanelView.startGame();
                        getLuck();
                    }
                }
            };
            handler.postDelayed(runnable, 100);
        }
    }

    @OnClick(R.id.id_draw_btn2)
    public void onClickBtn2(View v) {
        if (System.currentTimeMillis() - drawTime < 5000) {
            ToastUtils.shortToast("心急吃不了热豆腐，请5秒后再点击哦");
            return;
        }
        drawTime = System.currentTimeMillis();

        llBack.setVisibility(View.INVISIBLE);
        TOpen tOpen = new TOpen();
        tOpen.setUserID((int) LoginManager.getInst().getUserID());
        tOpen.setUserPass(LoginManager.getInst().getUserPass2Md5());
        tOpen.setCount(10);
        presenter.getTOpen(tOpen);

        // Four spins, 5000 ms apart: the runs at 100, 5100, 10100 and 15100 ms each start a spin,
        // and the run at 20100 ms shows the result.
        AtomicInteger count = new AtomicInteger(0);
        if (!luckyPanelView.isGameRunning()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (count.get() >= 4) {

                        //停止刷新线程
                        handler.removeCallbacks(this);
                        llBack.setVisibility(View.VISIBLE);
                        // Passes 100 although the request asked for 10. Any count above 1 makes
                        // the result dialog show the multi-gift label.
                        treasureWinDialog = TreasureWinDialog.newInstance(tOpenAns, 100);
                        treasureWinDialog.setTheme(R.style.PaddingScreen);
                        treasureWinDialog.setGravity(Gravity.CENTER);
                        treasureWinDialog.show(getParentFragmentManager(), "treasureWinDialog");
                    } else {
                        handler.postDelayed(this, 5000);
                        //执行完成后增长1
                        count.getAndIncrement();
                        drawTime = System.currentTimeMillis();
                        luckyPanelView.startGame();
                        getLuck();
                    }
                }
            };
            handler.postDelayed(runnable, 100);
        }
    }

    @OnClick(R.id.id_draw_btn3)
    public void onClickBtn3(View v) {
        if (System.currentTimeMillis() - drawTime < 5000) {
            ToastUtils.shortToast("心急吃不了热豆腐，请5秒后再点击哦");
            return;
        }
        drawTime = System.currentTimeMillis();

        llBack.setVisibility(View.INVISIBLE);
        TOpen tOpen = new TOpen();
        tOpen.setUserID((int) LoginManager.getInst().getUserID());
        tOpen.setUserPass(LoginManager.getInst().getUserPass2Md5());
        tOpen.setCount(100);
        presenter.getTOpen(tOpen);

        // Six spins, 5000 ms apart: the run at 30100 ms restores the back button, and the result
        // dialog follows at 32100 ms.
        AtomicInteger count = new AtomicInteger(0);
        if (!luckyPanelView.isGameRunning()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (count.get() >= 6) {

                        //停止刷新线程
                        handler.removeCallbacks(this);
                        llBack.setVisibility(View.VISIBLE);
                        // The result is shown 2000 ms later, through the handler like the spins.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Count 100 here too, so the multi-gift label is shown.
                                treasureWinDialog = TreasureWinDialog.newInstance(tOpenAns, 100);
                                treasureWinDialog.setTheme(R.style.PaddingScreen);
                                treasureWinDialog.setGravity(Gravity.CENTER);
                                treasureWinDialog.show(getParentFragmentManager(), "treasureWinDialog");
                            }
                        }, 2000);


                    } else {
                        handler.postDelayed(this, 5000);
                        //执行完成后增长1
                        count.getAndIncrement();
                        drawTime = System.currentTimeMillis();
                        luckyPanelView.startGame();
                        getLuck();
                    }
                }
            };
            handler.postDelayed(runnable, 100);
        }
    }

    @OnClick(R.id.ll_back)
    void back() {
        this.dismiss();
    }


    @OnClick(R.id.rule)
    public void onClick(View view) {
        // Opens the rule dialog anchored at the bottom of the screen.
        LuckyRuleDialog luckyRuleDialog = LuckyRuleDialog.newInstance();
        luckyRuleDialog.setTheme(R.style.PaddingScreen);
        luckyRuleDialog.setGravity(Gravity.BOTTOM);
        luckyRuleDialog.show(getParentFragmentManager(), "luckyRule");
    }

    @OnClick(R.id.winner)
    public void onClickWin(View view) {
        // Asks for the user's draw log. The answer arrives in getLogSuccess, which opens the list.
        TGetLog tGetLog = new TGetLog();
        tGetLog.setUserID((int) LoginManager.getInst().getUserID());
        tGetLog.setUserPass(LoginManager.getInst().getUserPass2Md5());
        presenter.getLog(tGetLog);

    }


    public static TreasureDialog newInstance() {
        TreasureDialog fragment = new TreasureDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_treasure;
    }

    @Override
    protected void prepareView(View view) {
        // Taps outside the dialog don't close it, even while a draw is running.
        getDialog().setCanceledOnTouchOutside(false);
        presenter = new TreasurePresenter(Injection.provideTasksRepository(getActivity()), this);
    }

    @Override
    protected void destroyView() {
        // 关闭后不再转动，也不再弹出结果
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void fillWidget() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Schedules the stop of the spin just started. 3000 ms later the wheel is asked to stop at
     * MARK_LUCKY, read at that moment rather than now, so an answer that arrived during those 3000
     * ms decides the position.
     */
    private void getLuck() {
        long nowTime = System.currentTimeMillis();
        long diff = nowTime - drawTime; //毫秒
        long min = 0;


        if (diff < 5000) {
            min = 5000 - diff;
        }

        //模拟一个洗牌的过程，3秒之后抽中
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Skips the stop when the host activity is finishing.
                if (getActivity().isFinishing()) {
                    return;
                }
                luckyPanelView.tryToStop(MARK_LUCKY);
            }
        }, 3000);

    }

    /**
     * A refused request shows the server's message; the spins and the result of a draw are
     * cancelled, and the panel stops.
     */
    @Override
    public void getFail(Integer code, String toastMessage) {
        // This also cancels the pending stop from getLuck, hence the direct tryToStop on the next
        // line. MARK_LUCKY then still holds the previous answer's position, or 0 if no answer has
        // come.
        handler.removeCallbacksAndMessages(null);
        luckyPanelView.tryToStop(MARK_LUCKY);
        llBack.setVisibility(View.VISIBLE);
        ToastUtils.shortToast(toastMessage);
    }

    @Override
    public void getSuccess(TOpenAns message) {
        // Later tryToStop calls from getLuck read this field, so the wheel lands on this position.
        MARK_LUCKY = message.getPos();
        tOpenAns = message;
        // getNowMoney is turned to text and parsed as a float. Float.parseFloat throws
        // NumberFormatException if that text is not a number.
        LoginManager.getInst().setUserMoney(Float.parseFloat(String.valueOf(message.getNowMoney())));
    }

    @Override
    public void getLogSuccess(TGetLogAns message) {
        // Opens the log list from the bottom with the received answer passed in.
        TreasureWinListDialog treasureWinListDialog = TreasureWinListDialog.newInstance(message);
        treasureWinListDialog.setTheme(R.style.PaddingScreen);
        treasureWinListDialog.setGravity(Gravity.BOTTOM);
        treasureWinListDialog.show(getParentFragmentManager(), "winList");
    }

    @Override
    public void setPresenter(TreasureContract.TreasurePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayLoadingPopup() {
        // The loading popup belongs to the host BaseActivity; nothing is shown while the dialog is
        // detached.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).displayLoadingPopup();
        }
    }

    @Override
    public void hideLoadingPopup() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideLoadingPopup();
        }
    }
}
