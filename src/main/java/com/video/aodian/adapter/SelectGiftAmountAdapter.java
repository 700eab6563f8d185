/*
 * Binds each DefualtGiftNuDao to a list row that shows its amount and content text. A tap on a row
 * passes that row's item to the one listener registered through OnclickListenerItem.
 */
package com.video.aodian.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.aodian.R;
import com.video.aodian.dao.DefualtGiftNuDao;

import java.util.List;

/**
 * 礼物列表
 */

public class SelectGiftAmountAdapter extends BaseQuickAdapter<DefualtGiftNuDao, BaseViewHolder> {

    public SelectGiftAmountAdapter(int layoutResId, List<DefualtGiftNuDao> data) {
        super(layoutResId, data);
    }

    public interface OnclickListenerItem {
        void click(DefualtGiftNuDao item);
    }

    OnclickListenerItem itemClick;

    @Override
    protected void convert(BaseViewHolder helper, final DefualtGiftNuDao item) {

        // Appending "" makes the amount a String, so setText gets text whatever type the amount
        // has.
        helper.setText(R.id.tv_amount, item.getAmount()+"");
        helper.setText(R.id.tv_content, item.getContent());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, not at bind time, so a listener
                // registered later still reaches rows already shown. It is used without a null
                // check, so it must be set before the first tap.
                itemClick.click(item);
            }
        });


    }


    public void OnclickListenerItem(OnclickListenerItem itemClick) {
        this.itemClick = itemClick;
    }

}
