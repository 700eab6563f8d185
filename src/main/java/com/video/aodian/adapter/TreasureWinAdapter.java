package com.video.aodian.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.aodian.R;
import com.video.aodian.dao.TLogItem;

import java.util.List;

/**
 * 宝箱开箱积分
 */

public class TreasureWinAdapter extends BaseQuickAdapter<TLogItem, BaseViewHolder> {
    public TreasureWinAdapter(int layoutResId, List<TLogItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TLogItem item) {

        //id
        helper.setText(R.id.txt_id, String.valueOf(item.getID()));

        //金额
        String money = String.valueOf(item.getWin());
        // Win is a double, whose text is at least "0.0": dropping the last two characters drops
        // its ".0", e.g. -500.0 shows as "-500".
        helper.setText(R.id.txt_money, money.substring(0, money.length()-2));

        //时间
        helper.setText(R.id.txt_time, item.getTime());


        View rootview= helper.getView(R.id.rootview);
        // Reset on every bind, so a recycled row always starts transparent.
        rootview.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
    }
}
