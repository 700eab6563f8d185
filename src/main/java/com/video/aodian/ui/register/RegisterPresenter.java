/*
 * Sends registration, SMS-code and login requests to the data source and passes the results to the
 * view. It shows a loading popup for each request and hides it on both outcomes. The register and
 * login callbacks cast the untyped result to RegisterDao or LoginDao. That cast decides which
 * getSuccess overload the view receives, so the data source must return those types for each call.
 */
package com.video.aodian.ui.register;

import com.video.aodian.dao.LoginDao;
import com.video.aodian.dao.RegisterDao;
import com.video.aodian.data.DataSource;
import com.video.aodian.request.CodeRequest;
import com.video.aodian.request.LoginRequest;
import com.video.aodian.request.RegisterRequest;

public class RegisterPresenter implements RegisterContract.RegisterPresenter {
    private RegisterContract.RegisterView view;
    private DataSource dataRepository;

    public RegisterPresenter(DataSource dataRepository, RegisterContract.RegisterView view) {
        this.view = view;
        this.dataRepository = dataRepository;
        // Registers itself with the view, so constructing it is enough to connect both sides.
        view.setPresenter(this);
    }
    @Override
    public void register(RegisterRequest registerRequest) {
        view.displayLoadingPopup();
        dataRepository.register(registerRequest, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object object) {
                view. hideLoadingPopup();
                // The cast selects the RegisterDao overload, which starts the login step. Any
                // other result type would throw a ClassCastException here.
                view.getSuccess((RegisterDao) object);
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String toastMessage) {
                view.hideLoadingPopup();
                view.getFail(errorCode, toastMessage);
            }
        });
    }
    @Override
    public void getCode(CodeRequest request) {
        view.displayLoadingPopup();
        dataRepository.getCode(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object object) {
                // A code success only hides the popup; the view has already started its countdown.
                view. hideLoadingPopup();
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String toastMessage) {
                view.hideLoadingPopup();
                view.getFail(errorCode, toastMessage);
            }
        });
    }
    @Override
    public void login(LoginRequest loginRequest) {
        view.displayLoadingPopup();
        dataRepository.login(loginRequest, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object object) {
                view.hideLoadingPopup();
                // The LoginDao overload finishes the flow by saving the session and leaving the
                // screen.
                view.getSuccess((LoginDao) object);
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String toastMessage) {
                view.hideLoadingPopup();
                view.getFail(errorCode, toastMessage);
            }
        });
    }
}
