/*
 * Pairs the avatar screen's view callbacks with its presenter. The presenter takes a
 * HeadIndexRequest and answers through getSuccess or getFail.
 */
package com.video.aodian.ui.mine.avatar;

import com.video.aodian.request.HeadIndexRequest;

import tim.com.libnetwork.base.Contract;

public class AvatarContract {
    interface AvatarView extends Contract.BaseView<AvatarPresenter> {

        void getFail(Integer code, String toastMessage);

        void getSuccess(String message);
    }

    interface AvatarPresenter extends Contract.BasePresenter {
        void setHeadIndex(HeadIndexRequest request);
    }
}
