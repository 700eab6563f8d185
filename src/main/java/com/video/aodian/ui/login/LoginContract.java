/*
 * Defines the login screen's two sides: a presenter that takes a LoginRequest, and a view told of
 * either a LoginDao or an error code and message.
 */
package com.video.aodian.ui.login;

import com.video.aodian.dao.LoginDao;
import com.video.aodian.request.LoginRequest;

import tim.com.libnetwork.base.Contract;

public class LoginContract {

    public interface LoginView extends Contract.BaseView<LoginPresenter> {

        void getSuccess(LoginDao loginDao);

        void getFail(Integer code, String msg);

    }

    public interface LoginPresenter extends Contract.BasePresenter {

        void login(LoginRequest loginResquest);  // Requset是网络接口参数,具体功能由Repository实现
    }
}
