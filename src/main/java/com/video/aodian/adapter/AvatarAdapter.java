/*
 * Shows a grid of avatar choices in square cells of a caller-set size with rounded corners. Each
 * list value is a head index that becomes a bundled mipmap name. The cell at the selected position
 * gets a select icon. The selection is only a stored position and redraws nothing until the
 * adapter is refreshed. Taps pass the index value, not the position, to the registered listener.
 */
package com.video.aodian.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.List;

public class AvatarAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {

    OnclickListenerItem itemClick;
    /**
     * Starts at 0, so the first cell shows as selected until a caller sets another position.
     */
    private int selectPosition;
    private int countWidth;

    public AvatarAdapter(int layoutResId, List<Integer> list) {
        super(layoutResId,list);
    }

    public void setWidth(int width){
        countWidth=width;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Makes the cell square, with both sides set to countWidth, which is 0 unless setWidth ran
        // first.
        ViewGroup.LayoutParams param= helper.getView(R.id.root_view).getLayoutParams();
        param.height = countWidth;
        param.width=countWidth;
        helper.getView(R.id.root_view).setLayoutParams(param);
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation( new CenterCrop()))
                .placeholder(R.mipmap.logo)
                .transform(new MultiTransformation( new CenterCrop(),new RoundedCorners(60)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Each value maps to a name, so 4 gives "h_4_3".
        Glide.with(mContext).load(getDrawableID(mContext,"h_"+item+"_3")).apply(options).into((ImageView)helper.getView(R.id.img_avatar));
        // Compares against the position at bind time, so after setSelectPosition the old and new
        // cells must be rebound for their icons to swap.
        helper.getView(R.id.img_select).setBackgroundResource(selectPosition==helper.getLayoutPosition()?R.mipmap.icon_select:R.mipmap.icon_unselect);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.click(item);
            }
        });
    }

    public int getDrawableID(Context context, String name) {
        try {
            Resources res = context.getResources();
            return res.getIdentifier(name, "mipmap", context.getPackageName());
        }catch (Exception e) {
            return R.mipmap.logo;
        }
    }

    public interface OnclickListenerItem {
        void click(Integer mItemBean);
    }

    public void OnclickListenerItem(OnclickListenerItem itemClick){
        this.itemClick=itemClick;
    }




}
