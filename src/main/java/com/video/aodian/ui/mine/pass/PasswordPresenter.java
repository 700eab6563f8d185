/*
 * Sends a password-change request to the data source and passes the outcome back to the view, with
 * a loading popup shown during the call. The constructor registers the presenter with its view, so
 * the view holds it as soon as construction finishes.
 */
package com.video.aodian.ui.mine.pass;

import com.video.aodian.data.DataSource;
import com.video.aodian.request.PasswordRequest;

public class PasswordPresenter implements PasswordContract.PasswordPresenter {

    private DataSource dataRepository;
    private PasswordContract.PasswordView view;

    public PasswordPresenter(DataSource dataRepository,
                             PasswordContract.PasswordView view) {
        this.view = view;
        this.dataRepository = dataRepository;
        view.setPresenter(this);
    }

    @Override
    public void savePass(PasswordRequest request) {
        // Both callback branches hide the popup before passing on the result, so it is closed
        // after success and after failure.
        view.displayLoadingPopup();
        dataRepository.savePass(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.hideLoadingPopup();
                // The cast assumes the data source delivers a String for this call; any other type
                // throws ClassCastException here.
                view.getSuccess((String) data);
            }

            @Override
            public void onDataNotAvailable(Integer code, String toastMessage) {
                view.hideLoadingPopup();
                view.getFail(code, toastMessage);
            }
        });
    }
}
