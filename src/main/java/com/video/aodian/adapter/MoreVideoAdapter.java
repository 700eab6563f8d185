/*
 * Binds a list of users in a mic order, each with a nickname, an action label, a head image and a
 * connect area. Three values fixed at construction steer each row. The type picks the label, and
 * userId hides the connect area on its own row. userIdPrivate picks the connect background and
 * tells the listener whether the tapped row is that user's. A tap on the label passes the item and
 * that flag to the listener set through OnclickListenerItem.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.aodian.R;
import com.video.aodian.dao.TMicOrderList;

import java.util.List;

public class MoreVideoAdapter extends BaseQuickAdapter<TMicOrderList,BaseViewHolder> {

    OnclickListenerItem itemClick;

    /**
     * 0 selects the simai label; any other value selects mic_order.
     */
    private int type =0;
    /**
     * Compared with each item's user id to set the canCancel flag and to choose the purple
     * background.
     */
    private int userIdPrivate;
    /**
     * A row whose user id equals this value gets its connect area removed.
     */
    private long userId;

    public MoreVideoAdapter(int layoutResId, @Nullable List<TMicOrderList> data,int iType,int userIdPrivate,long userId) {
        super(layoutResId, data);
        type = iType;
        this.userIdPrivate  = userIdPrivate;
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, TMicOrderList item) {
        helper.setText(R.id.txt_name,"奥点直播间"+helper.getLayoutPosition());
        if (type ==0){
            helper.setText(R.id.tv_type,R.string.simai);
        }else
            helper.setText(R.id.tv_type,R.string.mic_order);

        // GONE takes the connect area out of the layout rather than leaving an empty gap, and
        // VISIBLE is set on every other row so recycled rows show it again.
        helper.getView(R.id.ll_connect).setVisibility(item.getUserID() == userId ? View.GONE : View.VISIBLE);
        helper.setText(R.id.txt_name,item.getNickName());
        helper.getView(R.id.tv_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // canCancel is worked out at tap time from the item captured at bind time, e.g.
                // true when userIdPrivate is 42 and the row's user id is 42.
                itemClick.click(item, userIdPrivate == item.getUserID());
            }
        });
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<Bitmap>(new CenterCrop()))
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(),new RoundedCorners(60)))
                .placeholder(R.mipmap.logo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The head image name wraps the item's head index, so index 3 gives h_3_3, resolved
        // through getDrawableID.
        Glide.with(mContext)
                .load(getDrawableID(mContext,"h_"+item.HeadIndex+"_3"))
                .apply(options)
                .into((ImageView) helper.getView(R.id.item_dialog_online_face));

        // Both branches set a background so a recycled row never keeps the other user's colour.
        if (userIdPrivate == item.getUserID()){
            helper.getView(R.id.ll_connect).setBackgroundResource(R.drawable.rectangle_purple);
        }else
            helper.getView(R.id.ll_connect).setBackgroundResource(R.drawable.rectangle_primary);

    }

    public void OnclickListenerItem(OnclickListenerItem itemClick) {
        this.itemClick = itemClick;
    }

    public int getDrawableID(Context context, String imgName) {
        try {
            Resources res = context.getResources();
            return res.getIdentifier(imgName, "mipmap", context.getPackageName());
        } catch (Exception e) {
            return R.mipmap.logo;
        }
    }

    public interface OnclickListenerItem{
        void click(TMicOrderList item, boolean canCancel);
    }
}
