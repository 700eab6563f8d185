/*
 * Declares the two sides of the play screen: PlayVideoPresenter takes one request object per call,
 * and PlayVideoView receives either a typed success callback or getFail with a code and message.
 */
package com.video.aodian.ui.video.play;

import com.video.aodian.dao.AttentionDao;
import com.video.aodian.dao.ConfigDao;
import com.video.aodian.dao.LiveListDao;
import com.video.aodian.request.AttentionRequest;
import com.video.aodian.request.BaseRequest;
import com.video.aodian.request.ConfigRequest;
import com.video.aodian.request.LiveListRequest;
import com.video.aodian.request.LogoutRequest;
import com.video.aodian.request.ReportRequest;
import com.video.aodian.request.RoomFavRequest;

import java.util.List;

import tim.com.libnetwork.base.Contract;

public class PlayVideoContract {

    /**
     * BaseView supplies setPresenter and the loading-popup calls that the presenter makes on this
     * view.
     */
    interface PlayVideoView extends Contract.BaseView<PlayVideoPresenter> {
        public void getSuccess(List<LiveListDao> list);
        public void getConfigListSuccess(ConfigDao configDao);
        public void artFavListSuccess(List<AttentionDao> list);
        public void getFail(Integer code, String msg);
        /**
         * Receives the cmd from the request that was sent, not data from the response.
         */
        public void getAttentionSuccess(int  cmd);
        public void sendReportSuccess(String msg);
        public void roomFavSuccess(String msg);
    }

    interface PlayVideoPresenter extends Contract.BasePresenter {
        void getLiveList(LiveListRequest request);
        void getConfigList(ConfigRequest request);
        void getArtFavList(BaseRequest request);
        void attentionAction(AttentionRequest request);
        void sendReport(ReportRequest request);
        void sendRoomFav(RoomFavRequest request);
        /**
         * Has no matching view callback, so its outcome never reaches the view.
         */
        void logoutRoom(LogoutRequest request);
    }

}
