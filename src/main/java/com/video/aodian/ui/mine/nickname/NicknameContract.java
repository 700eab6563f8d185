/*
 * Pairs the nickname screen's view callbacks with its presenter. The presenter takes a
 * NicknameRequest and answers through getSuccess or getFail.
 */
package com.video.aodian.ui.mine.nickname;

import com.video.aodian.request.NicknameRequest;

import tim.com.libnetwork.base.Contract;

public class NicknameContract {
    interface NicknameView extends Contract.BaseView<NicknamePresenter> {

        void getFail(Integer code, String toastMessage);

        void getSuccess(String message);
    }

    interface NicknamePresenter extends Contract.BasePresenter {
        void saveNickname(NicknameRequest request);
    }
}
