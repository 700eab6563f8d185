/*
 * Sends car purchase requests for the car view. The constructor registers itself through
 * setPresenter, and buyCar passes the request to the DataSource and forwards the answer to the
 * view.
 */
package com.video.aodian.ui.message.shop;

import androidx.annotation.NonNull;

import com.video.aodian.dao.BuyCarDao;
import com.video.aodian.data.DataSource;
import com.video.aodian.request.BuyCarRequest;

public class CarPresenter implements CarContract.CarPresenter {
    private CarContract.CarView view;
    private DataSource dataRepository;

    public CarPresenter(@NonNull DataSource taskRepository, @NonNull CarContract.CarView taskView) {
        view = taskView;
        dataRepository = taskRepository;
        view.setPresenter(this);
    }

    @Override
    public void buyCar(BuyCarRequest params) {
        dataRepository.buyCar(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object content) {
                // Each callback calls hideLoadingPopup before forwarding; a success result is cast
                // to BuyCarDao.
                view.hideLoadingPopup();
                view.getSuccess((BuyCarDao) content);
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMsg) {
                view.hideLoadingPopup();
                view.getFail(errorCode, errorMsg);
            }
        });
    }
}
