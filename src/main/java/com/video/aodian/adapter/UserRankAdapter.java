/*
 * Fills each ranking row from a TcUserInfo: the label is "nickname(userID)", plus gender,
 * user-type, VIP, level and avatar images. Each image is found by building a mipmap resource name
 * from the user's fields and resolving it through getDrawableID. Glide then loads the resolved id
 * into its ImageView. A tap on a row passes its item to the listener set through
 * OnclickListenerItem.
 */
package com.video.aodian.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.aodian.R;
import com.video.aodian.dao.TcUserInfo;

import java.util.List;

/**
 * 排行榜
 */

public class UserRankAdapter extends BaseQuickAdapter<TcUserInfo, BaseViewHolder> {
    public UserRankAdapter(int layoutResId, List<TcUserInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TcUserInfo item) {

        //用户名
        helper.setText(R.id.item_dialog_online_nickname, String.format("%s(%d)",item.base.NickName,item.base.UserID));

        //性别
        helper.getView(R.id.item_gender).setBackgroundResource(item.base.Sex == 0 ? R.mipmap.icon_gender_man : R.mipmap.icon_gender_women);

        // The user-type icon comes from mipmap "u_" plus UserType, so UserType 90 loads "u_90".
        RequestOptions options2 = new RequestOptions()
                .transform(new MultiTransformation(new CenterCrop()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext)
                .load(getDrawableID(mContext, "u_" + item.base.UserType))
                .apply(options2)
                .into((ImageView) helper.getView(R.id.item_dialog_online_usertype));

        // Only UserType 90 shows the VIP badge; every other type hides it with GONE, so it takes
        // no layout space.
        helper.getView(R.id.item_vip).setVisibility(item.base.getUserType()==90?View.VISIBLE:View.GONE);

        //等级
        RequestOptions options3 = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The level icon name is "lv" plus Lever offset by 30000, so Lever 5 loads "lv30005".
        Glide.with(mContext)
                .load(getDrawableID(mContext, "lv" + (item.base.Lever + 30000)))
                .apply(options3)
                .into((ImageView) helper.getView(R.id.item_lv));


        //头像
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation(new CenterCrop()))
                .placeholder(R.mipmap.logo)
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(60)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The avatar name is "h_" plus HeaderIndex plus "_3", so HeaderIndex 2 loads "h_2_3"; the
        // logo shows as a placeholder while it loads.
        Glide.with(mContext)
                .load(getDrawableID(mContext, "h_" + item.base.HeaderIndex + "_3"))
                .apply(options)
                .into((ImageView) helper.getView(R.id.item_dialog_online_face));


        // The listener is read when the row is tapped and is not null-checked, so it must be
        // registered before any tap.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.click(item);
            }
        });

    }

    /**
     * Resolves a mipmap resource id by name within the app's own package, which every image load
     * in convert depends on.
     */
    public int getDrawableID(Context context, String name) {
        try {
            Resources res = context.getResources();
            return res.getIdentifier(name, "mipmap", context.getPackageName());
        } catch (Exception e) {
            // If the name lookup throws, the app logo's id is returned instead, so the row still
            // shows an image.
            return R.mipmap.logo;
        }
    }

    public interface OnclickListenerItem {
        void click(TcUserInfo item);
    }

    OnclickListenerItem itemClick;

    public void OnclickListenerItem(OnclickListenerItem itemClick) {
        this.itemClick = itemClick;
    }

}
