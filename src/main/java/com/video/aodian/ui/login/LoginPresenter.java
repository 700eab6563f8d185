/*
 * Sends a LoginRequest to a DataSource and passes the outcome to the view. The constructor
 * registers itself through view.setPresenter. Each login shows the view's loading popup, and both
 * callbacks hide it before calling getSuccess or getFail. The popup is therefore closed on both
 * success and failure.
 */
package com.video.aodian.ui.login;

import com.video.aodian.dao.LoginDao;
import com.video.aodian.data.DataSource;
import com.video.aodian.request.LoginRequest;

public class LoginPresenter implements LoginContract.LoginPresenter {


    private LoginContract.LoginView view;
    private DataSource dataRepository;

    public LoginPresenter(DataSource repository, LoginContract.LoginView view) {
        this.view = view;
        this.dataRepository = repository;
        view.setPresenter(this);
    }

    @Override
    public void login(LoginRequest loginResquest) {
        view.displayLoadingPopup();
        dataRepository.login(loginResquest, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.hideLoadingPopup();
                // The cast requires the DataSource to pass a LoginDao to onDataLoaded for a login.
                // Any other type throws ClassCastException here.
                view.getSuccess((LoginDao) data);
            }

            @Override
            public void onDataNotAvailable(Integer errCode, String errMsg) {
                view.hideLoadingPopup();
                view.getFail(errCode, errMsg);
            }
        });
    }
}
