package com.video.aodian.dao;

/**
 * Admin command notice. HD is null until filled.
 */
public class TMngMessage{
	public THD HD;
	public int CmdType;// = Long;
	public int UserID;//Long;
	public int TargetUserID;// Long;
	public int  Param1;// Long;
}
