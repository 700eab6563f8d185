package com.video.aodian.dao;

///RoomUser.23 红包发送应答
public class TSendRedPacketAns {
	public THD HD = new THD();

	public int ErrorCode; //  Long;    //  错误代码
	/**
	 * A 64-bit integer here, while other replies carry money as double.
	 */
	public long UserMoney; //:   Int64;
	public int UserID;//: Long;         //  UserID
	public int Tag1;//   Long;
	public int Tag2;//  Long;
/*
错误代码
200=成功
0=失败
-11= 余额不足。UserID余额不足
-30= 未知错误 。
*/
}
