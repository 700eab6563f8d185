/*
 * Shows the result of a draw. newInstance packs the answer's win amount as text, its prize
 * position and a draw count into the arguments. initView formats the amount with a sign, then
 * picks either a prize name or a multi-gift label from the count. Both buttons only close the
 * dialog.
 */
package com.video.aodian.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.aodian.R;
import com.video.aodian.dao.TOpenAns;
import com.video.aodian.data.DataManager;

import tim.com.libnetwork.base.BaseDialogFragment;

public class TreasureWinDialog extends BaseDialogFragment {
    @BindView(R.id.txt_win_money)
    TextView txtWinMoney;
    @BindView(R.id.txt_win_name)
    TextView txtWinName;

    @OnClick(R.id.btn_again)
    void again() {
        this.dismiss();
    }

    @OnClick(R.id.ll_back)
    void back() {
        this.dismiss();
    }


    public static TreasureWinDialog newInstance(TOpenAns message,int count) {
        TreasureWinDialog fragment = new TreasureWinDialog();
        Bundle args = new Bundle();
        // Win is stored as text so initView can cut it by characters.
        args.putString("Win", String.valueOf(message.getWin()));
        args.putInt("Pos", message.getPos());
        args.putInt("Count", count);


        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_treasure_win;
    }

    @Override
    protected void prepareView(View view) {


    }

    @Override
    protected void destroyView() {

    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        String Win = bundle.getString("Win");
        int Pos = bundle.getInt("Pos");
        String WinName = getPrizeName(Pos);
        // A leading minus keeps its sign; otherwise a plus is added. Both branches drop the last
        // two characters, so a text of "12.0" shows "+12" and "-3.0" shows "-3".
        if (Win.substring(0, 1).equals("-")) {
            txtWinMoney.setText(Win.substring(0, Win.length() - 2));
        } else {
            txtWinMoney.setText("+" + Win.substring(0, Win.length() - 2));
        }

        int count = bundle.getInt("Count");

        // TreasureDialog passes 1 only for the single draw, so its 100-count results always show
        // the multi-gift label.
        if(count>1){
            txtWinName.setText("多个礼物");
        }else {
            txtWinName.setText(WinName);
        }




    }

    @Override
    protected void fillWidget() {

    }

    @Override
    protected void loadData() {


    }


    /**
     * Maps positions 0 to 7 to entries of DataManager.tGiftItemAList, which needs at least grade +
     * 1 entries. Any other position gives an empty name.
     */
    private String getPrizeName(int grade) {
        switch (grade) {
            case 0:
                return DataManager.tGiftItemAList.get(0).getName();
            case 1:
                return DataManager.tGiftItemAList.get(1).getName();
            case 2:
                return DataManager.tGiftItemAList.get(2).getName();
            case 3:
                return DataManager.tGiftItemAList.get(3).getName();
            case 4:
                return DataManager.tGiftItemAList.get(4).getName();
            case 5:
                return DataManager.tGiftItemAList.get(5).getName();
            case 6:
                return DataManager.tGiftItemAList.get(6).getName();
            case 7:
                return DataManager.tGiftItemAList.get(7).getName();
            default:
                return "";
        }
    }


}
