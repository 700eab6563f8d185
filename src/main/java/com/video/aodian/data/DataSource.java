/*
 * Defines the contract shared by the remote and local data sources and by the repository that
 * switches between them. It declares 29 request methods, each taking a request object plus a
 * callback and returning void. Results come back only through the nested DataCallback, which has
 * one success path carrying the loaded data and one failure path carrying a code and message.
 */
package com.video.aodian.data;

import com.video.aodian.dao.TAppCheckIn;
import com.video.aodian.dao.TAppCheckInGetDays;
import com.video.aodian.dao.TGetLog;
import com.video.aodian.dao.TOpen;
import com.video.aodian.request.AttentionRequest;
import com.video.aodian.request.BaseRequest;
import com.video.aodian.request.BuyCarRequest;
import com.video.aodian.request.BuyNumberRequest;
import com.video.aodian.request.CodeRequest;
import com.video.aodian.request.ConfigRequest;
import com.video.aodian.request.GiftListRequest;
import com.video.aodian.request.GiftRequest;
import com.video.aodian.request.HeadIndexRequest;
import com.video.aodian.request.LiveListRequest;
import com.video.aodian.request.LoginRequest;
import com.video.aodian.request.LogoutRequest;
import com.video.aodian.request.NicknameRequest;
import com.video.aodian.request.NumberRequest;
import com.video.aodian.request.PasswordForgetRequest;
import com.video.aodian.request.PasswordRequest;
import com.video.aodian.request.ProfileRankRequest;
import com.video.aodian.request.RegisterRequest;
import com.video.aodian.request.ReportRequest;
import com.video.aodian.request.RoomFavRequest;
import com.video.aodian.request.RoomHistoryRequest;
import com.video.aodian.request.TLogin;
import com.video.aodian.request.VersionRequest;

public interface DataSource {

    /**
     * Every method pairs a specific request type with the callback. The callback appears as a raw
     * type, so T is not checked at compile time and receivers must cast the argument of
     * onDataLoaded.
     */
    void getCheckInDays(TAppCheckInGetDays request, DataCallback dataCallback);
    void getCheckIn(TAppCheckIn request, DataCallback dataCallback);
    void getTLogin(TLogin request, DataCallback dataCallback);
    void getTOpen(TOpen request, DataCallback dataCallback);
    void getLog(TGetLog request, DataCallback dataCallback);
    void getCode(CodeRequest request,DataCallback dataCallback);
    void changePassword(PasswordForgetRequest request,DataCallback dataCallback);
    void register(RegisterRequest request,DataCallback dataCallback);
    void login(LoginRequest request,DataCallback dataCallback);
    void getLiveList(LiveListRequest request, DataCallback dataCallback);
    void buyCar(BuyCarRequest request,DataCallback dataCallback);
    void buyNumber(BuyNumberRequest request,DataCallback dataCallback);
    void getNumberList(NumberRequest request,DataCallback dataCallback);
    void getGiftList(GiftListRequest request,DataCallback dataCallback);
    void getConfigList(ConfigRequest request,DataCallback dataCallback);
    void getRoomFavList(BaseRequest request, DataCallback dataCallback);
    void sendRoomFav(RoomFavRequest request,DataCallback dataCallback);
    void getRoomHistory(RoomHistoryRequest request, DataCallback dataCallback);
    void searchRoomList(LiveListRequest request, DataCallback dataCallback);
    void saveNickname(NicknameRequest request,DataCallback dataCallback);
    void savePass(PasswordRequest request,DataCallback dataCallback);
    void setHeadIndex(HeadIndexRequest request,DataCallback dataCallback);
    void getVersion(VersionRequest request,DataCallback dataCallback);
    void attentionAction(AttentionRequest request, DataCallback dataCallback);
    void getArtFavList(BaseRequest request, DataCallback dataCallback);
    void sendReport(ReportRequest request, DataCallback dataCallback);
    void logoutRoom(LogoutRequest request, DataCallback dataCallback);
    void getProfileRank(ProfileRankRequest request, DataCallback dataCallback);
    void getGiftRank(GiftRequest request, DataCallback dataCallback);

    /**
     * Nested interfaces are implicitly public and static, so implementations refer to it as
     * DataSource.DataCallback.
     */
    interface DataCallback<T>{
        /**
         * Success path; the runtime type of the value is set by whichever source produced it.
         */
        void onDataLoaded(T data);
        /**
         * Failure path; code is a boxed Integer, so a source may pass null, and unboxing that null
         * would throw NullPointerException.
         */
        void onDataNotAvailable(Integer code, String msg);
    }
}
