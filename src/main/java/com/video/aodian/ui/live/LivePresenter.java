/*
 * Links the live view to a DataSource and keeps no state beyond those two references. The
 * constructor registers itself with the view. Each method forwards its request to the matching
 * repository call with a callback. On success that callback hides the loading popup and casts the
 * untyped payload for the matching view method. On failure it hides the popup and reports through
 * getFail.
 */
package com.video.aodian.ui.live;

import com.video.aodian.dao.ConfigDao;
import com.video.aodian.dao.TAppCheckIn;
import com.video.aodian.dao.TAppCheckInAns;
import com.video.aodian.dao.TAppCheckInGetDays;
import com.video.aodian.dao.TAppCheckInGetDaysAns;
import com.video.aodian.data.DataSource;
import com.video.aodian.request.BaseRequest;
import com.video.aodian.request.ConfigRequest;
import com.video.aodian.request.LiveListRequest;
import com.video.aodian.request.NumberRequest;
import com.video.aodian.request.TLogin;
import com.video.aodian.request.TLoginAns;

import java.util.List;

public class LivePresenter implements LiveContract.LivePresenter {
    private DataSource dataRepository;
    private LiveContract.LiveView view;


    /**
     * Calls view.setPresenter(this) before returning, so the view has its presenter as soon as
     * construction ends.
     */
    public LivePresenter(DataSource tasksRepository, LiveContract.LiveView view) {
        this.view = view;
        this.dataRepository = tasksRepository;
        view.setPresenter(this);
    }

    @Override
    public void getLiveList(LiveListRequest request) {
        // The reply is an Object; the raw List cast checks only that it is a List, so element
        // types are checked only where the view reads them.
        dataRepository.getLiveList(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                // The popup is hidden before the result is handed over, so it closes even if the
                // view method throws.
                view.hideLoadingPopup();
                view.getSuccess((List) data);
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                view.hideLoadingPopup();
                // getFail receives failures from every request here, so the code and message alone
                // do not tell the view which call failed.
                view.getFail(error, message);
            }
        });
    }

    @Override
    public void getConfigList(ConfigRequest request) {
        dataRepository.getConfigList(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.hideLoadingPopup();
                // A payload that is not a ConfigDao throws ClassCastException here, inside the
                // repository's callback.
                view.getConfigListSuccess((ConfigDao) data);
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                view.hideLoadingPopup();
                view.getFail(error, message);
            }
        });
    }

    @Override
    public void getRoomFavList(BaseRequest request) {
        dataRepository.getRoomFavList(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.hideLoadingPopup();
                // Favourite rooms arrive as a raw List, like the main room list.
                view.getRoomFavListSuccess((List) data);
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                view.hideLoadingPopup();
                view.getFail(error, message);
            }
        });
    }

    @Override
    public void getNumberList(NumberRequest request) {
        dataRepository.getNumberList(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.hideLoadingPopup();
                // The number list is cast only to List; element types are not checked here.
                view.getNumberListSuccess((List) data);
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                view.hideLoadingPopup();
                view.getFail(error, message);
            }
        });
    }

    @Override
    public void getCheckInDays(TAppCheckInGetDays request) {
        dataRepository.getCheckInDays(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.hideLoadingPopup();
                // Needs a TAppCheckInGetDaysAns payload; any other type throws on the cast.
                view.getCheckInDaysSuccess((TAppCheckInGetDaysAns) data);
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                view.hideLoadingPopup();
                view.getFail(error, message);
            }
        });
    }

    @Override
    public void getCheckIn(TAppCheckIn request) {
        dataRepository.getCheckIn(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.hideLoadingPopup();
                // Needs a TAppCheckInAns payload before getCheckInSuccess is called.
                view.getCheckInSuccess((TAppCheckInAns) data);
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                view.hideLoadingPopup();
                view.getFail(error, message);
            }
        });
    }

    @Override
    public void getTLogin(TLogin request) {
        dataRepository.getTLogin(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.hideLoadingPopup();
                // Needs a TLoginAns payload; failures take the shared getFail path like every
                // other request.
                view.getTLoginSuccess((TLoginAns) data);
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                view.hideLoadingPopup();
                view.getFail(error, message);
            }
        });
    }
}
