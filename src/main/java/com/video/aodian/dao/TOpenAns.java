/*
 * Result of a close operation, holding Pos, NowMoney and Win with accessors. ErrorCode and Msg are
 * package-private and have no accessors.
 */
package com.video.aodian.dao;

public class TOpenAns {
	private int Pos;//  关闭后的 Pos
	private double NowMoney;//  关闭后的 NowMoney
	private double Win;//  盈利
	int ErrorCode;
	String Msg;
	public double getNowMoney() {
		return NowMoney;
	}
	public void setNowMoney(double nowMoney) {
		NowMoney = nowMoney;
	}
	public int getPos() {
		return Pos;
	}
	public void setPos(int pos) {
		Pos = pos;
	}
	public double getWin() {
		return Win;
	}
	public void setWin(double win) {
		Win = win;
	}
}
