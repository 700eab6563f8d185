/*
 * Defines the pair of interfaces that link the live screen and its presenter. Each presenter fetch
 * has a matching success callback on the view, and every fetch shares getFail for errors.
 */
package com.video.aodian.ui.live;

import com.video.aodian.dao.ConfigDao;
import com.video.aodian.dao.LiveListDao;
import com.video.aodian.dao.NumberDao;
import com.video.aodian.dao.TAppCheckIn;
import com.video.aodian.dao.TAppCheckInAns;
import com.video.aodian.dao.TAppCheckInGetDays;
import com.video.aodian.dao.TAppCheckInGetDaysAns;
import com.video.aodian.request.BaseRequest;
import com.video.aodian.request.ConfigRequest;
import com.video.aodian.request.LiveListRequest;
import com.video.aodian.request.NumberRequest;
import com.video.aodian.request.TLogin;
import com.video.aodian.request.TLoginAns;

import java.util.List;

import tim.com.libnetwork.base.Contract;

public class LiveContract {
    /**
     * getSuccess answers getLiveList, and each other success method answers the presenter call
     * with the same subject.
     */
    interface LiveView extends Contract.BaseView<LivePresenter> {
        void getSuccess(List<LiveListDao> message);

        void getFail(Integer code, String toastMessage);

        void getConfigListSuccess(ConfigDao message);

        void getRoomFavListSuccess(List<LiveListDao> message);

        void getNumberListSuccess(List<NumberDao> message);

        void getCheckInDaysSuccess(TAppCheckInGetDaysAns message);

        void getCheckInSuccess(TAppCheckInAns message);

        void getTLoginSuccess(TLoginAns message);
    }

    /**
     * Each method starts one request, and its reply is delivered to the matching LiveView
     * callback.
     */
    interface LivePresenter extends Contract.BasePresenter {
        void getLiveList(LiveListRequest request);

        void getConfigList(ConfigRequest request);

        void getRoomFavList(BaseRequest request);

        void getNumberList(NumberRequest request);

        void getCheckInDays(TAppCheckInGetDays checkInDays);

        void getCheckIn(TAppCheckIn tAppCheckIn);

        void getTLogin(TLogin request);
    }
}
