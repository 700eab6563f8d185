/*
 * Routes each data request to one of two DataSource implementations chosen by a single flag. When
 * isLocal is true the local source handles the call; otherwise the remote one does. Every method
 * passes its request and callback through unchanged and returns nothing, so results reach the
 * caller only through the DataCallback the chosen source invokes. A single instance is created
 * lazily by getInstance, and setLocal switches the routing for all later calls on that shared
 * instance.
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

/**
 * Implements DataSource itself, so callers can use the repository anywhere a single source is
 * expected without knowing that two sit behind it.
 */
public class DataRepository implements DataSource {

    /**
     * Stays null until the first getInstance call and is never reset in this class.
     */
    private static DataRepository INSTANCE = null;
    /**
     * Both sources are fixed at construction. If the one selected by isLocal is null, the
     * forwarding call throws NullPointerException.
     */
    private final DataSource mRemoteDataSource;
    private final DataSource mLocalDataSource;
    /**
     * False by default, so before any setLocal call every request goes to the remote source.
     */
    private boolean isLocal = false;
    /**
     * Private so that getInstance is the only way to build one.
     */
    private DataRepository(DataSource remote, DataSource local){
        mRemoteDataSource = remote;
        mLocalDataSource = local;
    }

    /**
     * Only the first call's arguments are used; later calls return the existing instance and
     * ignore the sources they pass. For example, getInstance(a, b) followed by getInstance(c, d)
     * still routes to a and b.
     */
    public static DataRepository getInstance(DataSource remote, DataSource local){
        if(null == INSTANCE){
            INSTANCE = new DataRepository(remote, local);
        }
        return INSTANCE;
    }

    /**
     * Each forwarding method reads the flag afresh, so a change affects only calls made
     * afterwards. Requests already handed to a source are not redirected.
     */
    public void setLocal(boolean local) {
        isLocal = local;
    }

    @Override
    public void getCheckInDays(TAppCheckInGetDays request, DataCallback dataCallback) {
        // The flag is checked on every call rather than cached at construction, which is what lets
        // setLocal take effect immediately.
        if(isLocal){
            mLocalDataSource.getCheckInDays(request,dataCallback);
        }else {
            mRemoteDataSource.getCheckInDays(request,dataCallback);
        }
    }

