/*
 * Forwards both search requests to the DataSource and reports back to the view. Each call shows
 * the loading popup, then hides it in either callback before passing the list or error on. The
 * popup therefore closes whether the request succeeds or fails.
 */
package com.video.aodian.ui.live.search;

import com.video.aodian.dao.LiveListDao;
import com.video.aodian.data.DataSource;
import com.video.aodian.request.LiveListRequest;
import com.video.aodian.request.RoomHistoryRequest;

import java.util.List;

public class LiveSearchPresenter implements LiveSearchContract.LiveSearchPresenter {

    private LiveSearchContract.LiveSearchView view;

    private DataSource dataRepository;

    public LiveSearchPresenter(DataSource tasksRepository, LiveSearchContract.LiveSearchView view) {
        this.view = view;
        dataRepository = tasksRepository;
        // Registers itself with the view, so the view's presenter field is set before the
        // constructor returns.
        view.setPresenter(this);
    }

    @Override
    public void getRoomHistory(RoomHistoryRequest requestBean) {
        view.displayLoadingPopup();
        dataRepository.getRoomHistory(requestBean, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object obj) {
                view.hideLoadingPopup();
                // Unchecked cast: a non-list throws here, while wrong element types surface only
                // when the view reads them.
                view.getSuccess((List<LiveListDao>) obj);
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String error) {
                view.hideLoadingPopup();
                view.getFail(errorCode, error);
            }
        });
    }

    @Override
    public void searchRoomList(LiveListRequest requestBean) {
        view.displayLoadingPopup();
        dataRepository.searchRoomList(requestBean, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object obj) {
                view.hideLoadingPopup();
                // Search results arrive through getRoomSuccess rather than getSuccess, which is
                // the callback SearchActivity fills.
                view.getRoomSuccess((List<LiveListDao>) obj);
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String error) {
                view.hideLoadingPopup();
                view.getFail(errorCode, error);
            }
        });
    }
}
