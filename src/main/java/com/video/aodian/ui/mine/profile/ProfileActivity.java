/*
 * Shows the logged-in user's avatar, nickname and numeric id, and opens the avatar or nickname
 * editing screens. The values are read from LoginManager in onResume rather than once at creation,
 * so changes made on those screens appear when the user comes back. The avatar is a bundled mipmap
 * resource found by a name built from the head id, and the logo is shown when no such resource
 * exists.
 */
package com.video.aodian.ui.mine.profile;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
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
import com.video.aodian.sp.LoginManager;
import com.video.aodian.ui.mine.avatar.AvatarActivity;
import com.video.aodian.ui.mine.nickname.NickNameActivity;

import tim.com.libnetwork.base.BaseActivity;

public class ProfileActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_id)
    TextView tvUserId;

    /**
     * Three bound views share this handler; the id chooses closing, opening the avatar screen or
     * opening the nickname screen.
     */
    @OnClick({R.id.view_back, R.id.view_avatar, R.id.view_nickname})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.view_back:
                finish();
                break;
            case R.id.view_avatar:
                AvatarActivity.start(this);
                break;
            case R.id.view_nickname:
                NickNameActivity.start(this);
                break;
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ProfileActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected View getActivityLayoutView() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitle();
    }

    @Override
    protected void obtainData() {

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
        // This runs on every resume, including the first, so returning from AvatarActivity or
        // NickNameActivity redraws the current values.
        initData();
    }

    private void initTitle(){
        tvTitle.setText(getResources().getString(R.string.setting_profile_title));
    }

    private void initData(){
        // The logo is shown while loading. The image is center-cropped with 100-pixel rounded
        // corners, and the RESOURCE strategy keeps the transformed result in the disk cache.
        RequestOptions options =
                new RequestOptions()
                        .transform(new MultiTransformation<>(new CenterCrop()))
                        .placeholder(R.mipmap.logo)
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(100)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE); // 做缓存
        // For head id 5 the name is "h_5_3". Glide loads the resolved resource id, not a file or
        // URL.
        Glide.with(this)
                .load(getDrawableID(ProfileActivity.this, "h_" + LoginManager.getInst().getHeadID() + "_3"))
                .apply(options)
                .into(avatar);
        tvNickname.setText(LoginManager.getInst().getNickName());
        // Concatenating with an empty string turns the numeric id into text, e.g. 42 becomes "42".
        tvUserId.setText("" + LoginManager.getInst().getUserID());
    }

    /**
     * 根据文件名得到资源id
     * @param context
     * @param imageName 文件名
     * @return 资源id
     */
    public  int getDrawableID(Context context, String imageName) {
        try {
            Resources res = context.getResources();
            // getIdentifier returns 0 when this package has no mipmap of that name. So a missing
            // name and any exception both fall back to the logo, and callers always get a usable
            // resource id.
            int resId = res.getIdentifier(imageName, "mipmap", context.getPackageName());
            return resId != 0 ? resId : R.mipmap.logo;
        } catch (Exception e) {
            return R.mipmap.logo;
        }
    }
}
