/*
 * Pairs a presenter and a view interface shared by the followed-rooms and followed-anchors pages.
 * Each presenter request has a matching view callback, and getFail covers errors. The sendRoomFav
 * and attentionAction methods carry a list position that comes back in roomFavSuccess and
 * getAttentionSuccess, so the view can update the affected row.
 */
package com.video.aodian.ui.attention.item;

import com.video.aodian.dao.AttentionDao;
import com.video.aodian.dao.LiveListDao;
import com.video.aodian.request.AttentionRequest;
import com.video.aodian.request.BaseRequest;
import com.video.aodian.request.RoomFavRequest;

import java.util.List;

import tim.com.libnetwork.base.Contract;

public class AttentionContract {
    interface AttentionPresenter extends Contract.BasePresenter{
        void getRoomFavList(BaseRequest request);

        void sendRoomFav(RoomFavRequest request,int position);

        void getArtFavList(BaseRequest request);

        void attentionAction(AttentionRequest request,int position);
    }

    interface AttentionView extends Contract.BaseView<AttentionContract.AttentionPresenter> {

        void getFail(Integer code, String toastMessage);

        void getRoomFavListSuccess(List<LiveListDao> message);

        void roomFavSuccess(String message,int position);

        void artFavListSuccess(List<AttentionDao> data);

        void getAttentionSuccess(String message,int position);
    }
}
