/*
 * Declares the two roles for buying a car: the view receives the purchase result or the failure,
 * and the presenter sends a BuyCarRequest.
 */
package com.video.aodian.ui.message.shop;

import com.video.aodian.dao.BuyCarDao;
import com.video.aodian.request.BuyCarRequest;

import tim.com.libnetwork.base.Contract;

public class CarContract {
    interface CarView extends Contract.BaseView<CarPresenter> {
        void getSuccess(BuyCarDao message);

        void getFail(Integer errorCode, String errorMsg);
    }

    interface CarPresenter extends Contract.BasePresenter {
        void buyCar(BuyCarRequest params);
    }
}
