/*
 * Builds a gift-giving request. The constructor stamps HD with Cmd_Give and the room, then copies
 * the sender, session, target, gift and count unchanged, with no checks.
 */
package com.video.aodian.dao;

public class TGive {
    public THD HD;
	public int UserID;// :Long;       //   UserID
	public int SessionID;// Long;   //   SessionID
	public int TargetUserID;// :Long; //   TargetUserID 。TargetUserID為0時為自己送給自己
	public int  GiftID;// Long;     //   GiftID
	public int Count;// Long;       //   數量 

    public TGive(int aRoomID, int aUserID, int aSessionID, int dUserID, int aGiftID, int aCount) {
	    HD = new THD();
	    HD.Cmd = TCmd.Cmd_Give;
	    HD.RoomID = aRoomID;
	    UserID = aUserID;
	    SessionID = aSessionID;
	    TargetUserID=dUserID;
	    GiftID=aGiftID;
	    Count=aCount;
	}
}
