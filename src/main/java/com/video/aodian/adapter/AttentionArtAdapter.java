/*
 * Binds AttentionDao rows. Each row shows an avatar picked from the app's bundled mipmap images by
 * the item's head index, sized to a caller-set height with rounded corners, plus the nickname and
 * uid. Taps on the row and on its delete control go to two listeners. convert relies on setWidth
 * and both listener setters having been called first, because it reads the width and the click
 * handlers call the listeners without a check.
 */
package com.video.aodian.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.aodian.R;
import com.video.aodian.dao.AttentionDao;

import java.util.List;

import tim.com.libnetwork.utils.ResolutionUtil;

public class AttentionArtAdapter extends BaseQuickAdapter<AttentionDao, BaseViewHolder> {

    OnclickListenerItem itemClick;
    OnDeleteItem itemDelete;
    private int countWidth;

    public void setWidth(int width){
        countWidth=width;
    }


    public AttentionArtAdapter(int layoutResId, List<AttentionDao> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionDao item) {
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) helper.getView(R.id.hall_item_room_logo).getLayoutParams();
        param.height = countWidth;
        helper.getView(R.id.hall_item_room_logo).setLayoutParams(param);
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(ResolutionUtil.dip2px(helper.itemView.getContext(),7.0F))));
        // The resource name is built from the head index, so index 12 gives "h_12_3", and Glide
        // loads the resource id that name resolves to.
        Glide.with(mContext).load(getDrawableID(mContext,"h_"+item.getHead_index()+"_3")).apply(options).into((ImageView) helper.getView(R.id.hall_item_room_logo));
        helper.setText(R.id.hall_item_room_name, item.getNickname()+"("+item.getUid()+")");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.click(item);
            }
        });
        helper.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete callback gets the layout position at tap time, so the caller can
                // remove that row by index.
                itemDelete.click(item,helper.getLayoutPosition());
            }
        });
    }


    public interface OnDeleteItem {
        void click(AttentionDao mItemBean, int postion);
    }

    public interface OnclickListenerItem {
        void click(AttentionDao mItemBean);
    }

    public void OnclickListenerItem(OnclickListenerItem itemClick) {
        this.itemClick = itemClick;
    }

    public void OndeleteListenerItem(OnDeleteItem itemDelete) {
        this.itemDelete = itemDelete;
    }
    /**
     * Looks up a mipmap id by name in this app's package. getIdentifier returns 0 when no resource
     * has that name, and the logo id is returned only if the lookup throws.
     */
    public int getDrawableID(Context context, String name) {
        try {
            Resources res = context.getResources();
            return res.getIdentifier(name, "mipmap", context.getPackageName());
        } catch (Exception e) {
            return R.mipmap.logo;
        }
    }


}
