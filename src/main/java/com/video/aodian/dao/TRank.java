/*
 * Builds the rank request. HD gets Cmd_RankNotify and the room, along with the user and session
 * IDs.
 */
package com.video.aodian.dao;

public class TRank {
	public THD HD;
	public int UserID;//:Long;        //  UserID
	public int SessionID;//:Long;   //  SessionID
	
	public TRank(int mRoomID,int mUserID,int mSessionID){
		HD = new THD();
		HD.Cmd = TCmd.Cmd_RankNotify;
		HD.RoomID = mRoomID;
		UserID=mUserID;
		SessionID=mSessionID;
	}
}
