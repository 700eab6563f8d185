/*
 * Holds the app's in-memory lists as public static fields, so every screen reads and writes one
 * shared copy for the life of the process. Most list setters replace contents in place with clear
 * followed by addAll. That keeps the same ArrayList object, so any code holding a reference to it
 * sees the new data. The single-item overloads append without clearing. getNameAndAvatar builds a
 * display record from the cached users. clearAll and roomclearAll wipe two different scopes of
 * this state and both reset userIdPrivate to -1.
 */
package com.video.aodian.data;

import com.video.aodian.dao.AdDao;
import com.video.aodian.dao.AttentionDao;
import com.video.aodian.dao.CarDao;
import com.video.aodian.dao.ConsumeRankDao;
import com.video.aodian.dao.GiftDao;
import com.video.aodian.dao.GiftGroupDao;
import com.video.aodian.dao.LiveListDao;
import com.video.aodian.dao.NumberDao;
import com.video.aodian.dao.RoomGroupDao;
import com.video.aodian.dao.TMicA;
import com.video.aodian.dao.TMicOrderList;
import com.video.aodian.dao.TcUserInfo;
import com.video.aodian.dao.UserBaseDao;
import com.video.aodian.request.TGiftItemA;

import java.util.ArrayList;
import java.util.List;

public class DataManager {

    /**
     * The fields are public, so code can also change these lists directly without going through
     * the methods below.
     */
    public static List<GiftDao> mGiftList = new ArrayList<>();
    public static List<GiftGroupDao> mGiftGroupList = new ArrayList<>();
    public static List<AdDao> mAdList = new ArrayList<>();
    public static List<RoomGroupDao> mRoomGroupList = new ArrayList<>();

    /**
     * Neither clearAll nor roomclearAll touches this list; only videoClear or videoAdd empties it.
     */
    public static List<LiveListDao> mVideolist = new ArrayList<>();
    public static List<TcUserInfo> mUserlist = new ArrayList<>();
    public static List<LiveListDao> mRoomFavlist = new ArrayList<>();
    public static List<TMicA> mMicPubliclist = new ArrayList<>();
    public static List<TMicOrderList> mMicOrderlist = new ArrayList<>();
    public static List<TMicOrderList> mMicPrivatelist = new ArrayList<>();
    public static List<ConsumeRankDao> mDayRanklist = new ArrayList<>();
    public static List<ConsumeRankDao> mWeekRanklist = new ArrayList<>();
    public static List<AttentionDao> mAttentionlist = new ArrayList<>();

    /**
     * Starts at -1, and both bulk-reset methods put it back to -1; otherwise it changes only
     * through setUserIdPrivate or a direct field write.
     */
    public static int userIdPrivate = -1;
    public static List<CarDao> mCarList = new ArrayList<>();
    public static List<NumberDao> mNumberList = new ArrayList<>();
    /**
     * Replaced by addTGiftItemA; no clear method here resets it, clearAll included.
     */
    public static List<TGiftItemA> tGiftItemAList = new ArrayList<>();
    /**
     * Also left unchanged by clearAll and roomclearAll.
     */
    public static int b0 = 0;


    public static void setB0(int b) {
        b0 = b;
    }

    /**
     * Despite the name, this replaces rather than appends because clear runs first. Passing
     * tGiftItemAList itself would therefore leave it empty, and a null argument makes addAll throw
     * NullPointerException. The same holds for every list-taking add method below.
     */
    public static void addTGiftItemA(List<TGiftItemA> item) {
        tGiftItemAList.clear();
        tGiftItemAList.addAll(item);
    }

    public static void addCar(List<CarDao> car) {
        mCarList.clear();
        mCarList.addAll(car);
    }

    public static void addNumber(List<NumberDao> number) {
        mNumberList.clear();
        mNumberList.addAll(number);
    }

    public static void clearCar() {
        mCarList.clear();
    }

    public static void addOneGift(List<GiftDao> gift) {
        mGiftList.clear();
        mGiftList.addAll(gift);
    }

    public static void clearGift() {
        mGiftList.clear();
    }

    public static void addGroupGift(List<GiftGroupDao> giftGroup) {
        mGiftGroupList.clear();
        mGiftGroupList.addAll(giftGroup);
    }

    public static void clearGroupGift() {
        mGiftGroupList.clear();
    }

    public static void addAd(List<AdDao> adDaos) {
        mAdList.clear();
        mAdList.addAll(adDaos);
    }

    public static void clearAd() {
        mAdList.clear();
    }

    public static void addRoomGroupList(List<RoomGroupDao> roomGroupDaos) {
        mRoomGroupList.clear();
        mRoomGroupList.addAll(roomGroupDaos);
    }

    public static void clearRoomGroupList() {
        mRoomGroupList.clear();
    }

    public static void videoAdd(List<LiveListDao> c) {
        mVideolist.clear();
        mVideolist.addAll(c);
    }


    public static void videoClear() {
        mVideolist.clear();
    }


    /**
     * The list overload replaces all cached users, while the single-item overload below appends
     * one.
     */
    public static void UserAdd(List<TcUserInfo> c) {
        mUserlist.clear();
        mUserlist.addAll(c);
    }

