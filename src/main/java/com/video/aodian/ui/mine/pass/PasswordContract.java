/*
 * Pairs the password screen's view and presenter interfaces: the presenter takes a save request,
 * and the view gets either a failure code with a message or a success string.
 */
package com.video.aodian.ui.mine.pass;

import com.video.aodian.request.PasswordRequest;

import tim.com.libnetwork.base.Contract;

public class PasswordContract {

    interface PasswordView extends Contract.BaseView<PasswordPresenter> {
        void getFail(Integer code, String toastMessage);

        void getSuccess(String result);
    }

    interface PasswordPresenter extends Contract.BasePresenter {
        void savePass(PasswordRequest request);
    }
}
