/*
 * Implements DataSource with every request method returning at once, without reading its request
 * or calling its DataCallback, so a caller that waits for a callback from this class receives
 * none. One shared instance is handed out by getInstance, which keeps the Context given on first
 * use. The Context and a main-thread Handler are stored as fields, but no method shown here reads
 * them.
 */
package com.video.aodian.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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

public class LocalDataSource implements DataSource {

    /**
     * Shared instance, created on the first getInstance call; because the field is static it keeps
     * a reference to the Context it was built with.
     */
    private static LocalDataSource INSTANCE;
    private Context context;
    /**
     * Bound to the main looper, so anything posted through it would run on the UI thread,
     * whichever thread built this object.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    /**
     * The constructor is public, so callers can still build separate instances that bypass
     * getInstance and the shared field.
     */
    public LocalDataSource(Context context) {
        this.context = context;
    }

    /**
     * Builds the instance only while the field is null; every later call returns that same object
     * and ignores its context argument, so a caller passing a different Context still gets the one
     * built with the first.
     */
    public static LocalDataSource getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new LocalDataSource(context);
        }

        return INSTANCE;
    }

    /**
     * Like every override below, the body is empty: the call returns at once, neither request nor
     * dataCallback is read, and neither success nor failure is reported.
     */
    @Override
    public void getCheckInDays(TAppCheckInGetDays request, DataCallback dataCallback) {

    }

    @Override
    public void getCheckIn(TAppCheckIn request, DataCallback dataCallback) {
    }

    @Override
    public void getTLogin(TLogin request, DataCallback dataCallback) {

    }

    @Override
    public void getTOpen(TOpen request, DataCallback dataCallback) {
    }

    @Override
    public void getLog(TGetLog request, DataCallback dataCallback) {
    }

    @Override
    public void getCode(CodeRequest request, DataCallback dataCallback) {

    }

    @Override
    public void changePassword(PasswordForgetRequest request, DataCallback dataCallback) {

    }

    @Override
    public void register(RegisterRequest request, DataCallback dataCallback) {

    }

    @Override
    public void login(LoginRequest request, DataCallback dataCallback) {

    }

    @Override
    public void getLiveList(LiveListRequest request, DataCallback dataCallback) {

    }

    @Override
    public void buyCar(BuyCarRequest request, DataCallback dataCallback) {

    }

    @Override
    public void buyNumber(BuyNumberRequest request, DataCallback dataCallback) {

    }

    @Override
    public void getNumberList(NumberRequest request, DataCallback dataCallback) {

    }

    @Override
    public void getGiftList(GiftListRequest request, DataCallback dataCallback) {

    }

    @Override
    public void getConfigList(ConfigRequest request, DataCallback dataCallback) {

    }

    @Override
    public void getRoomFavList(BaseRequest request, DataCallback dataCallback) {

    }

    @Override
    public void sendRoomFav(RoomFavRequest request, DataCallback dataCallback) {

    }

    @Override
    public void getRoomHistory(RoomHistoryRequest request, DataCallback dataCallback) {

    }

    /**
     * Takes the same LiveListRequest type as getLiveList; here both bodies are empty.
     */
    @Override
    public void searchRoomList(LiveListRequest request, DataCallback dataCallback) {

    }

    @Override
    public void saveNickname(NicknameRequest nicknameRequest, DataCallback dataCallback) {

    }

    @Override
    public void savePass(PasswordRequest passwordRequest, DataCallback dataCallback) {
    }

    @Override
    public void setHeadIndex(HeadIndexRequest headIndexRequest, DataCallback dataCallback) {
    }

    @Override
    public void getVersion(VersionRequest versionRequest, DataCallback dataCallback) {
    }

    @Override
    public void attentionAction(AttentionRequest attentionRequest, DataCallback dataCallback) {
    }

    @Override
    public void getArtFavList(BaseRequest baseRequest, DataCallback dataCallback) {
    }

    @Override
    public void sendReport(ReportRequest reportRequest, DataCallback dataCallback) {
    }

    @Override
    public void logoutRoom(LogoutRequest logoutRequest, DataCallback dataCallback) {
    }

    @Override
    public void getProfileRank(ProfileRankRequest baseRequest, DataCallback dataCallback) {
    }

    /**
     * Last of the DataSource overrides; like the rest, it returns without ever reporting to
     * dataCallback.
     */
    @Override
    public void getGiftRank(GiftRequest baseRequest, DataCallback dataCallback) {
    }
}
