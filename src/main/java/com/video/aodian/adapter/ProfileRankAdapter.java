/*
 * Shows a ranking list in a RecyclerView where position 0 uses a larger first-place layout and
 * every later position uses a standard row with a rank marker. getItemViewType picks the type from
 * the position, and onCreateViewHolder inflates the matching layout into ViewHolder1 or
 * ViewHolder2. onBindViewHolder then fills in the name, the sum with a label chosen by rankType,
 * the level badge and the head image. The list passed in is kept by reference and read on each
 * bind, so changes to it appear once the adapter is notified.
 */
package com.video.aodian.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.video.aodian.R;
import com.video.aodian.dao.ProfileRankDao;
import com.video.aodian.utils.CommonUtil;

import java.util.List;

public class ProfileRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The same list object the caller passed in; getItemCount and onBindViewHolder both read it
     * directly.
     */
    private List<ProfileRankDao> mData;
    private Context mContext;

    /**
     * 0, 1 or 2 chooses which of three labels wraps the sum; any other value sets no sum text at
     * all.
     */
    private int rankType;
    /**
     * View type for the top entry at position 0.
     */
    private static final int VIEW_TYPE_1 = 1;

    /**
     * View type for every entry after the first.
     */
    private static final int VIEW_TYPE_2 = 2;

    public ProfileRankAdapter(List<ProfileRankDao> data, Context context,int rankType) {
        mData = data;
        mContext = context;
        this.rankType = rankType;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets the first-place layout, so a list of 5 entries yields one
        // VIEW_TYPE_1 row and four VIEW_TYPE_2 rows.
        if (position == 0) {
            return VIEW_TYPE_1;
        }
        return VIEW_TYPE_2;
    }

    /**
     * Only stores the new type; rows already bound keep their old labels until the adapter is told
     * to rebind them.
     */
    public void setRankType(int rankType){
        this.rankType = rankType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder class must match the view type, because onBindViewHolder casts the holder by
        // that type.
        if (viewType == VIEW_TYPE_1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_profile_rank_first, parent, false);
            return new ViewHolder1(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_profile_rank, parent, false);
            return new ViewHolder2(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The position comes from the RecyclerView and stays within mData as long as the list and
        // the adapter's notifications are kept in step.
        ProfileRankDao data = mData.get(position);

        // The holder's own view type decides the cast, so it always matches the class created in
        // onCreateViewHolder.
        if (holder.getItemViewType() == VIEW_TYPE_1) {
            ViewHolder1 viewHolder1 = (ViewHolder1) holder;
            viewHolder1.tvName.setText(data.getNickname());
            // All three labels use the same formatted sum; only the words around it differ, e.g.
            // rankType 2 wraps it in the flowers text.
            if (rankType ==0){
                String p = CommonUtil.FormatDoubleE(data.getSum());
                viewHolder1.tvMoney.setText("获得"+p+"积分");
            }else if (rankType ==1){
                String p = CommonUtil.FormatDoubleE(data.getSum());
                viewHolder1.tvMoney.setText("贡献"+p+"金币");
            }else if (rankType ==2){
                String p = CommonUtil.FormatDoubleE(data.getSum());
                viewHolder1.tvMoney.setText("获得"+p+"鲜花");
            }
            // Every entry gets the same male gender icon, whatever its data.
            viewHolder1.imgGender.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_gender_man));

            RequestOptions options3 = new RequestOptions().fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // The level badge name adds 30000 to the level, so level 7 loads lv30007, fit-centred
            // without cropping.
            Glide.with(mContext)
                    .load(getDrawableID(mContext,"lv"+(30000+data.getLever())))
                    .apply(options3)
                    .into(viewHolder1.imgLevel);

            // The first-place head image uses corner radius 100, while the later rows below use
            // 60.
            RequestOptions options = new RequestOptions()
                    .transform(new MultiTransformation<Bitmap>(new CenterCrop()))
                    .placeholder(R.mipmap.logo)
                    .transform(new MultiTransformation<Bitmap>(new CenterCrop(),new RoundedCorners(100)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(mContext)
                    .load(getDrawableID(mContext,"h_"+data.getHead_index()+"_3"))
                    .apply(options)
                    .into(viewHolder1.avatar);
        } else {
            // Later rows repeat the same name, sum, badge and head image steps, then set the rank
            // marker.
            ViewHolder2 viewHolder2 = (ViewHolder2) holder;
            viewHolder2.tvName.setText(data.getNickname());
            if (rankType ==0){
                String p = CommonUtil.FormatDoubleE(data.getSum());
                viewHolder2.tvMoney.setText("获得"+p+"积分");
            }else if (rankType ==1){
                String p = CommonUtil.FormatDoubleE(data.getSum());
                viewHolder2.tvMoney.setText("贡献"+p+"金币");
            }else if (rankType ==2){
                String p = CommonUtil.FormatDoubleE(data.getSum());
                viewHolder2.tvMoney.setText("获得"+p+"鲜花");
            }
            viewHolder2.imgGender.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_gender_man));
            RequestOptions options3 = new RequestOptions().fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(mContext)
                    .load(getDrawableID(mContext,"lv"+(30000+data.getLever())))
                    .apply(options3)
                    .into(viewHolder2.imgLevel);

            RequestOptions options = new RequestOptions()
                    .transform(new MultiTransformation<Bitmap>(new CenterCrop()))
                    .placeholder(R.mipmap.logo)
                    .transform(new MultiTransformation<Bitmap>(new CenterCrop(),new RoundedCorners(60)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(mContext)
                    .load(getDrawableID(mContext,"h_"+data.getHead_index()+"_3"))
                    .apply(options)
                    .into(viewHolder2.avatar);

            // Positions 1 and 2 are second and third place and get silver and copper images; from
            // position 3 the text shows the rank, e.g. "No.4", one more than the position because
            // first place is position 0.
            if (position==1){
                // Each branch sets the visibility of both marker views so a recycled holder never
                // shows the image and the number together.
                viewHolder2.imgRank.setVisibility(View.VISIBLE);
                viewHolder2.tvRank.setVisibility(View.GONE);
                viewHolder2.imgRank.setBackgroundResource(R.mipmap.icon_silver);
            }else if (position==2){
                viewHolder2.imgRank.setVisibility(View.VISIBLE);
                viewHolder2.tvRank.setVisibility(View.GONE);
                viewHolder2.imgRank.setBackgroundResource(R.mipmap.icon_copper);
            }else {
                viewHolder2.imgRank.setVisibility(View.GONE);
                viewHolder2.tvRank.setVisibility(View.VISIBLE);
                viewHolder2.tvRank.setText("No."+(position+1));
            }


        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows nothing and binds no holders.
        return mData.size();
    }

    /**
     * Holds the first-place row's views, looked up once when the holder is created so that binding
     * needs no further lookups.
     */
    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        public TextView tvName;
        public ImageView avatar;
        public TextView tvMoney;
        public ImageView imgGender;
        public ImageView imgLevel;

        public ViewHolder1(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            avatar = itemView.findViewById(R.id.avatar);
            tvMoney = itemView.findViewById(R.id.tv_money);
            imgGender = itemView.findViewById(R.id.img_gender);
            imgLevel = itemView.findViewById(R.id.img_level);
        }
    }

    /**
     * Like ViewHolder1, with two extra views for the rank marker, of which binding makes exactly
     * one visible.
     */
    public static class ViewHolder2 extends RecyclerView.ViewHolder {
        public TextView tvName;
        public ImageView avatar;
        public TextView tvMoney;
        public ImageView imgGender;
        public ImageView imgLevel;

        public ImageView imgRank; // 排名的勋章图标
        public TextView tvRank; // 排名的数字

        public ViewHolder2(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvRank = itemView.findViewById(R.id.tv_rank);
            avatar = itemView.findViewById(R.id.avatar);
            tvMoney = itemView.findViewById(R.id.tv_money);
            imgGender = itemView.findViewById(R.id.img_gender);
            imgLevel = itemView.findViewById(R.id.img_level);
            imgRank = itemView.findViewById(R.id.img_rank);

        }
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
}
