/*
 * Binds each TcUserInfo to a row labelled with its nickname followed by its user ID in brackets. A
 * tapped row's item is handed to the listener registered through OnclickListenerItem.
 */
package com.video.aodian.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.aodian.R;
import com.video.aodian.dao.TcUserInfo;

import java.util.List;

/**
 * 用户选择列表
 */

public class SelectUserAdapter extends BaseQuickAdapter<TcUserInfo, BaseViewHolder> {
    public SelectUserAdapter(int layoutResId, List<TcUserInfo> data) {
        super(layoutResId, data);
    }

    /**
     * The label format puts UserID into a %d slot, so it must be an integer type; for example,
     * NickName "Tom" and UserID 1024 give "Tom(1024)".
     */
    @Override
    protected void convert(BaseViewHolder helper, final TcUserInfo item) {
        //用户名
        helper.setText(R.id.tv_name, String.format("%s(%d)",item.base.NickName,item.base.UserID));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up when the row is tapped and has no null check, so
                // OnclickListenerItem must be called before any tap.
                itemClick.click(item);
            }
        });

    }



    public interface OnclickListenerItem {
        void click(TcUserInfo item);
    }

    SelectUserAdapter.OnclickListenerItem itemClick;

    public void OnclickListenerItem(SelectUserAdapter.OnclickListenerItem itemClick) {
        this.itemClick = itemClick;
    }
}
