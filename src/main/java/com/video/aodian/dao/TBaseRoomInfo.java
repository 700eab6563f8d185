/*
 * Public-field bean for a room's base info: ids and names, logo URL, style (0 PC, 1 phone),
 * current user count, an RTMP proxy address and a set of State_ flags. By their comments, each
 * flag is true when the feature it names is disabled.
 */
package com.video.aodian.dao;

public class TBaseRoomInfo {
    public int RoomID;
    public String RoomName;
    public String RoomNickName;
    public String Url_RoomLogo;
    public int RoomStyle;//房间风格(0PC,1手机)
    public int NowUserCount;
    /**
     * A plain string; this class does not check its format.
     */
    public String ProxyRtmp;
    public boolean State_NoPublicChat;//禁止公屏聊天
    public boolean State_NoPrivateChat;//禁止私聊
    public boolean State_NoReqMic;//禁止排麦
    public boolean State_NoFlower;//禁止鲜花
    public boolean State_DisableGift;//禁止送礼物
    public boolean State_DisableXiaoLaba;//禁止小喇叭,同表情
    public boolean State_DisableGuestChat;//游客禁止聊天
    public boolean State_DisableLogin;//禁止用户进入房间
    public boolean State_DisableGuest;//禁止游客进入房间
    public boolean State_DisableGMic;//禁止明星上麦
    public boolean State_DisablePrivateMic;//禁止私麦
    public boolean State_DisableHide;//禁止使用隐身功能
    public boolean State_DisableMicOrder;//禁止上麦排列，大厅上麦排列开关
    public boolean State_DisableDice;//禁止砸金蛋/藤球 0开启1关闭

}
