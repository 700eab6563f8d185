package com.video.aodian.dao;

//*****************  RoomUser.16 管理员指令 *******************//

public class TMngCommand {
	public THD HD;
	public int CmdType;// Integer;         //   指令号
	public int UserID;// Long;             //    UserID
	public int SessionID;//     Long;       //  SessionID
	public int TargetUserID;//  Long;    //   被执行目标ID
	public int Param1;//      Long;         //  备用参数1
	public int Param2;// Long;             //    备用参数2
	public int Tag1;//Long;
	public int Tag2;//Long;

	/**
	 * Param1, Param2, Tag1 and Tag2 are left at 0. Set Param1 and Param2 after construction when
	 * the command type uses them.
	 */
	public TMngCommand(int mRoomID,int cmdType,int userID,int sessionID,int targetUserID) {
		HD = new THD();
		HD.Cmd = TCmd.Cmd_MngCommand;
		HD.RoomID = mRoomID;
		CmdType = cmdType;
		UserID = userID;
		SessionID = sessionID;
		TargetUserID = targetUserID;
	}
}
