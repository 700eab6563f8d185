/*
 * Shows a user's profile card and turns each button press into a SendProfileEvent posted on
 * EventBus, leaving the action itself to whatever subscriber handles it. The user arrives through
 * newInstance as a serialized argument and is read back in initView. initView also picks the
 * avatar and user-type images by building mipmap names and resolving them with getDrawableID.
 * isAttention, set through setAttentionType, records whether the user is followed and decides
 * which way the attention button asks to toggle.
 */
package com.video.aodian.dialog;

import android.content.Context;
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
import com.video.aodian.dao.AttentionDao;
import com.video.aodian.dao.TcUserInfo;
import com.video.aodian.data.DataManager;
import com.video.aodian.event.SendProfileEvent;

import org.greenrobot.eventbus.EventBus;

import tim.com.libnetwork.base.BaseDialogFragment;

public class ProfileDialog extends BaseDialogFragment {

    @BindView(R.id.item_dialog_online_usertype)
    ImageView userType;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.item_dialog_online_nickname)
    TextView userNickname;
    @BindView(R.id.tv_attention)
    TextView tvAttention;

    private TcUserInfo userInfo;
    private boolean isAttention = false;

    @OnClick({R.id.tv_attention,
            R.id.tv_report, R.id.tv_public, R.id.tv_private, R.id.ll_gift})
    void onClickEvent(View view) {
        // Type codes: 1 is gift, 2 is attention, 3 is report, and 0 covers both public and
        // private, which are told apart by the broadcast and slient flags. Gift, public and
        // private close the dialog after posting; report and attention leave it open.
        switch (view.getId()) {
            case R.id.ll_gift:
                SendProfileEvent giftEvent = new SendProfileEvent();
                giftEvent.setUserInfo(userInfo);
                giftEvent.setType(1);
                EventBus.getDefault().post(giftEvent);
                dismiss();
                break;
            case R.id.tv_public:
                SendProfileEvent publicEvent = new SendProfileEvent();
                publicEvent.setUserInfo(userInfo);
                publicEvent.setType(0);
                // Public sets broadcast on and slient off; the private case below sets the
                // opposite pair.
                publicEvent.setBroadcast(true);
                publicEvent.setSlient(false);
                EventBus.getDefault().post(publicEvent);
                dismiss();
                break;
            case R.id.tv_private:
                SendProfileEvent privateEvent = new SendProfileEvent();
                privateEvent.setUserInfo(userInfo);
                privateEvent.setType(0);
                privateEvent.setBroadcast(false);
                privateEvent.setSlient(true);
                EventBus.getDefault().post(privateEvent);
                dismiss();
                break;
            case R.id.tv_report:
                SendProfileEvent reportEvent = new SendProfileEvent();
                reportEvent.setUserInfo(userInfo);
                reportEvent.setType(3);
                EventBus.getDefault().post(reportEvent);
                break;
            case R.id.tv_attention:
                SendProfileEvent attentionEvent = new SendProfileEvent();
                attentionEvent.setUserInfo(userInfo);
                attentionEvent.setType(2);
                // The request asks for the opposite of the current state: not following yields
                // true, following yields false. isAttention itself is not changed here, so the
                // label flips only when someone calls setAttentionType.
                if (!isAttention) {
                    attentionEvent.setAttenttion(true);
                } else {
                    attentionEvent.setAttenttion(false);
                }
                EventBus.getDefault().post(attentionEvent);
                break;
        }
    }

    public static ProfileDialog newInstance(TcUserInfo userInfo) {
        ProfileDialog fragment = new ProfileDialog();
        Bundle args = new Bundle();
        // The user travels as a Serializable in the arguments bundle, which the fragment manager
        // keeps across recreation of the fragment.
        args.putSerializable("userInfo", userInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_profile;
    }

    @Override
    protected void prepareView(View rootView) {

    }

    @Override
    protected void destroyView() {

    }

    @Override
    protected void initView() {
        userInfo = (TcUserInfo) getArguments().getSerializable("userInfo");
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation(new CenterCrop()))
                .placeholder(R.mipmap.logo)
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(120)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The avatar mipmap name joins HeaderIndex with a fixed suffix; for example, HeaderIndex 5
        // gives "h_5_3". Unknown names resolve to the logo, which is also the placeholder.
        Glide.with(getContext()).load(getDrawableID(getContext(), "h_" + userInfo.base.HeaderIndex + "_3")).apply(options).into(avatar);

        RequestOptions optionsUser = new RequestOptions()
                .transform(new MultiTransformation(new CenterCrop()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // User type 2, for example, looks up the mipmap "u_2".
        Glide.with(getContext()).load(getDrawableID(getContext(), "u_" + userInfo.base.UserType)).apply(optionsUser).into(userType);

        // %d needs UserID to be an integer type. A nickname "nick" with id 1024 displays as
        // "nick(1024)".
        userNickname.setText(String.format("%s(%d)", userInfo.base.NickName, userInfo.base.UserID));

        // Scans the follow list by uid. The first match marks the button as followed and stops the
        // loop; no match leaves isAttention false.
        for (AttentionDao attentionDao : DataManager.mAttentionlist) {
            if (attentionDao.getUid() == userInfo.base.UserID) {
                setAttentionType(true);
                break;
            }
        }
    }

    @Override
    protected void fillWidget() {

    }

    @Override
    protected void loadData() {

    }

    public void setAttentionType(boolean isAtten) {
        // Calls made before the views are bound, or after they are cleared, are ignored entirely,
        // so isAttention is left unchanged too.
        if (tvAttention == null) {
            return;
        }
        this.isAttention = isAtten;
        tvAttention.setText(isAtten ? "取消关注" : "关注");
    }

    /**
     * Looks up a mipmap by name in this app's package. An unknown name (id 0) or any exception
     * during the lookup falls back to the logo.
     */
    public int getDrawableID(Context context, String drawableName) {
        int id;
        try {
            Resources res = context.getResources();
            id = res.getIdentifier(drawableName, "mipmap", context.getPackageName());
            if (id == 0) {
                id = R.mipmap.logo;
            }
        } catch (Exception e) {
            id = R.mipmap.logo;
        }
        return id;
    }
}
