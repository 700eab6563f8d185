/*
 * Renders a spending leaderboard. Each row shows its 1-based rank, a background colored by rank,
 * the nickname, the contributed amount, an avatar, a gender icon and a level badge. All the images
 * are resolved from bundled mipmaps by name. The rank comes from the row's layout position, so the
 * order of the list is the ranking shown.
 */
package com.video.aodian.adapter;

import android.content.Context;
import android.content.res.Resources;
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
import com.video.aodian.dao.ConsumeRankDao;
import com.video.aodian.utils.CommonUtil;

import java.util.List;

public class ConsumeRankAdapter extends BaseQuickAdapter<ConsumeRankDao, BaseViewHolder> {


    public ConsumeRankAdapter(int layoutResId, List<ConsumeRankDao> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeRankDao item) {
        // Position 0 is shown as rank 1 and position 9 as rank 10.
        int position = helper.getLayoutPosition();
        helper.setText(R.id.txt_rank, ""+(position+1));
        // The first three rows get red and then two distinct highlight colors; every other row
        // gets middle gray.
        if(position==0){
            helper.getView(R.id.ll_root).setBackgroundColor(mContext.getResources().getColor(R.color.color_red));
        }else if(position==1){
            helper.getView(R.id.ll_root).setBackgroundColor(mContext.getResources().getColor(R.color.color_f1a364));
        }else if(position==2){
            helper.getView(R.id.ll_root).setBackgroundColor(mContext.getResources().getColor(R.color.color_ffbe0d));
        }else{
            helper.getView(R.id.ll_root).setBackgroundColor(mContext.getResources().getColor(R.color.color_middle_gray));
        }
        helper.setText(R.id.txt_name, item.getNickName());
        helper.setText(R.id.txt_money,"贡献"+CommonUtil.FormatDoubleE(item.getMoney()));

        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation( new CenterCrop()))
                .placeholder(R.mipmap.logo)
                .transform(new MultiTransformation( new CenterCrop(),new RoundedCorners(60)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The avatar name comes from the head index, so 2 gives "h_2_3".
        Glide.with(mContext).load(getDrawableID(mContext,"h_"+item.getHeadIndex()+"_3")).apply(options).into((ImageView)helper.getView(R.id.item_dialog_online_face));
        // A Sex of 0 picks the male icon; any other value picks the female one.
        helper.getView(R.id.item_gender).setBackgroundResource( item.Sex==0?R.mipmap.icon_gender_man:R.mipmap.icon_gender_women);
        RequestOptions options3 = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The badge name adds 30000 to the level, so level 5 gives "lv30005"; fitCenter keeps the
        // whole badge visible.
        Glide.with(mContext).load(getDrawableID(mContext,"lv"+(item.Lever+ 30000))).apply(options3).into((ImageView)helper.getView(R.id.item_lv));
    }

    /**
     * getIdentifier returns 0 for unknown names; the logo id is returned only when the lookup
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
}
