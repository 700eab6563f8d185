/*
 * Binds LiveListDao rows. Each row shows a room logo loaded from a URL with rounded corners, at a
 * height the caller sets, plus the room name with its id. Taps on the row or on its delete control
 * go to listeners the caller registers. Call setWidth and both listener setters before rows bind
 * or are tapped, because convert reads the width and the click handlers call the listeners without
 * a null check.
 */
package com.video.aodian.adapter;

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
import com.video.aodian.dao.LiveListDao;

import java.util.List;

import tim.com.libnetwork.utils.ResolutionUtil;

public class AttentionAdapter extends BaseQuickAdapter<LiveListDao, BaseViewHolder> {

    OnclickListenerItem itemClick;
    OnDeleteItem itemDelete;
    private int countWidth;

    /**
     * Logo height in pixels used by every later bind; if this is never called, it stays 0.
     */
    public void setWidth(int width){
        countWidth=width;
    }


    public AttentionAdapter(int layoutResId, List<LiveListDao> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListDao item) {
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) helper.getView(R.id.hall_item_room_logo).getLayoutParams();
        param.height = countWidth;
        helper.getView(R.id.hall_item_room_logo).setLayoutParams(param);
        // Crops the image to fill, then rounds the corners by 7 dp, converted to pixels for the
        // screen density.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(ResolutionUtil.dip2px(helper.itemView.getContext(),7.0F))));
        Glide.with(mContext).load(item.getLogo()).apply(options).into((ImageView) helper.getView(R.id.hall_item_room_logo));
        // A room named "Hall" with id 1024 shows as "Hall(1024)".
        helper.setText(R.id.hall_item_room_name, item.getRoomname()+"("+item.getRoomid()+")");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.click(item);
            }
        });
        helper.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so it is where the row sits now, not
                // where it was when bound.
                itemDelete.click(item,helper.getLayoutPosition());
            }
        });
    }


    public interface OnDeleteItem {
        void click(LiveListDao mItemBean, int postion);
    }

    public interface OnclickListenerItem {
        void click(LiveListDao mItemBean);
    }

    public void OnclickListenerItem(OnclickListenerItem itemClick) {
        this.itemClick = itemClick;
    }

    public void OndeleteListenerItem(OnDeleteItem itemDelete) {
        this.itemDelete = itemDelete;
    }

}
