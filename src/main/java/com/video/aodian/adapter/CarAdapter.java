/*
 * Lists CarDao items with their name, formatted price and a picture from the bundled mipmaps named
 * from the item id. Taps on each row's button go to one listener. Set the listener before any
 * button is tapped, because the click handler calls it without a check.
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
import com.video.aodian.dao.CarDao;
import com.video.aodian.utils.CommonUtil;

import java.util.List;

public class CarAdapter extends BaseQuickAdapter<CarDao,BaseViewHolder> {

    OnclickListenerItem itemClick;

    public CarAdapter(int layoutResId, List<CarDao> mList) {
        super(layoutResId, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarDao item) {
        helper.setText(R.id.txt_name,item.name);
        String s= CommonUtil.FormatDoubleE(item.price);
        helper.setText(R.id.txt_amount,s);
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation( new CenterCrop(),new RoundedCorners(20)))
                .placeholder(R.mipmap.logo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The image name is "car" plus the id, so id 7 gives "car7"; the logo placeholder shows
        // while it loads.
        Glide.with(mContext).load(getDrawableID(mContext,"car"+item.id)).apply(options).into((ImageView)helper.getView(R.id.img_logo));
        // Only the button reacts to taps, not the whole row.
        helper.getView(R.id.bt_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.click(item);
            }
        });
        // The background is reset to transparent on every bind, so a recycled row does not keep a
        // color set elsewhere.
        helper.getView(R.id.rootview).setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
    }

    public interface OnclickListenerItem {
        void click(CarDao mItemBean);
    }

    /**
     * getIdentifier returns 0 when no mipmap has the name; the logo id is used only if the lookup
     * throws.
     */
    public int getDrawableID(Context context, String name) {
        try {
            Resources res = context.getResources();
            return res.getIdentifier(name, "mipmap", context.getPackageName());
        }catch (Exception e) {
            return R.mipmap.logo;
        }
    }

    public void OnclickListenerItem(OnclickListenerItem itemClick){
        this.itemClick=itemClick;
    }





}
