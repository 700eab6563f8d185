/*
 * Defines the contract for the profile ranking screen: the presenter requests the rank lists with
 * a ProfileRankRequest, and the view receives getSuccess or getFail.
 */
package com.video.aodian.ui.message.rank;

import com.video.aodian.dao.RankListDao;
import com.video.aodian.request.ProfileRankRequest;

import tim.com.libnetwork.base.Contract;

public class ProfileRankContract {
    interface ProfileRankView extends Contract.BaseView<ProfileRankPresenter> {
        void getSuccess(RankListDao dao);
        void getFail(Integer code, String toastMessage);
    }

    interface ProfileRankPresenter extends Contract.BasePresenter {
        void getProfileRank(ProfileRankRequest request);

    }
}
