package com.video.aodian.ui.message.shop;

import com.video.aodian.dao.BuyNumberDao;
import com.video.aodian.dao.NumberDao;
import com.video.aodian.request.BuyNumberRequest;
import com.video.aodian.request.NumberRequest;

import java.util.List;

import tim.com.libnetwork.base.Contract;

/**
 * Pairs the number shop view with its presenter. Both requests share getFail, so the view tells a
 * failed purchase from a failed list load by whether its buy dialog is open.
 */
public class NumberContract {
    public interface NumberView extends Contract.BaseView<NumberContract.NumberPresenter> {
        void getSuccess(BuyNumberDao message);

        void getNumberListSuccess(List<NumberDao> message);

        void getFail(Integer errorCode, String errorMsg);

    }

    public interface NumberPresenter extends Contract.BasePresenter {
        void buyNumber(BuyNumberRequest params);

        void getNumberList(NumberRequest params);

    }
}
