/*
 * Holds a user's live room state, such as money, mic and manager state, user type levels and
 * spending sums. It is Serializable and every field is a primitive, so an instance can be
 * serialized whole.
 */
package com.video.aodian.dao;

import java.io.Serializable;

public class TOnlineUserInfo implements Serializable{
	public float ClientOrderID ; //(SendLuck)
	public		int ExUserID;// :Long;
	public		int SealID;// :Long;
	public		boolean IsLeave;
	public		double Money;// ;        //   Money
	public		int CarID;// :Long;
	public		int PMicChannel;// :Long;
	public		boolean IsHide;
	public		int MngState;// :Long;
	public		int MicState;// :Long;
	public		int UserType2;// :Long;
	public		int UserType3;// :Long;
	public		int UserType3GiftID;// :Long;
	public		int UserType3_Star;// :Long;
	public		int UserType3_GC;// :Long;
	public		int UserType3_HG;// :Long;
	public		boolean IsMngTop;
	public		double Score;
	public		float sSum;
	public		float PaySumMonth;
	public		float PaySumAll;
	public		float GiftGiveSum;// ;          //   赠送礼物金额Money也包内含此值

	/**
	 * The only accessor here; every other field is read or written directly.
	 */
	public float getClientOrderID() {
		return ClientOrderID;
	}
}
