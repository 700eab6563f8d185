/*
 * Shows the signed-in user's profile, the app cache size and the app version, and handles the
 * settings rows. loadData measures the cache, reads the installed version and sends a version
 * request through MinePresenter. getSuccess stores the reply in versionDao, and checkVersion later
 * compares it with the installed versionCode to decide whether to offer an update dialog.
 * RefreshloadData fills the avatar, balance, nickname and id from LoginManager. Clearing the cache
 * deletes every entry under the cache directory and then measures it again.
 */
package com.video.aodian.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.video.aodian.R;
import com.video.aodian.app.Injection;
import com.video.aodian.dao.VersionDao;
import com.video.aodian.data.DataManager;
import com.video.aodian.dialog.LogoutDialog;
import com.video.aodian.dialog.UpdateDialog;
import com.video.aodian.request.TAppCmd;
import com.video.aodian.request.VersionRequest;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.ui.browser.WebActivity;
import com.video.aodian.ui.login.LoginActivity;
import com.video.aodian.ui.mine.pass.PasswordActivity;
import com.video.aodian.ui.mine.profile.ProfileActivity;
import com.video.aodian.utils.ToastUtils;

import java.io.File;

import tim.com.libnetwork.base.BaseTransFragment;

/**
 * 用户界面
 */
