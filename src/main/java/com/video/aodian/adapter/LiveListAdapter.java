/*
 * Binds live-room cards: each row gets a cover image with rounded corners, the room name with its
 * id in brackets, and the online count. Tapping a row hands that room's item to a listener. The
 * cover's height is forced to a size the owner supplies through setWidth, so the caller sets that
 * size and the listener before rows are bound or tapped.
 */
package com.video.aodian.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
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

public class LiveListAdapter extends BaseQuickAdapter<LiveListDao,BaseViewHolder> {

    OnclickListenerItem itemClick;
    /**
     * Height in pixels applied to every cover; it stays 0 until setWidth is called.
     */
    private int countWidth;


    public LiveListAdapter(int layoutResId, @Nullable List<LiveListDao> data) {
        super(layoutResId, data);
    }

    public void setWidth(int width) {
        countWidth = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListDao item) {
        // Applied on every bind so each cover takes the stored size, e.g. setWidth(300) makes
        // every cover 300 px tall.
        ConstraintLayout.LayoutParams layoutParams =(ConstraintLayout.LayoutParams) helper.getView(R.id.hall_item_room_logo).getLayoutParams();
        layoutParams.height = countWidth;
        helper.getView(R.id.hall_item_room_logo).setLayoutParams(layoutParams);

        // The corner radius is 7 dp converted to pixels for the device's density.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(),new RoundedCorners(ResolutionUtil.dip2px(helper.itemView.getContext(),7))));
        Glide.with(mContext)
                .load(item.getLogo())
                .apply(options)
                .into((ImageView) helper.getView(R.id.hall_item_room_logo));

        helper.setText(R.id.hall_item_room_name,item.getRoomname()+"("+item.getRoomid()+")");
        // Prefixing an empty string turns the online count into text for the label.
        helper.setText(R.id.hall_item_room_id,""+item.getOnline());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // itemClick is called directly, so OnclickListenerItem must have been called
                // before the first tap.
                itemClick.click(item);
            }
        });
    }

    public void OnclickListenerItem(OnclickListenerItem itemClick) {
        this.itemClick = itemClick;
    }

    public interface OnclickListenerItem{
        void click(LiveListDao item);
    }
}
