/*
 * Mutable state for one microphone slot in a room: two image paths, a slot number, display and
 * volume flags, private-mic details and the occupying user. Both constructors set the images and
 * slot number; the second also sets isPrivate. The fields are public and also have getters and
 * setters, so either route can change them.
 */
package com.video.aodian.dao;

public class RoomPublicMicDao {
    /**
     * 显示第一, 第二麦克风图片
     */
    public String micPath1;
    public String micPath2;
    /**
     * 顺序是0,1,2,3,4,5,...
     */
    public int micNumber;
    /**
     * 默认 显示正常图片
     */
    public int showIndex = 1;
    /**
     * 默认 打开音量图标
     */
    public boolean volume = true;
    /**
     * 默认不是私聊
     */
    public boolean isPrivate = false;
    /**
     * 私聊名称例如,1麦
     */
    public String privateMicName = "";
    /**
     * 大麦对应的用户id
     */
    public int privateUserId;

    /**
     * No initializer, so userId is 0 and userName null until set; they are separate from
     * privateUserId.
     */
    public int userId;
    public String userName;

    /**
     * Leaves isPrivate false, showIndex 1, volume true and privateMicName empty through the field
     * initializers.
     */
    public RoomPublicMicDao(String micPath1, String micPath2, int micNumber) {
        this.micPath1 = micPath1;
        this.micPath2 = micPath2;
        this.micNumber = micNumber;
    }

    /**
     * Same as the first constructor but takes isPrivate; the other defaults still come from the
     * field initializers.
     */
    public RoomPublicMicDao(String micPath1, String micPath2, int micNumber, boolean isPrivate) {
        this.micPath1 = micPath1;
        this.micPath2 = micPath2;
        this.micNumber = micNumber;
        this.isPrivate = isPrivate;
    }

    public String getMicPath1() {
        return micPath1;
    }

    public void setMicPath1(String micPath1) {
        this.micPath1 = micPath1;
    }

    public String getMicPath2() {
        return micPath2;
    }

    public void setMicPath2(String micPath2) {
        this.micPath2 = micPath2;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }

    public boolean isVolume() {
        return volume;
    }

    public void setVolume(boolean volume) {
        this.volume = volume;
    }

    public int getMicNumber() {
        return micNumber;
    }

    public void setMicNumber(int micNumber) {
        this.micNumber = micNumber;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    /**
     * Writes the public isPrivate field, the same one the second constructor sets.
     */
    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public String getPrivateMicName() {
        return privateMicName;
    }

    public void setPrivateMicName(String privateMicName) {
        this.privateMicName = privateMicName;
    }

    public int getPrivateUserId() {
        return privateUserId;
    }

    public void setPrivateUserId(int privateUserId) {
        this.privateUserId = privateUserId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
