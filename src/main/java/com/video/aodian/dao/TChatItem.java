/*
 * Serializable record of one chat-list entry: sender and target ids, types, levels and nicknames,
 * the message text, gift details, and broadcast and silent flags. The constructor fills the chat
 * type, the sender fields, the message, gift id and target id. Target nickname, level and type,
 * gift unit and name, count and total stay null or 0 until their setters run. Every field is
 * public and also has a getter and setter.
 */
package com.video.aodian.dao;

import java.io.Serializable;

public class TChatItem implements Serializable {

    public int chatType;//聊天类型
    public int UserID;//发送用户ID
    public int TargetUserID;
    public int Usertype;//用户ID头像类型
    public int Lever;//发送玩家经验等级
    public String nick;//发送玩家呢称
    public int giftid;//礼物ID
    public String msg;//消息
    public int dLever;//目标玩家经验等级
    public String dNickName;//目标玩家呢称
    public String GiftUnit;//礼物单位
    public String GiftName;//礼物名称
    public int Count;//礼物数量
    public int Total;//礼物总数
    public int dUserType;//目标用户ID头像类型
    /**
     * Defaults to true, so an entry built by the constructor counts as broadcast unless
     * setBroadcast(false) is called; TChat, by contrast, takes its flag from its constructor.
     */
    public boolean Broadcast = true;
    /**
     * Defaults to false; only setSlient changes it after construction.
     */
    public boolean IsSlient = false;


    /**
     * Parameters come in a different order from the fields: aType goes to Usertype, aMsg to msg
     * and aGiftid to giftid. For example, new TChatItem(TChatType.Chat_public_mes, 5, 0, name,
     * text, 0, 0, 2) gives a public message from user 5 at level 2 with gift id 0 and target 0.
     */
    public TChatItem(int chatType, int aUserID, int aType, String aNick, String aMsg, int aGiftid, int _TargetUserID, int _Lever) {

        this.chatType = chatType;
        UserID = aUserID;
        Usertype = aType;
        nick = aNick;
        giftid = aGiftid;
        msg = aMsg;
        TargetUserID = _TargetUserID;
        Lever = _Lever;
    }


    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getTargetUserID() {
        return TargetUserID;
    }

    public void setTargetUserID(int targetUserID) {
        TargetUserID = targetUserID;
    }

    public boolean isBroadcast() {
        return Broadcast;
    }

    public void setBroadcast(boolean broadcast) {
        Broadcast = broadcast;
    }

    public boolean isSlient() {
        return IsSlient;
    }

    public void setSlient(boolean slient) {
        IsSlient = slient;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getUsertype() {
        return Usertype;
    }

    public void setUsertype(int usertype) {
        Usertype = usertype;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getGiftid() {
        return giftid;
    }

    public void setGiftid(int giftid) {
        this.giftid = giftid;
    }

    public int getLever() {
        return Lever;
    }

    public void setLever(int lever) {
        Lever = lever;
    }

    /**
     * The constructor leaves dNickName null, so it is set only through this setter or the public
     * field.
     */
    public String getdNickName() {
        return dNickName;
    }

    public void setdNickName(String dNickName) {
        this.dNickName = dNickName;
    }

    public String getGiftUnit() {
        return GiftUnit;
    }

    public void setGiftUnit(String giftUnit) {
        GiftUnit = giftUnit;
    }

    public String getGiftName() {
        return GiftName;
    }

    public void setGiftName(String giftName) {
        GiftName = giftName;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    /**
     * Total is stored independently of Count; nothing in this class derives one from the other.
     */
    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public int getdUserType() {
        return dUserType;
    }

    public void setdUserType(int dUserType) {
        this.dUserType = dUserType;
    }

    /**
     * dLever is set only after construction and stays 0 by default, unlike Lever, which the
     * constructor fills.
     */
    public int getdLever() {
        return dLever;
    }

    public void setdLever(int dLever) {
        this.dLever = dLever;
    }
}
