package com.video.aodian.dao;

//*****************  RoomUser.13 获取用户列表 *******************//
public class TGetUserList {
    public THD HD;
    public int UserID;// Long;         //  用户ID
    public int SessionID;// Long;     //  SessionID

    public TGetUserList(int aRoomID, int aUserID, int aSessionID) {
	    HD = new THD();
	    // Each instance builds its own HD.
	    HD.Cmd = TCmd.Cmd_GetUserList;
	    HD.RoomID = aRoomID;
	    UserID = aUserID;
	    SessionID = aSessionID;
	}
}
