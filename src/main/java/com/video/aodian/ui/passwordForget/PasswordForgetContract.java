/*
 * Pairs the view and presenter interfaces for password reset. The presenter takes reset and
 * SMS-code requests. The view receives either a failure with a code and message, or a success with
 * no data.
 */
package com.video.aodian.ui.passwordForget;

import com.video.aodian.request.CodeRequest;
import com.video.aodian.request.PasswordForgetRequest;

import tim.com.libnetwork.base.Contract;

public class PasswordForgetContract {
    interface PasswordForgetView extends Contract.BaseView<PasswordForgetPresenter> {
        void getFail(Integer code, String toastMessage);
        void getSuccess();
    }
    interface PasswordForgetPresenter extends Contract.BasePresenter {
        void passwordForget(PasswordForgetRequest request);
        void getCode(CodeRequest request);
    }
}