    @Override
    public void getCheckIn(TAppCheckIn request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.getCheckIn(request,dataCallback);
        }else {
            mRemoteDataSource.getCheckIn(request,dataCallback);
        }
    }

    /**
     * DataCallback is used as a raw type, so the type of the object delivered to onDataLoaded
     * depends entirely on the chosen source.
     */
    @Override
    public void getTLogin(TLogin request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.getTLogin(request,dataCallback);
        }else {
            mRemoteDataSource.getTLogin(request,dataCallback);
        }
    }

    @Override
    public void getTOpen(TOpen request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.getTOpen(request,dataCallback);
        }else {
            mRemoteDataSource.getTOpen(request,dataCallback);
        }
    }

    @Override
    public void getLog(TGetLog request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.getLog(request,dataCallback);
        }else {
            mRemoteDataSource.getLog(request,dataCallback);
        }
    }

    @Override
    public void getCode(CodeRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.getCode(request,dataCallback);
        }else {
            mRemoteDataSource.getCode(request,dataCallback);
        }
    }

    @Override
    public void changePassword(PasswordForgetRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.changePassword(request,dataCallback);
        }else {
            mRemoteDataSource.changePassword(request,dataCallback);
        }
    }

    @Override
    public void register(RegisterRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.register(request,dataCallback);
        }else {
            mRemoteDataSource.register(request,dataCallback);
        }
    }

    /**
     * Neither branch touches DataManager, so storing any returned user data is left to the
     * callback.
     */
    @Override
    public void login(LoginRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.login(request,dataCallback);
        }else {
            mRemoteDataSource.login(request,dataCallback);
        }
    }

    @Override
    public void getLiveList(LiveListRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.getLiveList(request,dataCallback);
        }else {
            mRemoteDataSource.getLiveList(request,dataCallback);
        }
    }

    /**
     * No retry or fallback: if the chosen source reports failure through onDataNotAvailable, the
     * other source is not tried.
     */
    @Override
    public void buyCar(BuyCarRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.buyCar(request,dataCallback);
        }else {
            mRemoteDataSource.buyCar(request,dataCallback);
        }
    }

    @Override
    public void buyNumber(BuyNumberRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.buyNumber(request,dataCallback);
        }else {
            mRemoteDataSource.buyNumber(request,dataCallback);
        }
    }

    @Override
    public void getNumberList(NumberRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.getNumberList(request,dataCallback);
        }else {
            mRemoteDataSource.getNumberList(request,dataCallback);
        }
    }

    @Override
    public void getGiftList(GiftListRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.getGiftList(request,dataCallback);
        }else {
            mRemoteDataSource.getGiftList(request,dataCallback);
        }
    }

    @Override
    public void getConfigList(ConfigRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.getConfigList(request,dataCallback);
        }else {
            mRemoteDataSource.getConfigList(request,dataCallback);
        }
    }

    /**
     * Takes a plain BaseRequest, as getArtFavList does, so both share one request type.
     */
    @Override
    public void getRoomFavList(BaseRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.getRoomFavList(request,dataCallback);
        }else {
            mRemoteDataSource.getRoomFavList(request,dataCallback);
        }
    }

    @Override
    public void sendRoomFav(RoomFavRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.sendRoomFav(request,dataCallback);
        }else {
            mRemoteDataSource.sendRoomFav(request,dataCallback);
        }
    }

    @Override
    public void getRoomHistory(RoomHistoryRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.getRoomHistory(request,dataCallback);
        }else {
            mRemoteDataSource.getRoomHistory(request,dataCallback);
        }
    }

    /**
     * Shares LiveListRequest with getLiveList. Whether a search or a plain listing runs is decided
     * by which source method is called, not by the request type.
     */
    @Override
    public void searchRoomList(LiveListRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.searchRoomList(request,dataCallback);
        }else {
            mRemoteDataSource.searchRoomList(request,dataCallback);
        }
    }

    @Override
    public void saveNickname(NicknameRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.saveNickname(request,dataCallback);
        }else {
            mRemoteDataSource.saveNickname(request,dataCallback);
        }
    }

    @Override
    public void savePass(PasswordRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.savePass(request,dataCallback);
        }else {
            mRemoteDataSource.savePass(request,dataCallback);
        }
    }

    @Override
    public void setHeadIndex(HeadIndexRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.setHeadIndex(request,dataCallback);
        }else {
            mRemoteDataSource.setHeadIndex(request,dataCallback);
        }
    }

    @Override
    public void getVersion(VersionRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.getVersion(request,dataCallback);
        }else {
            mRemoteDataSource.getVersion(request,dataCallback);
        }
    }

    @Override
    public void attentionAction(AttentionRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.attentionAction(request,dataCallback);
        }else {
            mRemoteDataSource.attentionAction(request,dataCallback);
        }
    }

    @Override
    public void getArtFavList(BaseRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.getArtFavList(request,dataCallback);
        }else {
            mRemoteDataSource.getArtFavList(request,dataCallback);
        }
    }

    @Override
    public void sendReport(ReportRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.sendReport(request,dataCallback);
        }else {
            mRemoteDataSource.sendReport(request,dataCallback);
        }
    }

    /**
     * Only forwards the request; room state in DataManager, such as what roomclearAll resets, is
     * not cleared here.
     */
    @Override
    public void logoutRoom(LogoutRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.logoutRoom(request,dataCallback);
        }else {
            mRemoteDataSource.logoutRoom(request,dataCallback);
        }
    }

    @Override
    public void getProfileRank(ProfileRankRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.getProfileRank(request,dataCallback);
        }else {
            mRemoteDataSource.getProfileRank(request,dataCallback);
        }
    }

    /**
     * Like every method in this class, it returns as soon as the source call returns; whether the
     * callback has already fired by then depends on the source.
     */
    @Override
    public void getGiftRank(GiftRequest request, DataCallback dataCallback) {
        if(isLocal){
            mLocalDataSource.getGiftRank(request,dataCallback);
        }else {
            mRemoteDataSource.getGiftRank(request,dataCallback);
        }
    }
}
