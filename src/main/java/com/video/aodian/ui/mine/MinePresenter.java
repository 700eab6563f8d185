/*
 * Forwards MineFragment's version request to the data source and passes the asynchronous reply
 * back to the view. Each outcome first hides the loading popup, then calls getSuccess or getFail.
 */
package com.video.aodian.ui.mine;

import com.video.aodian.dao.VersionDao;
import com.video.aodian.data.DataSource;
import com.video.aodian.request.VersionRequest;

public class MinePresenter implements MineContract.MinePresenter {
    private MineContract.MineView view;
    private DataSource dataRepository;

    public MinePresenter(DataSource dataRepository, MineContract.MineView view) {
        this.view = view;
        this.dataRepository = dataRepository;
        // Registers itself with the view during construction, so the view has its presenter as
        // soon as the constructor returns.
        view.setPresenter(this);
    }

    @Override
    public void getVersion(VersionRequest request) {
        dataRepository.getVersion(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object obj) {
                // 请求成功
                view.hideLoadingPopup();
                // The cast assumes the data source delivers a VersionDao for this request. Any
                // other type would throw ClassCastException inside the callback.
                view.getSuccess((VersionDao) obj);
            }

            @Override
            public void onDataNotAvailable(Integer code, String message) {
                view.hideLoadingPopup();
                view.getFail(code, message);
            }
        });
    }
}
