/*
 * Carries favourite, article and attention requests between the view and the DataSource. Each
 * method passes the request on together with a callback. On success the callback hides the loading
 * popup and hands the cast payload to the matching view method, along with the caller's row
 * position where one was given. On failure it hides the popup and calls view.getFail with the code
 * and message. The constructor registers itself on the view through setPresenter.
 */
package com.video.aodian.ui.attention.item;

import com.video.aodian.dao.AttentionDao;
import com.video.aodian.dao.LiveListDao;
import com.video.aodian.data.DataSource;
import com.video.aodian.request.AttentionRequest;
import com.video.aodian.request.BaseRequest;
import com.video.aodian.request.RoomFavRequest;

import java.util.List;

public class AttentionPresenter implements AttentionContract.AttentionPresenter {
    private AttentionContract.AttentionView view;

    private DataSource dataRepository;

    public AttentionPresenter(DataSource dataRepository, AttentionContract.AttentionView view) {
        this.view = view;
        this.dataRepository = dataRepository;
        // Runs inside the constructor, so the view holds this presenter before construction
        // returns.
        view.setPresenter(this);
    }


    @Override
    public void getRoomFavList(BaseRequest baseRequest) {
        // Unlike the other three requests, this one shows no loading popup first, but both
        // callbacks still hide it.
        dataRepository.getRoomFavList(baseRequest, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.hideLoadingPopup();
                // The cast is unchecked. A list of other element types only fails where its
                // elements are used, while a payload that is not a List fails right away.
                view.getRoomFavListSuccess((List<LiveListDao>) data);
            }

            @Override
            public void onDataNotAvailable(Integer code, String toastMessage) {
                view.hideLoadingPopup();
                view.getFail(code, toastMessage);
            }
        });
    }

    @Override
    public void sendRoomFav(RoomFavRequest request,int position) {
        view.displayLoadingPopup();
        dataRepository.sendRoomFav(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.hideLoadingPopup();
                // The payload must be a String, or the cast throws.
                view.roomFavSuccess((String) data,position);
            }

            @Override
            public void onDataNotAvailable(Integer code, String toastMessage) {
                view.hideLoadingPopup();
                view.getFail(code, toastMessage);
            }
        });
    }

    @Override
    public void getArtFavList(BaseRequest baseRequest) {
        view.displayLoadingPopup();
        dataRepository.getArtFavList(baseRequest, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.hideLoadingPopup();
                view.artFavListSuccess((List<AttentionDao>) data);
            }

            @Override
            public void onDataNotAvailable(Integer code, String toastMessage) {
                view.hideLoadingPopup();
                view.getFail(code, toastMessage);
            }
        });
    }

    @Override
    public void attentionAction(AttentionRequest request,int position) {
        view.displayLoadingPopup();
        dataRepository.attentionAction(request, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.hideLoadingPopup();
                view.getAttentionSuccess((String) data,position);
            }

            @Override
            public void onDataNotAvailable(Integer code, String toastMessage) {
                view.hideLoadingPopup();
                view.getFail(code, toastMessage);
            }
        });
    }

}
