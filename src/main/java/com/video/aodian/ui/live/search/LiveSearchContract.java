/*
 * Pairs the search presenter with the search screens: history replies go to getSuccess, room
 * searches to getRoomSuccess, and failures of either to getFail.
 */
package com.video.aodian.ui.live.search;

import com.video.aodian.dao.LiveListDao;
import com.video.aodian.request.LiveListRequest;
import com.video.aodian.request.RoomHistoryRequest;

import java.util.List;

import tim.com.libnetwork.base.Contract;

public class LiveSearchContract {

    interface LiveSearchPresenter extends Contract.BasePresenter {

        /**
         * Called only by SearchActivity.
         */
        void searchRoomList(LiveListRequest requestBean);

        /**
         * Called only by LiveSearchActivity.
         */
        void getRoomHistory(RoomHistoryRequest requestBean);
    }

    interface LiveSearchView extends Contract.BaseView<LiveSearchPresenter> {
        void getFail(Integer type, String toastMessage);

        void getSuccess(List<LiveListDao> message);

        void getRoomSuccess(List<LiveListDao> message);
    }
}
