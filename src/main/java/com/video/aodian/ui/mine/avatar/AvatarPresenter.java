/*
 * Forwards an avatar-change request to the DataSource and passes the outcome back to the view.
 * setHeadIndex shows the loading popup first. Each callback hides it before calling getSuccess or
 * getFail, so the popup is closed whichever way the request ends.
 */
package com.video.aodian.ui.mine.avatar;

import com.video.aodian.data.DataSource;
import com.video.aodian.request.HeadIndexRequest;

public class AvatarPresenter implements AvatarContract.AvatarPresenter {
    private AvatarContract.AvatarView view;
    private DataSource dataRepository;

    public AvatarPresenter(DataSource tasksRepository, AvatarContract.AvatarView tasksView) {
        this.view = tasksView;
        dataRepository = tasksRepository;
        // Registers with the view during construction, so the view already holds this presenter
        // when the constructor returns.
        view.setPresenter(this);


    }


    @Override
    public void setHeadIndex(HeadIndexRequest request) {
        view.displayLoadingPopup();
        dataRepository.setHeadIndex(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.hideLoadingPopup();
                // The cast assumes the repository delivers a String on success. Any other type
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
