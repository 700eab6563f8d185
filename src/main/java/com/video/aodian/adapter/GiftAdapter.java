/*
 * Shows a gift picker. Each GiftDao row has its name, formatted price and a bundled mipmap
 * picture. The selected row gets a highlighted background and the chosen count, such as "x1".
 * Tapping a row reports the gift and its position to the listener. The caller then sets the
 * selection and amount, which take effect only when rows are rebound.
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
import com.video.aodian.dao.GiftDao;
import com.video.aodian.utils.CommonUtil;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<GiftDao,BaseViewHolder> {

    OnclickListenerItem itemClick;
    /**
     * -1 matches no position, so no row is highlighted until a selection is set.
     */
    private int selectPosition=-1;
    /**
     * The count text, prefixed with "x", appears only on the selected row.
     */
    private String amount="1";

    public void setAmount(String amount) {
        this.amount = amount;
    }


    public GiftAdapter(int layoutResId, List<GiftDao> mList) {
        super(layoutResId, mList);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftDao item) {
        helper.setText(R.id.txt_name,item.giftname);
        String s= CommonUtil.FormatDoubleE(item.price);
        helper.setText(R.id.txt_amount,s);
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation( new CenterCrop(),new RoundedCorners(20)))
                .placeholder(R.mipmap.logo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The picture name adds 100 to the gift id, so id 3 gives "gift103".
        Glide.with(mContext).load(getDrawableID(mContext,"gift"+(item.giftid+100))).apply(options).into((ImageView)helper.getView(R.id.img_logo));

          helper.itemView.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      itemClick.click(item,helper.getLayoutPosition());
                  }
              });
               // Unselected rows clear both the background and the count, so a recycled view drops
               // any highlight it showed for an earlier row.
               if(helper.getLayoutPosition()==selectPosition){
                   helper.getView(R.id.rootview).setBackgroundResource(R.drawable.bg_cancle);
                   helper.setText(R.id.tv_amount, "x"+amount);
               }
               else{
                   helper.getView(R.id.rootview).setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                   helper.setText(R.id.tv_amount, "");
               }
    }

    public interface OnclickListenerItem {
        void click(GiftDao mItemBean,int postion);
    }

    /**
     * getIdentifier gives 0 for unknown names; the logo id is returned only if the lookup throws.
     */
    public int getDrawableID(Context context, String name) {
        try {
            Resources res = context.getResources();
            return res.getIdentifier(name, "mipmap", context.getPackageName());
        }catch (Exception e) {
            return R.mipmap.logo;
        }
    }

    /**
     * Set this before any tap, because the click handler calls the listener without a null check.
     */
    public void OnclickListenerItem(OnclickListenerItem itemClick){
        this.itemClick=itemClick;
    }



}
