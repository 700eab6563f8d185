/*
 * Builds the logout request. HD gets Cmd_Logout and the room, and the user and session IDs are
 * carried over unchanged.
 */
package com.video.aodian.dao;

//*****************  RoomUser.04 退出登录 *******************//
public class TLogout {
	public THD HD;
	public int UserID;//  Integer;     //   UserID
	public int SessionID;// Integer; //   SessionID

	public TLogout(int mRoomID,int mUserID,int mSessionID){
		HD=new THD();
		HD.Cmd=TCmd.Cmd_Logout;
		HD.RoomID = mRoomID;
	    UserID = mUserID;
		SessionID = mSessionID;
	}
}
