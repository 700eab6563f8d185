/*
 * Lists report reasons as single-choice rows. The row at selectP gets white text on the primary
 * background, and every other row gets title-coloured text on grey. A tap passes the text and its
 * position to the listener. The highlight moves only when setSelectP is called and the rows are
 * bound again.
 */
package com.video.aodian.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.aodian.R;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * -1 highlights no row, since no layout position is negative.
     */
    private int selectP;

    public ReportAdapter(int layoutResId,@Nullable List<String> data) {
        super(layoutResId, data);
        selectP = -1;
    }

    public void setSelectP(int position){
        selectP = position;
    }

    OnclickListenerItem itemClick;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content,item);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, so it reflects the row's current
                // place rather than its place at bind time.
                itemClick.click(item,helper.getLayoutPosition());
            }
        });

        helper.setTextColor(R.id.tv_content,selectP == helper.getLayoutPosition() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.text_title));
        helper.getView(R.id.rootview).setBackgroundResource(selectP == helper.getLayoutPosition() ? R.drawable.rectangle_primary : R.drawable.rectangle_grey);
    }

    public void OnclickListenerItem(OnclickListenerItem itemClick) {
        this.itemClick = itemClick;
    }

    public interface OnclickListenerItem{
        void click(String item,int position);
    }
}
