package com.video.aodian.dao;

/**
 * Reply to a red-packet grab. ErrorCode 200 is success and 400 a bad request. UserMoney is the
 * only fractional amount.
 */
public class TGetHongBaoAns {	
	public  int ErrorCode;// Long;    //  错误代码 200=领取成功 400=请求错误
	public  int UserID;// Long;
	public  String NickName;//: String;
	public  int sUserID;// Long;   //  谁发的 
	public  int iType;//: Long;     //  类型
	public  int HongBaoID;// Long;  //  红包ID 
	public  int WinMoney;// Long; //  赢得的金额 
	public  int UserType;// Long;  //  管理ID 
	public  int AllRoom;// Long;
	public  double UserMoney;// Double;  //  剩余点数X.XX 
	public  boolean IsBomb;//: Boolean;
	public  int Money;// Long;       //  红包的金额 
	public  THD HD;//THD Header
	public int  Tag1;//Long;
	public int  Tag2;//Long;
}
