package com.video.aodian.dao;

/**
 * No constructor, so HD stays null until it is assigned. Money is a long, while Count is an int.
 */
public class TAllRoomNotify {
    public THD HD;
    public int RoomID;//房间号
    public String RoomName;//房间名称
    public String NickName;
    public int UserID;//用户ID
    public int GiftID;//礼物ID
    public int Count;//数量
    public boolean IsAnonymous;//匿名
    public long Money;
    public boolean IsHide;
    public String sNickName;//发送呢称
    public int sUserType;//发送玩家类型
    public int sPayLever;//发送玩家经验等级(不用)
    public int TargetUserID;//目标用户ID
    public String dNickName;//目标呢称
    public String dUserName;
    public int dUserType;//目标玩家类型
    public int dPayLever;//目标玩家经验等级(不用)
}
