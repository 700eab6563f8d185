/*
 * Defines the view and presenter contract for the gift ranking screen: the presenter loads the
 * ranking and reports back through getSuccess or getFail.
 */
package com.video.aodian.ui.message.gift_rank;

import com.video.aodian.dao.GiftRankListDao;
import com.video.aodian.request.GiftRequest;

import tim.com.libnetwork.base.Contract;

public class GiftRankContract {
    interface GiftRankView extends Contract.BaseView<GiftRankPresenter> {
        void getSuccess(GiftRankListDao dao);
        void getFail(Integer code, String toastMessage);
    }

    interface GiftRankPresenter extends Contract.BasePresenter {
        void getGiftRank(GiftRequest request);

    }
}
