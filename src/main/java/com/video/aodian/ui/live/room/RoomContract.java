/*
 * Declares the two halves of the live room screen's view and presenter pair. RoomPresenter lists
 * the requests the screen can start, and RoomView receives their results or a shared failure
 * callback.
 */
package com.video.aodian.ui.live.room;

import com.video.aodian.dao.AttentionDao;
import com.video.aodian.dao.ConfigDao;
import com.video.aodian.request.AttentionRequest;
import com.video.aodian.request.BaseRequest;
import com.video.aodian.request.ConfigRequest;
import com.video.aodian.request.LogoutRequest;
import com.video.aodian.request.ReportRequest;
import com.video.aodian.request.RoomFavRequest;

import java.util.List;

import tim.com.libnetwork.base.Contract;

public class RoomContract {

    interface RoomView extends Contract.BaseView<RoomPresenter> {
        void getConfigListSuccess(ConfigDao configDao);

        void roomFavSuccess(String str);

        /**
         * Single failure path for every request, receiving the tag and message supplied by the
         * data source.
         */
        void getFail(Integer tag, String message);

        void sendReportSuccess(String grade);

        /**
         * cmd is the value sent in the attention request, passed back unchanged.
         */
        void getAttentionSuccess(int cmd);

        void artFavListSuccess(List<AttentionDao> data);
    }

    interface RoomPresenter extends Contract.BasePresenter {
        void getConfigList(ConfigRequest request);

        void sendRoomFav(RoomFavRequest request);

        void attentionAction(AttentionRequest request);

        void getArtFavList(BaseRequest request);

        void sendReport(ReportRequest request);

        void logoutRoom(LogoutRequest request);
    }
}
