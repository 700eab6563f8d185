/*
 * Forwards each request to the DataSource and routes its asynchronous reply back to the view,
 * showing a loading popup while the call is pending. Both requests report failure through the same
 * getFail, so the callback alone does not tell which request failed.
 */
package com.video.aodian.dialog.treasure;

import com.video.aodian.dao.TGetLog;
import com.video.aodian.dao.TGetLogAns;
import com.video.aodian.dao.TOpen;
import com.video.aodian.dao.TOpenAns;
import com.video.aodian.data.DataSource;

public class TreasurePresenter implements TreasureContract.TreasurePresenter{

    private DataSource dataRepository;
    private TreasureContract.TreasureView view;

    public TreasurePresenter(DataSource dataRepository, TreasureContract.TreasureView view){
        this.view = view;
        this.dataRepository = dataRepository;
        // The presenter hands itself to the view during construction, so the view holds it as soon
        // as this object exists.
        view.setPresenter(this);
    }
    @Override
    public void getTOpen(TOpen request) {
        // The popup is hidden on both the success and failure paths, so each shown popup gets a
        // matching hide once the callback runs.
        view.displayLoadingPopup();
        dataRepository.getTOpen(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object obj) {
                view.hideLoadingPopup();
                // The cast assumes the data source delivers a TOpenAns for this request; any other
                // type throws ClassCastException.
                view.getSuccess((TOpenAns) obj);
            }

            @Override
            public void onDataNotAvailable(Integer code,String toastMessage) {
                view.hideLoadingPopup();
                view.getFail(code,toastMessage);
            }
        });
    }

    @Override
    public void getLog(TGetLog request) {
        view.displayLoadingPopup();
        dataRepository.getLog(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object obj) {
                view.hideLoadingPopup();
                // Same rule here: a reply that is not a TGetLogAns throws ClassCastException.
                view.getLogSuccess((TGetLogAns) obj);
            }

            @Override
            public void onDataNotAvailable(Integer code,String toastMessage) {
                view.hideLoadingPopup();
                view.getFail(code,toastMessage);
            }
        });
    }
}
