/*
 * Serves the number shop view with two requests, buying a number and loading the number list, both
 * passed to the DataSource. The constructor registers itself with the view through setPresenter
 * before either request can run. Each callback hides the loading popup and then forwards the
 * result. Failures from both requests go to the same getFail, so the view has to tell them apart
 * itself.
 */
package com.video.aodian.ui.message.shop;

import androidx.annotation.NonNull;

import com.video.aodian.dao.BuyNumberDao;
import com.video.aodian.dao.NumberDao;
import com.video.aodian.data.DataSource;
import com.video.aodian.request.BuyNumberRequest;
import com.video.aodian.request.NumberRequest;

import java.util.List;

public class NumberPresenter implements NumberContract.NumberPresenter {
    private NumberContract.NumberView view;
    private DataSource dataRepository;

    public NumberPresenter(@NonNull DataSource taskRepository, @NonNull NumberContract.NumberView taskView) {
        view = taskView;
        dataRepository = taskRepository;
        view.setPresenter(this);
    }

    @Override
    public void buyNumber(BuyNumberRequest params) {
        dataRepository.buyNumber(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object content) {
                view.hideLoadingPopup();
                view.getSuccess((BuyNumberDao) content);
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMsg) {
                view.hideLoadingPopup();
                view.getFail(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void getNumberList(NumberRequest params) {
        // The answer is cast to List<NumberDao> unchecked, so element types are checked only when
        // the view reads the elements.
        dataRepository.getNumberList(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object content) {
                view.hideLoadingPopup();
                view.getNumberListSuccess((List<NumberDao>) content);
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMsg) {
                view.hideLoadingPopup();
                view.getFail(errorCode, errorMsg);
            }
        });
    }

}
