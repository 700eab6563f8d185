/*
 * Carries out each room request by handing it to the DataSource with a callback. On success the
 * callback hides the loading popup and passes the result to the matching RoomView method; on
 * failure it hides the popup and calls getFail with the data source's tag and message. The view
 * and data source are fixed at construction and shared by all calls.
 */
package com.video.aodian.ui.live.room;

import com.video.aodian.dao.AttentionDao;
import com.video.aodian.dao.ConfigDao;
import com.video.aodian.data.DataSource;
import com.video.aodian.request.AttentionRequest;
import com.video.aodian.request.BaseRequest;
import com.video.aodian.request.ConfigRequest;
import com.video.aodian.request.LogoutRequest;
import com.video.aodian.request.ReportRequest;
import com.video.aodian.request.RoomFavRequest;

import java.util.List;

public class RoomPresenter implements RoomContract.RoomPresenter {

  private RoomContract.RoomView view;
  private DataSource dataRepository;

  public RoomPresenter(DataSource dataRepository, RoomContract.RoomView view) {
    this.view = view;
    this.dataRepository = dataRepository;
    // Registers itself with the view during construction, so the view holds its presenter before
    // any request is sent.
    view.setPresenter(this);
  }

  @Override
  public void getConfigList(ConfigRequest request) {
    dataRepository.getConfigList(request, new DataSource.DataCallback() {
      @Override
      public void onDataLoaded(Object data) {
        view.hideLoadingPopup();
        // The cast assumes the data source delivers a ConfigDao. Any other type throws
        // ClassCastException inside the callback.
        view.getConfigListSuccess((ConfigDao) data);
      }

      @Override
      public void onDataNotAvailable(Integer tag, String message) {
        view.hideLoadingPopup();
        view.getFail(tag, message);
      }
    });
  }

  @Override
  public void sendRoomFav(RoomFavRequest request) {
    dataRepository.sendRoomFav(request, new DataSource.DataCallback() {
      @Override
      public void onDataLoaded(Object data) {
        view.hideLoadingPopup();
        view.roomFavSuccess((String) data);
      }

      @Override
      public void onDataNotAvailable(Integer tag, String message) {
        view.hideLoadingPopup();
        view.getFail(tag, message);
      }
    });
  }

  @Override
  public void attentionAction(AttentionRequest request) {
    // attentionAction is the only method here that shows the loading popup before its request;
    // both outcomes hide it again.
    view.displayLoadingPopup();
    dataRepository.attentionAction(request, new DataSource.DataCallback() {
      @Override
      public void onDataLoaded(Object data) {
        view.hideLoadingPopup();
        // Success reports the cmd from the original request rather than anything in the returned
        // data, which is ignored.
        view.getAttentionSuccess(request.getCmd());
      }

      @Override
      public void onDataNotAvailable(Integer tag, String message) {
        view.hideLoadingPopup();
        view.getFail(tag, message);
      }
    });
  }

  @Override
  public void getArtFavList(BaseRequest request) {
    dataRepository.getArtFavList(request, new DataSource.DataCallback() {
      @Override
      public void onDataLoaded(Object data) {
        view.hideLoadingPopup();
        // The element type is not checked by this unchecked cast, so a list of other objects fails
        // only when an element is read as AttentionDao.
        view.artFavListSuccess((List<AttentionDao>) data);
      }

      @Override
      public void onDataNotAvailable(Integer tag, String message) {
        view.hideLoadingPopup();
        view.getFail(tag, message);
      }
    });
  }

  @Override
  public void sendReport(ReportRequest request) {
    dataRepository.sendReport(request, new DataSource.DataCallback() {
      @Override
      public void onDataLoaded(Object data) {
        view.hideLoadingPopup();
        view.sendReportSuccess((String) data);
      }

      @Override
      public void onDataNotAvailable(Integer tag, String message) {
        view.hideLoadingPopup();
        view.getFail(tag, message);
      }
    });
  }

  @Override
  public void logoutRoom(LogoutRequest request) {
    // Logout gives the view no result: success and failure both only hide the loading popup.
    dataRepository.logoutRoom(request, new DataSource.DataCallback() {
      @Override
      public void onDataLoaded(Object datas) {
        view.hideLoadingPopup();
      }

      @Override
      public void onDataNotAvailable(Integer tag, String message) {
        view.hideLoadingPopup();
      }
    });
  }
}
