package com.video.aodian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.aodian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal tab strip. The selected tab is drawn in the primary colour with a bar under it.
 * With fixedWidth, the strip's width is shared out as if it held at least tabCount tabs (4 gives
 * each tab a quarter, 1 shares it among however many tabs there are); without it, each tab is as
 * wide as its label and the strip scrolls.
 */
public class TabAdapter extends RecyclerView.Adapter<TabAdapter.ViewHolder> {

    private final Context mContext;
    private final int mTabCount;
    private final boolean mFixedWidth;
    private final List<String> mData = new ArrayList<>();
    private int mSelectedPosition = 0;
    private RecyclerView mRecyclerView;
    private OnTabListener mListener;

    public interface OnTabListener {
        /**
         * Called when a tab is tapped or selected in code. A tap moves the highlight only when
         * this returns true.
         */
        boolean onTabSelected(RecyclerView recyclerView, int position);
    }

    public TabAdapter(Context context, int tabCount, boolean fixedWidth) {
        this.mContext = context;
        this.mTabCount = tabCount;
        this.mFixedWidth = fixedWidth;
    }

    public void addItem(String title) {
        mData.add(title);
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        mSelectedPosition = 0;
        notifyDataSetChanged();
    }

    public void setOnTabListener(OnTabListener listener) {
        this.mListener = listener;
    }

    /**
     * Highlights the tab and tells the listener, as a tap would.
     */
    public void setSelectedPosition(int position) {
        select(position);
        if (mListener != null) {
            mListener.onTabSelected(mRecyclerView, position);
        }
    }

    private void select(int position) {
        mSelectedPosition = position;
        notifyDataSetChanged();
        if (mRecyclerView != null && position >= 0 && position < mData.size()) {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (mListener == null || mListener.onTabSelected(mRecyclerView, position)) {
                    select(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mFixedWidth) {
            int width = mRecyclerView != null && mRecyclerView.getMeasuredWidth() > 0
                    ? mRecyclerView.getMeasuredWidth() : mContext.getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = width / Math.max(mTabCount, mData.size());
            holder.itemView.setLayoutParams(params);
        }
        boolean selected = position == mSelectedPosition;
        holder.title.setText(mData.get(position));
        holder.title.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.colorPrimary : R.color.text_title));
        holder.indicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final View indicator;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_tab_title);
            indicator = itemView.findViewById(R.id.view_tab_indicator);
        }
    }
}
