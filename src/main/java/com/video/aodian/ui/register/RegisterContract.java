/*
 * Interfaces for the sign-up screen. The view has two getSuccess overloads, chosen by argument
 * type: a RegisterDao after registration and a LoginDao after the follow-up login. Both stages
 * share getFail. Besides register and getCode, the presenter offers login for the automatic
 * sign-in.
 */
package com.video.aodian.ui.register;

import com.video.aodian.dao.LoginDao;
import com.video.aodian.dao.RegisterDao;
import com.video.aodian.request.CodeRequest;
import com.video.aodian.request.LoginRequest;
import com.video.aodian.request.RegisterRequest;

import tim.com.libnetwork.base.Contract;

public class RegisterContract {
    interface RegisterView extends Contract.BaseView<RegisterPresenter> {
        void getFail(Integer code, String toastMessage);
        void getSuccess(LoginDao loginDao);
        void getSuccess(RegisterDao registerDao);
    }
    interface RegisterPresenter extends Contract.BasePresenter {
        void register(RegisterRequest registerRequest);
        void getCode(CodeRequest codeRequest);
        void login(LoginRequest request);
    }
}
