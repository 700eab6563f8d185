package com.video.aodian.dao;

import java.util.Date;

public class TRedPacketItem {
public 	int HongbaoID;
public 	int RoomID;//Long;
/**
 * SendData stays null unless the parser fills it.
 */
public	Date SendData;//Date;
public 	int Money;//Long;      //  红包总金额
/**
 * 0 means a single packet and 1 a group packet. LeftMoney and LeftCount are the remaining amount
 * and count against Money and Count.
 */
public 	int Count;// Long;         =0单个红包，=1群红包
public 	int LeftMoney;//Long;
public 	int LeftCount;//: Long;
public 	int sUserID;//: Long;  //  红包发借ID
public 	int dUserID;//: Long;  //  红包接收ID
public 	String SendStr;//: String[50];
public 	int iType;// Long;     //   
public 	boolean IsInvalid;//: Boolean;  // 是否过期, 过期=true
public	int AllRoom;// Long; 
/**
 * Range 1-99. Num is 1-9. RecvMode 0 counts a hit only for the sender; 1 counts it for the
 * platform.
 */
public 	double Bei;// :Double;          //  系数 1-99
public 	int Num;// :Byte;             //  尾号数字 1-9
public 	int RecvMode;// :Byte;        //  遇雷方式, 0给发包者才算中雷, 1平台获取中雷的红包   
public	int sHeaderIndex;//:Long;          //  头像 
public	String sNickName;//:string[20];         //  昵称
}