public class MineFragment extends BaseTransFragment implements MineContract.MineView {
    public static final String TAG = MineFragment.class.getSimpleName();


    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.img_version)
    ImageView imgVersion;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_id)
    TextView tvUserId;
    @BindView(R.id.txt_money)
    TextView tvMoney;
    @BindView(R.id.txt_memory)
    TextView tvMemory;
    @BindView(R.id.txt_update)
    TextView tvUpdate;


    /**
     * Filled by getAppVersionCode. If the package lookup fails they stay null and 0, and with 0
     * any server version above 0 counts as newer.
     */
    private String versionName;
    private int versionCode;

    private MineContract.MinePresenter presenter;

    /**
     * Stays null until getSuccess runs. While it is null, checkVersion returns at once, so tapping
     * update gives no feedback before a reply arrives or after a failed request.
     */
    private VersionDao versionDao;

    /**
     * One handler serves all six rows and picks the action by view id. The generated binding wires
     * each row through a debouncing listener.
     */
    @OnClick({R.id.view_profile, R.id.view_password, R.id.view_memory,
            R.id.view_update, R.id.view_about_me, R.id.view_logout})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.view_password:
                PasswordActivity.start(getmActivity());
                break;
            case R.id.view_logout:
                LogoutDialog dialog = LogoutDialog.newInstance();
                dialog.setTheme(R.style.PaddingScreen);
                dialog.setGravity(Gravity.CENTER);
                dialog.show(getParentFragmentManager(), "edit");
                // Confirming the dialog clears the stored login and the cached data, opens the
                // login screen, then finishes the host.
                dialog.OnSendListener(new LogoutDialog.OnSendListener() {
                    @Override
                    public void click(){
                        LoginManager.getInst().clear();
                        DataManager.clearAll();
                        LoginActivity.start(getmActivity());
                        finish();
                    }
                });
                break;
            case R.id.view_about_me:
                WebActivity.start(getmActivity(), "http://www.baidu.com/");
                break;
            case R.id.view_update:
                checkVersion();
                break;
            case R.id.view_memory:
                // deleteDir stops at the first entry it cannot remove, so the size shown
                // afterwards can still be above zero.
                clearCache(getmActivity());
                // Size in megabytes, recomputed after clearing.
                tvMemory.setText(String.format("%.2f", getCacheSize(getmActivity()) / 1024f / 1024f) + "M");
                ToastUtils.shortToast("清除成功");
                break;
            case R.id.view_profile:
                ProfileActivity.start(getmActivity());
                break;
        }
    }

    @Override
    protected String getmTag() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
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
        // MinePresenter's constructor calls setPresenter on this fragment, which assigns the same
        // object to presenter again.
        presenter = new MinePresenter(Injection.provideTasksRepository(getmActivity()), this);
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void fillWidget() {

    }

    @Override
    protected void loadData() {
        // The byte count is divided by 1024 twice and shown with two decimals. For example,
        // 1572864 bytes becomes 1.50M.
        tvMemory.setText(String.format("%.2f", getCacheSize(getmActivity()) / 1024f / 1024f) + "M");
        // This must run before the next lines, because it fills the versionName and versionCode
        // that they read. If it fails, the label reads "null_v" and the request sends client
        // version 0.
        getAppVersionCode(getmActivity());
        tvUpdate.setText(versionName+"_v");

        VersionRequest request = new VersionRequest();
        request.setCmd(TAppCmd.Cmd_App_GetVer);
        request.setDeviceId(getAndroidId());
        request.setClientVer(versionCode);
        // The reply comes back later through getSuccess or getFail. Only after getSuccess does
        // checkVersion have anything to compare against.
        presenter.getVersion(request);
    }

    @Override
    protected void RefreshloadData() {
        // Refreshing repopulates only the profile fields. Cache size and version are handled in
        // loadData.
        initData();
    }

    @Override
    protected void initDestroy() {

    }

    private void initData() {
        // The image is center-cropped and its corners are rounded with a radius of 100 px. The
        // logo shows while it loads, and the disk cache keeps the transformed result.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop()))
                .placeholder(R.mipmap.logo)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(100)))//圆角度数
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The resource name is built from the head id. For example, head id 5 looks up the mipmap
        // "h_5_3".
        Glide.with(getmActivity())
                .load(getDrawableID(getmActivity(), "h_" + LoginManager.getInst().getHeadID() + "_3"))
                .apply(options)
                .into(avatar);
        tvMoney.setText(LoginManager.getInst().getUserMoney());
        tvNickname.setText(LoginManager.getInst().getNickName());
        tvUserId.setText(getString(R.string.setting_user_id, "" + LoginManager.getInst().getUserID()));
    }


    // 通过名字获取id
    public int getDrawableID(Context context, String name) {
        try {
            Resources res = context.getResources();
            // getIdentifier returns 0 for a name it cannot find rather than throwing, so the logo
            // fallback below is used only when an exception occurs.
            return res.getIdentifier(name, "mipmap", context.getPackageName());
        } catch (Exception e) {
            return R.mipmap.logo;
        }
    }

    private void checkVersion() {
        if (null == versionDao) return;
        // Integer codes are compared. With 12 installed and 13 on the server the update dialog
        // opens; with 13 or more installed a toast says the app is current.
        int targetCode = versionDao.getVer();
        if (versionCode < targetCode) {
            showUpdate(versionDao.getUrl(), versionDao.getUpdate_message());
        } else {
            ToastUtils.shortToast("当前为最新版本");
        }
    }

    //获取缓存
    public long getCacheSize(Context context) {
        long cacheSize = 0;
        try {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.isDirectory()) {
                File[] files = cacheDir.listFiles();
                // Each top-level entry is summed through getDirSize. Any exception during the
                // walk, such as a null listing, is caught, and the sum reached so far is returned.
                for (File file : files) {
                    cacheSize += getDirSize(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return cacheSize;
    }

    /**
     * Counts the files at every depth, as deleteDir removes them; a folder adds no size of its own.
     */
    private long getDirSize(File dir) {
        if (!dir.isDirectory()) {
            return dir.length();
        }
        long size = 0;
        // A directory that cannot be listed throws here, and getCacheSize catches it.
        for (File file : dir.listFiles()) {
            size += getDirSize(file);
        }
        return size;
    }

    //删除
    public void clearCache(Context context) {
        try {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.isDirectory()) {
                File[] files = cacheDir.listFiles();
                // Only the entries are removed, not the cache directory itself.
                for (File file : files) {
                    deleteDir(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works depth first, because File.delete fails on a directory that still has children. The
     * first child that cannot be deleted makes the whole call return false, leaving later siblings
     * in place. clearCache ignores the result.
     */
    private boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // A plain file reaches this line directly and is deleted. A directory reaches it once all
        // its children have been removed.
        return dir.delete();
    }


    /**
     * 获取版本名和版本号
     */
    private void getAppVersionCode(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            versionCode = pi.versionCode;
        } catch (Exception e) {
            // On failure versionName and versionCode keep their earlier values, which are null and
            // 0 on first load.
            Log.e("VersionInfo", "Exception", e);
        }
    }

    private String getAndroidId() {
        // The device id is sent with the version request.
        return Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }


    @Override
    public void setPresenter(MineContract.MinePresenter presenter) {
        this.presenter = presenter;
    }

    //网络请求
    @Override
    public void getFail(Integer code, String message) {

    }

    @Override
    public void getSuccess(VersionDao message) {
        // The reply is only stored. The update dialog appears only when the user taps the update
        // row.
        this.versionDao = message;
    }

    public void showUpdate(String downurl, String message) {
        String finalUrl;
        if (!downurl.startsWith("http")) {
            finalUrl = "http://" + downurl;
        } else {
            finalUrl = downurl;
        }
        UpdateDialog dialog = UpdateDialog.newInstance(message);
        dialog.setTheme(R.style.PaddingScreen);
        dialog.setGravity(Gravity.CENTER);
        dialog.show(getParentFragmentManager(), "edit");
        dialog.OnSendListener(new UpdateDialog.OnSendListener() {
            @Override
            public void click() {
                Uri uri = Uri.parse(finalUrl);
                // ACTION_VIEW hands the link to whatever app on the device handles that URL.
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                dialog.dismiss();
            }
        });
    }
}
