/*
 * Passes password-reset and SMS-code requests to the data source and forwards the outcomes to the
 * view. Each call shows a loading popup first and hides it in both callbacks before notifying the
 * view, so the popup never outlives a request that gets a reply.
 */
package com.video.aodian.ui.passwordForget;

import com.video.aodian.data.DataSource;
import com.video.aodian.request.CodeRequest;
import com.video.aodian.request.PasswordForgetRequest;

public class PasswordForgetPresenter implements PasswordForgetContract.PasswordForgetPresenter{
    private PasswordForgetContract.PasswordForgetView view;
    private DataSource dataRepository;

    public PasswordForgetPresenter(DataSource dataRepository, PasswordForgetContract.PasswordForgetView view) {
        this.view = view;
        this.dataRepository = dataRepository;
        // Registers itself with the view, so constructing this object is enough to wire both sides
        // together.
        view.setPresenter(this);
    }
    @Override
    public void passwordForget(PasswordForgetRequest request) {
        view.displayLoadingPopup();
        // The result object of a reset is ignored; only success or failure matters.
        dataRepository.changePassword(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object object) {
                view. hideLoadingPopup();
                view.getSuccess();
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
                // A delivered code only hides the popup and does not notify the view, which has
                // already shown the send hint and started its countdown.
                view. hideLoadingPopup();
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String toastMessage) {
                view.hideLoadingPopup();
                view.getFail(errorCode, toastMessage);
            }
        });
    }
}
