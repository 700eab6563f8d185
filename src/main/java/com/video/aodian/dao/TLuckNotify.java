package com.video.aodian.dao;

public class TLuckNotify {


	public 	THD HD;//:THD; // 指令
	/**
	 * RoomID is a separate field from HD.RoomID. HD is null until set.
	 */
	public 	int  RoomID;// Long; // 通用
	public 	int  UserID;// Long;
	public 	int  GiftID;// Long;
	public 	int  Bei;// Long;
	public 	int  M10;// Long;
	public 	int  M50;// Long;
	public 	int  M500;// Long;
	public 	int  M1000;// Long;
	public 	int  M10000;// Long;
	public 	double  LuckMoney;// double;
	public 	int  UserType;// Long;
	public 	String   NickName;// string[20];
	public 	int  HeaderIndex;// Long;
}
