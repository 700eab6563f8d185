/*
 * Builds the handshake message with Cmd_ShakeHands. The constructor takes user, room, then
 * session, and tag1 stays 0.
 */
package com.video.aodian.dao;

//*****************  握手信号 *******************//
public class TShakeHands {
	public THD hD;
	public int userID;//Integer;
	public int sessionID;//Integer;
	public int tag1;//Integer;
	
	public TShakeHands(int mUserID,int mRoomID,int mSessionID) {
		hD = new THD();
		hD.Cmd = TCmd.Cmd_ShakeHands;
		hD.RoomID = mRoomID;
		userID = mUserID;
		sessionID = mSessionID;
	}
}
