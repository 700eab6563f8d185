/*
 * Implements the play screen presenter by forwarding each request to a DataSource and turning its
 * callback into calls on the view. Every success path hides the loading popup and casts the loaded
 * object to the type the view method expects. Every failure path except logoutRoom's hides the
 * popup and passes the code and message to getFail. The presenter holds the view and repository
 * for its whole life and registers itself with the view on construction.
 */
package com.video.aodian.ui.video.play;

import com.video.aodian.dao.AttentionDao;
import com.video.aodian.dao.ConfigDao;
import com.video.aodian.dao.LiveListDao;
import com.video.aodian.data.DataSource;
import com.video.aodian.request.AttentionRequest;
import com.video.aodian.request.BaseRequest;
import com.video.aodian.request.ConfigRequest;
import com.video.aodian.request.LiveListRequest;
import com.video.aodian.request.LogoutRequest;
import com.video.aodian.request.ReportRequest;
import com.video.aodian.request.RoomFavRequest;

import java.util.List;

public class PlayVideoPresenter implements PlayVideoContract.PlayVideoPresenter {
    private PlayVideoContract.PlayVideoView view;
    private DataSource dataRepository;

    public PlayVideoPresenter(DataSource repository, PlayVideoContract.PlayVideoView view) {
        this.view = view;
        this.dataRepository = repository;
        // Registering in the constructor gives the view its presenter as soon as this object
        // exists, so the view must be non-null.
        view.setPresenter(this);
    }

    @Override
    public void getLiveList(LiveListRequest request) {
        dataRepository.getLiveList(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object obj) {
                view.hideLoadingPopup();
                // The cast only checks for a List; an element of another type fails later, where
                // the view reads it.
                view.getSuccess((List<LiveListDao>) obj);
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.hideLoadingPopup();
                view.getFail(code, msg);
            }
        });
    }

    @Override
    public void getConfigList(ConfigRequest request) {
        dataRepository.getConfigList(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object obj) {
                view.hideLoadingPopup();
                // A result that is not a ConfigDao throws ClassCastException here.
                view.getConfigListSuccess((ConfigDao) obj);
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.hideLoadingPopup();
                view.getFail(code, msg);
            }
        });
    }

    @Override
    public void getArtFavList(BaseRequest request) {
        dataRepository.getArtFavList(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object obj) {
                view.hideLoadingPopup();
                view.artFavListSuccess((List<AttentionDao>) obj);
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.hideLoadingPopup();
                view.getFail(code, msg);
            }
        });
    }

    @Override
    public void attentionAction(AttentionRequest request) {
        // Only this call shows the loading popup itself; the others just hide it, whether or not
        // one is showing.
        view.displayLoadingPopup();
        dataRepository.attentionAction(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object obj) {
                view.hideLoadingPopup();
                // Reports the cmd of the request it sent, captured by the callback, so the view
                // learns which action succeeded without reading the response.
                view.getAttentionSuccess(request.getCmd());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.hideLoadingPopup();
                view.getFail(code, msg);
            }
        });
    }

    @Override
    public void sendReport(ReportRequest request) {
        dataRepository.sendReport(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object obj) {
                view.hideLoadingPopup();
                // The repository must hand back a String message for a report.
                view.sendReportSuccess((String) obj);
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.hideLoadingPopup();
                view.getFail(code, msg);
            }
        });
    }

    @Override
    public void sendRoomFav(RoomFavRequest request) {
        dataRepository.sendRoomFav(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object obj) {
                view.hideLoadingPopup();
                view.roomFavSuccess((String) obj);
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.hideLoadingPopup();
                view.getFail(code, msg);
            }
        });
    }

    @Override
    public void logoutRoom(LogoutRequest request) {
        // Both outcomes only hide the popup; a failed logout is not reported through getFail.
        dataRepository.logoutRoom(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object obj) {
                view.hideLoadingPopup();
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.hideLoadingPopup();
            }
        });
    }
}
