/*
 * Binds a list of number items, each showing its id, its price formatted by
 * CommonUtil.FormatDoubleE, and one fixed logo image. Pressing the row's bt_number button hands
 * the item to the listener registered through OnclickListenerItem. That listener must be set
 * before any press, as the handler calls it directly.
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
import com.video.aodian.dao.NumberDao;
import com.video.aodian.utils.CommonUtil;

import java.util.List;

public class NumberAdapter extends BaseQuickAdapter<NumberDao,BaseViewHolder> {


    OnclickListenerItem itemClick;

    public NumberAdapter(int layoutResId, @Nullable List<NumberDao> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NumberDao item) {
        // String.valueOf turns the numeric id into the text shown as the row's name.
        helper.setText(R.id.txt_name,String.valueOf(item.getId()));
        String p = CommonUtil.FormatDoubleE(item.getPrice());
        helper.setText(R.id.txt_amount,p);

        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(),new RoundedCorners(20)))
                .placeholder(R.mipmap.logo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Every row loads the same mipmap, n_67, whatever the item holds; getDrawableID returns
        // the logo id only if the lookup throws.
        Glide.with(mContext)
                .load(getDrawableID(mContext,"n_67"))
                .apply(options)
                .into((ImageView) helper.getView(R.id.img_logo));

            // Only the button reacts to presses, not the whole row, and the item passed is the one
            // captured when this row was bound.
            helper.getView(R.id.bt_number).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick.click(item);
                }
            });
        // Reset to transparent on each bind so the row shows whatever lies behind the list.
        helper.getView(R.id.rootview).setBackgroundColor(mContext.getResources().getColor(R.color.transparent));

    }

    public void OnclickListenerItem(OnclickListenerItem itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Resolves a mipmap name to its id in the app's own package; the logo id comes back only when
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
    
    public interface OnclickListenerItem{
        void click(NumberDao item);
    }
}
