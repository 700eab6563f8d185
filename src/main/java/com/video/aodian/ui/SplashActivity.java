/*
 * Runs the splash screen: one second after the widgets are filled it shows a countdown ring and
 * starts rotating three background images every 1.5 s, then routes the user once the countdown
 * runs out or the skip button is tapped. Routing depends on whether a user id is stored: with one,
 * the saved id, MD5 password and MD5 of the device id are sent for certification; without one, the
 * login screen opens. The tap path goes through the LoginPresenter and its getSuccess/getFail
 * callbacks, while the countdown path sends its own HTTP request in doLogin. Both the delayed
 * start and the image rotation run on the single mHandler, so clearing its messages stops both.
 */
package com.video.aodian.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.video.aodian.R;
import com.video.aodian.app.DeviceIdUtil;
import com.video.aodian.app.Injection;
import com.video.aodian.app.UrlFactory;
import com.video.aodian.dao.LoginDao;
import com.video.aodian.request.LoginRequest;
import com.video.aodian.request.TAppCmd;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.ui.login.LoginActivity;
import com.video.aodian.ui.login.LoginContract;
import com.video.aodian.ui.login.LoginPresenter;
import com.video.aodian.utils.ToastUtils;
import com.video.aodian.view.CountDownProgressView;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import tim.com.libnetwork.base.BaseActivity;
import tim.com.libnetwork.network.okhttp.StringCallBack;
import tim.com.libnetwork.network.okhttp.WonderfulOkhttpUtils;
import tim.com.libnetwork.utils.WonderfulLogUtils;

public class SplashActivity extends BaseActivity implements LoginContract.LoginView {

    private LoginContract.LoginPresenter presenter;

    @BindView(R.id.countdownProgressView)
    CountDownProgressView countDownProgressView;

    @OnClick(R.id.tv_skip)
    void skipAdvertise() {
        // If the tap comes within the first second, clearing the handler also drops the delayed
        // start, so the countdown and rotation never begin.
        countDownProgressView.stop();
        // 跳过后不再开始倒计时和轮播
        mHandler.removeCallbacksAndMessages(null);

        //判断是否有账号
        if (LoginManager.getInst().getUserID() != 0) {
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setUid(String.valueOf(LoginManager.getInst().getUserID()));
            loginRequest.setPass(LoginManager.getInst().getUserPass2Md5());
            loginRequest.setMac(EncryptUtils.encryptMD5ToString(DeviceIdUtil.getDeviceId(getApplicationContext())));
            loginRequest.setVer(UrlFactory.APP_VER);
            loginRequest.setCmd(TAppCmd.Cmd_App_Certify);
            presenter.login(loginRequest);
        } else {
            LoginActivity.start(this);
        }
        // finish() runs right after the login request is issued, without waiting, so getSuccess or
        // getFail is called after the activity has already been asked to finish.
        finish();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected View getActivityLayoutView() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter = new LoginPresenter(Injection.provideTasksRepository(getApplicationContext()), this);
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void fillWidget() {
        final int delayTime = 1000;
        // Everything inside runs one second after fillWidget, which is when the countdown and the
        // image rotation start.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                countDownProgressView.setVisibility(View.VISIBLE);
                countDownProgressView.start();
                countDownProgressView.setProgressListener(new CountDownProgressView.OnProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        // The listener reacts once progress drops below 1, that is, when the
                        // countdown reaches zero; stop() is called before routing.
                        if (progress < 1) {
                            countDownProgressView.stop();
                            //判断是否有账号
                            if (LoginManager.getInst().getUserID() != 0) {
                                doLogin();
                            } else {
                                LoginActivity.start(SplashActivity.this);
                                finish();
                            }
                        }
                    }
                });
                // mImageView is assigned here, before the first rotation message is queued, so
                // handleMessage never runs with it unset.
                mImageView = findViewById(R.id.image_view);
                mHandler.sendEmptyMessageDelayed(1, 1500);
            }
        }, delayTime);

    }

    @Override
    protected void loadData() {

    }

    private ImageView mImageView;
    /**
     * Starting at the last index makes the first tick wrap around: 2 + 1 = 3, which is not below
     * the length of 3, so it resets to 0 and bg_splash_1 is shown first.
     */
    private int mCurrentImageIndex = 2; //当前显示的背景图片索引号
    private int[] splashImages = {R.mipmap.bg_splash_1, R.mipmap.bg_splash_2, R.mipmap.bg_splash_3};

    private int progress = 0;

    /**
     * Rotates the background: every message with what == 1 advances the index, wraps it to 0 past
     * the end, shows that image and queues the next tick 1.5 s later, so the loop runs until the
     * handler's messages are removed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1: {
                    mCurrentImageIndex += 1;
                    if (mCurrentImageIndex >= splashImages.length) {
                        mCurrentImageIndex = 0;
                    }

                    mImageView.setImageResource(splashImages[mCurrentImageIndex]);
                    mHandler.sendEmptyMessageDelayed(1, 1500);
                }
                break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 离开后停止轮播
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void getFail(Integer code, String toastMessage) {
        // The server's code and message are ignored; any failure shows the same fixed toast and
        // sends the user to log in again.
        ToastUtils.shortToast("登录信息失效，请重新登录");
        LoginActivity.start(this);
    }

    @Override
    public void getSuccess(LoginDao message) {
        MainActivity.start(this);
    }

    @Override
    public void setPresenter(LoginContract.LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Certifies the saved account with a GET request to the host. The uid, pass, mac, ver and cmd
     * parameters match the fields of the LoginRequest built in skipAdvertise. Every outcome opens
     * one screen and finishes the splash.
     */
    protected void doLogin() {
        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost())
                .addParams("uid", String.valueOf(LoginManager.getInst().getUserID()))
                .addParams("pass", LoginManager.getInst().getUserPass2Md5())
                .addParams("mac", EncryptUtils.encryptMD5ToString(DeviceIdUtil.getDeviceId(getApplicationContext())))
                .addParams("ver", UrlFactory.APP_VER + "")
                .addParams("cmd", TAppCmd.Cmd_App_Certify + "").build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        LoginActivity.start(SplashActivity.this);
                        finish();
                    }

                    @Override
                    public void onResponse(String response) {
                        super.onResponse(response);
                        WonderfulLogUtils.logi("login ans：", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optInt returns 0 when error_code is missing, so only an explicit 1
                            // opens the main screen; any other value, a parse error or a network
                            // error falls back to the login screen.
                            int errCode = jsonObject.optInt("error_code");
                            if (errCode == 1) {
                                MainActivity.start(SplashActivity.this);
                                finish();
                            } else {
                                LoginActivity.start(SplashActivity.this);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LoginActivity.start(SplashActivity.this);
                            finish();
                        }
                    }
                });
    }
}