    /**
     * Appends without checking for an entry with the same UserID, so duplicates can exist.
     * UserRemove and getNameAndAvatar then act only on the first match.
     */
    public static void UserAdd(TcUserInfo c) {
        mUserlist.add(c);
    }

    /**
     * Removes at most the first entry whose base.UserID matches; an unknown id leaves the list
     * unchanged.
     */
    public static void UserRemove(int aUserID) {
        for (TcUserInfo ou : mUserlist) {
            if (ou.base.UserID == aUserID) {
                mUserlist.remove(ou);
                // The break must follow the removal: continuing the for-each after changing the
                // ArrayList would make the iterator throw ConcurrentModificationException on its
                // next step.
                break;
            }
        }
    }

    public static void clearUser() {
        mUserlist.clear();
    }


    public static void addRoomFav(List<LiveListDao> c) {
        mRoomFavlist.clear();
        mRoomFavlist.addAll(c);
    }

    public static void clearRoomFav() {
        mRoomFavlist.clear();
    }


    public static void addMicPublic(List<TMicA> c) {
        mMicPubliclist.clear();
        mMicPubliclist.addAll(c);
    }

    public static void addMicPublic(TMicA c) {
        mMicPubliclist.add(c);
    }

    public static void clearMicPublic() {
        mMicPubliclist.clear();
    }


    public static void addMicOrder(List<TMicOrderList> c) {
        mMicOrderlist.clear();
        mMicOrderlist.addAll(c);
    }

    public static void addMicOrder(TMicOrderList c) {
        mMicOrderlist.add(c);
    }

    public static void clearMicOrder() {
        mMicOrderlist.clear();
    }


    public static void addMicPrivate(List<TMicOrderList> c) {
        mMicPrivatelist.clear();
        mMicPrivatelist.addAll(c);
    }

    public static void addMicPrivate(TMicOrderList c) {
        mMicPrivatelist.add(c);
    }

    public static void clearMicPrivate() {
        mMicPrivatelist.clear();
    }


    public static void addDayRank(List<ConsumeRankDao> c) {
        mDayRanklist.clear();
        mDayRanklist.addAll(c);
    }

    public static void addDayRank(ConsumeRankDao c) {
        mDayRanklist.add(c);
    }

    public static void clearDayRank() {
        mDayRanklist.clear();
    }


    public static void addWeekRank(List<ConsumeRankDao> c) {
        mWeekRanklist.clear();
        mWeekRanklist.addAll(c);
    }

    public static void addWeekRank(ConsumeRankDao c) {
        mWeekRanklist.add(c);
    }

    public static void clearWeekRank() {
        mWeekRanklist.clear();
    }


    /**
     * Scans mUserlist in order, and the first user with a matching UserID yields a fresh
     * UserBaseDao copying nickname, header index, sex and level.
     */
    public static UserBaseDao getNameAndAvatar(int userId) {
        for (TcUserInfo userInfo : mUserlist) {
            if (userInfo.base.UserID == userId) {
                UserBaseDao userBaseDao = new UserBaseDao(userInfo.base.NickName, userInfo.base.HeaderIndex);
                userBaseDao.setSex(userInfo.base.Sex);
                userBaseDao.setLever(userInfo.base.Lever);
                return userBaseDao;
            }
        }
        // Never returns null: an unknown id gets a placeholder built from an empty name and header
        // index 0, with sex and level left unset.
        return new UserBaseDao("", 0);
    }


    public static int getUserIdPrivate() {
        return userIdPrivate;
    }

    public static void setUserIdPrivate(int userIdPrivate) {
        // Writes through the class name because the parameter shadows the static field.
        DataManager.userIdPrivate = userIdPrivate;
    }

    public static void addAttention(List<AttentionDao> c) {
        mAttentionlist.clear();
        mAttentionlist.addAll(c);
    }

    public static void addAttention(AttentionDao c) {
        mAttentionlist.add(c);
    }

    public static void clearAttention() {
        mAttentionlist.clear();
    }

    /**
     * Resets account-wide and room-level caches together, but leaves mVideolist, tGiftItemAList
     * and b0 as they are.
     */
    public static void clearAll() {
        mGiftList.clear();
        mGiftGroupList.clear();
        mAdList.clear();
        mRoomGroupList.clear();

        mUserlist.clear();
        mRoomFavlist.clear();
        mMicOrderlist.clear();
        mMicPubliclist.clear();
        mMicPrivatelist.clear();
        mDayRanklist.clear();
        mWeekRanklist.clear();
        mAttentionlist.clear();
        mCarList.clear();
        mNumberList.clear();
        userIdPrivate = -1;
    }

    /**
     * Resets only per-room state. The gift, gift group, ad, room group, car and number lists
     * survive, so they stay available after this call.
     */
    public static void roomclearAll() {
        mUserlist.clear();
        mRoomFavlist.clear();
        mMicPubliclist.clear();
        mMicOrderlist.clear();
        mMicPrivatelist.clear();
        mDayRanklist.clear();
        mWeekRanklist.clear();
        mAttentionlist.clear();
        userIdPrivate = -1;
    }
}
