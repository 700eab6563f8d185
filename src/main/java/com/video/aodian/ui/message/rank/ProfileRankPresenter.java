/*
 * Loads profile ranking data for the rank view. The constructor registers itself with the view
 * through setPresenter, and getProfileRank shows a loading popup, hands the request to the
 * DataSource and routes the answer back to the view.
 */
package com.video.aodian.ui.message.rank;

import androidx.annotation.NonNull;

import com.video.aodian.dao.RankListDao;
import com.video.aodian.data.DataSource;
import com.video.aodian.request.ProfileRankRequest;

public class ProfileRankPresenter implements ProfileRankContract.ProfileRankPresenter {

    private ProfileRankContract.ProfileRankView view;
    private DataSource dataRepository;

    public ProfileRankPresenter(@NonNull DataSource taskRepository, @NonNull ProfileRankContract.ProfileRankView taskView) {
        view = taskView;
        dataRepository = taskRepository;
        view.setPresenter(this);
    }

    @Override
    public void getProfileRank(ProfileRankRequest params) {
        view.displayLoadingPopup();
        dataRepository.getProfileRank(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object content) {
                // Both callbacks hide the popup shown before the request and then pass the result
                // on; a success result is cast to RankListDao.
                view.hideLoadingPopup();
                view.getSuccess((RankListDao) content);
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMsg) {
                view.hideLoadingPopup();
                view.getFail(errorCode, errorMsg);
            }
        });
    }
}
