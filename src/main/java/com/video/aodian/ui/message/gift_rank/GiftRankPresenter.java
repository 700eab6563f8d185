/*
 * Fetches the gift ranking from a DataSource and relays the outcome to the view, registering
 * itself with the view at construction.
 */
package com.video.aodian.ui.message.gift_rank;

import com.video.aodian.dao.GiftRankListDao;
import com.video.aodian.data.DataSource;
import com.video.aodian.request.GiftRequest;

public class GiftRankPresenter implements GiftRankContract.GiftRankPresenter {
    private GiftRankContract.GiftRankView view;
    private DataSource dataRepository;

    public GiftRankPresenter(DataSource dataRepository, GiftRankContract.GiftRankView view) {
        this.view = view;
        this.dataRepository = dataRepository;
        view.setPresenter(this);
    }

    @Override
    public void getGiftRank(GiftRequest request) {
        // The loading popup is shown before the request and hidden in both callbacks, before the
        // result is passed on.
        view.displayLoadingPopup();
        dataRepository.getGiftRank(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.hideLoadingPopup();
                // The payload must be a GiftRankListDao, otherwise this cast throws.
                view.getSuccess((GiftRankListDao) data);
            }

            @Override
            public void onDataNotAvailable(Integer error, String errorMsg) {
                view.hideLoadingPopup();
                view.getFail(error, errorMsg);
            }
        });
    }


}
