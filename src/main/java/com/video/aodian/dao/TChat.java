/*
 * Outgoing chat message for the Cmd_Chat command: the constructor fills the header with that
 * command and the room id, then sender s, target d, session, content, broadcast and silent flags
 * and the sender's nickname.
 */
package com.video.aodian.dao;

public class TChat {
    public THD HD;
    public int SessionID;//通讯会话ID
    public int UserID;//用户ID
    public int TargetUserID;
    public String Content;//内容

    public int ChatType;
    public boolean Broadcast;//广播
    public boolean IsViewSlient;
    public boolean IsSlient;
    public boolean IsAutoReply;
    public int sUserType;//发送玩家类型
    public String sNickName;

    /**
     * ChatType, IsViewSlient, IsAutoReply and sUserType are not set here, so they stay 0 or false
     * unless assigned afterwards.
     */
    public TChat(int mRoomID, int mSessionID, int s, int d, String c, boolean _Broadcast, boolean _Slient, String name) {
        HD = new THD();
        HD.Cmd = TCmd.Cmd_Chat;
        HD.RoomID = mRoomID;
        UserID = s;
        SessionID = mSessionID;
        TargetUserID = d;
        Content = c;
        Broadcast = _Broadcast;
        IsSlient = _Slient;
        sNickName = name;
    }
}
