/*
 * Forwards a nickname-change request to the DataSource and passes the result back to the view.
 * saveNickname shows the loading popup first. Each callback hides it before calling getSuccess
 * with the returned string or getFail with the code and message, so the popup closes whichever way
 * the request ends.
 */
package com.video.aodian.ui.mine.nickname;

import com.video.aodian.data.DataSource;
import com.video.aodian.request.NicknameRequest;

public class NicknamePresenter implements NicknameContract.NicknamePresenter {
    private NicknameContract.NicknameView view;
    private DataSource dataRepository;

    public NicknamePresenter(DataSource tasksRepository, NicknameContract.NicknameView tasksView) {
        this.view = tasksView;
        dataRepository = tasksRepository;
        // Registers with the view during construction, so the view holds this presenter as soon as
        // the constructor returns.
        view.setPresenter(this);


    }

    @Override
    public void saveNickname(NicknameRequest request) {
        view.displayLoadingPopup();
        dataRepository.saveNickname(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.hideLoadingPopup();
                // The cast assumes the repository delivers a String. The activity stores this
                // string directly as the new nickname.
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
