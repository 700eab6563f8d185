/*
 * Binds a list of red packets, each showing the sender's nickname, a grab label, a line that
 * depends on the packet type, the packet image and the sender's circular head image. Taps on
 * either the packet image or the grab label hand the same item to the listener set through
 * OnclickListenerItem. That listener must be registered before the first tap, since both handlers
 * call it directly.
 */
package com.video.aodian.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.aodian.R;
import com.video.aodian.dao.TRedPacketItem;

import java.util.List;

import tim.com.libnetwork.image.CircleTransform;

public class RedPacketAdapter extends BaseQuickAdapter<TRedPacketItem,BaseViewHolder> {

    OnclickListenerItem itemClick;
    public RedPacketAdapter(int layoutResId,@Nullable List<TRedPacketItem> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, TRedPacketItem item) {
        helper.setText(R.id.txt_name,item.sNickName);
        helper.setText(R.id.txt_red_packet,"抢");

        // iType 0 picks the lucky-draw packet text; every other value picks the ordinary packet
        // text.
        if (item.iType==0){
            helper.setText(R.id.txt_type,"派发了一个拼手气红包");
        }else{
            helper.setText(R.id.txt_type,"派发了一个普通红包");
        }

            // These options, a centre crop followed by a circle cut, apply only to the head image;
            // the packet image below loads with Glide's defaults.
            RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(),new CircleTransform(mContext)))
                .placeholder(R.mipmap.logo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext)
                .load(R.drawable.hongbao)
                .into((ImageView) helper.getView(R.id.red_packet));
        // The head image name wraps the item's header index, so 4 gives h_4_3, resolved through
        // getDrawableID.
        Glide.with(mContext)
                .load(getDrawableID(mContext,"h_"+item.sHeaderIndex+"_3"))
                .apply(options)
                .into((ImageView) helper.getView(R.id.avatar));
        // The packet image and the grab label forward to the same listener call, so a tap on
        // either counts as grabbing this item.
        helper.getView(R.id.red_packet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.click(item);
            }
        });
        helper.getView(R.id.txt_red_packet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.click(item);
            }
        });
        // Reset to transparent on each bind so the row shows the background behind the list.
        helper.getView(R.id.rootview).setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
    }

    /**
     * Resolves a mipmap name to its id in the app's own package, returning the logo id only when
     * the lookup throws.
     */
    public int getDrawableID(Context context, String imgName) {
        try {
            Resources res = context.getResources();
            return res.getIdentifier(imgName, "mipmap", context.getPackageName());
        } catch (Exception e) {
            return R.mipmap.logo;
        }
    }

    public void OnclickListenerItem(OnclickListenerItem itemClick) {
        this.itemClick = itemClick;
    }

    public interface OnclickListenerItem{
        void click(TRedPacketItem item);
    }
}
