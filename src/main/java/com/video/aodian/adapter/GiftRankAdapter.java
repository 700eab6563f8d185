/*
 * Binds one gift ranking row: the gift name followed by a fixed suffix, the receiver's nickname,
 * and the count received set between fixed text, plus three images loaded with Glide. Each image
 * is a bundled mipmap whose name is built from a row field and turned into an id by getDrawableID.
 * The item's gift id, level and head index must therefore match the names of resources shipped
 * with the app.
 */
package com.video.aodian.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.aodian.R;
import com.video.aodian.dao.GiftRankDao;

import java.util.List;

public class GiftRankAdapter extends BaseQuickAdapter<GiftRankDao,BaseViewHolder> {


    public GiftRankAdapter(int layoutResId, @Nullable List<GiftRankDao> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftRankDao item) {
        helper.setText(R.id.tv_gift,item.getGiftname() +"榜");
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_money,"收到"+item.getCount()+"个");
        //礼物
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(),new RoundedCorners(100)))
                .placeholder(R.mipmap.logo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The gift image name adds 100 to the gift id, so gift id 5 loads the mipmap named
        // gift105. It is shown centre-cropped with rounded corners, with the logo while loading.
        Glide.with(mContext)
                .load(getDrawableID(mContext,"gift"+(100+item.getGiftid())))
                .apply(options)
                .into((ImageView) helper.getView(R.id.img_gift));

        // The level badge follows the same pattern with 30000 added, so level 7 resolves to
        // lv30007. It is fit-centred so the whole badge shows without cropping.
        int level = item.getLever();
        RequestOptions options3 = new RequestOptions().fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext)
                .load(getDrawableID(mContext,"lv"+(30000+level)))
                .apply(options3)
                .into((ImageView) helper.getView(R.id.img_level));

        RequestOptions options2 = new RequestOptions()
                .transform(new MultiTransformation<Bitmap>(new CenterCrop()))
                .placeholder(R.mipmap.logo)
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(),new RoundedCorners(100)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The avatar name wraps the head index, so head index 12 gives h_12_3.
        Glide.with(mContext)
                .load(getDrawableID(mContext,"h_"+item.getHead_index()+"_3"))
                .apply(options2)
                .into((ImageView) helper.getView(R.id.avatar));

    }

    /**
     * Looks up a mipmap by name in the app's own package at run time. The logo id is returned only
     * when the lookup throws.
     */
    public int getDrawableID(Context context, String imgName) {
        try {
            Resources res = context.getResources();
            return res.getIdentifier(imgName, "mipmap", context.getPackageName());
        } catch (Exception e) {
            return R.mipmap.logo;
        }
    }
}
