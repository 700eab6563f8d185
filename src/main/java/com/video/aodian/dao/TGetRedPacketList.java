package com.video.aodian.dao;

//*****************  RoomUser.24 获取红包列表 *******************//
public class TGetRedPacketList {
    public THD HD;
    public int UserID;// Long;         //  用户ID
    public int SessionID;// Long;     //  SessionID
	public  int Tag1;// Long;
	public int  Tag2;// Long
	
	public TGetRedPacketList(int aRoomID, int aUserID, int aSessionID){
		HD = new THD();
		// Tag1 and Tag2 are not set and stay 0.
		HD.Cmd = TCmd.Cmd_GetHongbaoList;
		HD.RoomID = aRoomID;
		UserID = aUserID;
		SessionID = aSessionID;
	}
}
