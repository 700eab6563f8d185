package com.video.aodian.dao;

//*****************  GiveNotify <ScrollMsg. 20003> 
public class TGiveNotify {
	/**
	 * Gift broadcast. Nothing here sets any field, so strings may be null and numbers 0 until
	 * filled. The string[n] notes give the fixed sizes.
	 */
	public THD HD;
	public int UserID;// Long;
	public int  GiftID;// Long;
	public int  TargetUserID;// Long;
	public int Count;// Long;        //  数量 
	public int  Total;// Long;	   //  总数 
	public double ms;// double;
	public double ss;// double;
	public double sg;// double;
	public double sm;// double;
	public double dm;// double;
	public double dg;// double;
	public double mm;// double;
	public double mg;// double;
	public String  GiftName;// String;// string[30];    //  礼物名称 
	public String  GiftUnit;// String;// string[10];    //  字符串
	public int  Money;// Long;
	public int sUserType;// byte;  //  声明ID 
	public String sNickName;// String;// string[16];   //  昵称
	public String dNickName;// String;// string[16];   //  目标昵称
}
