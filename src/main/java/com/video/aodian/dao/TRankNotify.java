/*
 * Holds a rank notification: day and week lists of ConsumeRankDao, a user ID, a tick value and two
 * tags, each reached through a getter and setter. HD and both lists start non-null, so a fresh
 * instance returns empty lists.
 */
package com.video.aodian.dao;

import java.util.ArrayList;
import java.util.List;

public class TRankNotify {		
	private int Tag1;//   Long;
	private int Tag2;//  Long;
	private int UserID;//   Long;             //  UserID 
	private float Tick;//   Single; //  tick或Random
	public  THD HD = new THD();
	public THD getHD() {
		return HD;
	}
	public void setHD(THD hD) {
		HD = hD;
	}
	public int getUserID() {
		return UserID;
	}
	public void setUserID(int userID) {
		UserID = userID;
	}
	public List<ConsumeRankDao> getDayList() {
		return DayList;
	}
	public void setDayList(List<ConsumeRankDao> dayList) {
		DayList = dayList;
	}
	public List<ConsumeRankDao> getWeekList() {
		return WeekList;
	}
	public void setWeekList(List<ConsumeRankDao> weekList) {
		WeekList = weekList;
	}
	public float getTick() {
		return Tick;
	}
	public void setTick(float tick) {
		Tick = tick;
	}
	public int getTag1() {
		return Tag1;
	}
	public void setTag1(int tag1) {
		Tag1 = tag1;
	}
	public int getTag2() {
		return Tag2;
	}
	public void setTag2(int tag2) {
		Tag2 = tag2;
	}
	
	/**
	 * These are declared below the accessors but still initialized when the object is built, so
	 * getDayList and getWeekList return null only after a setter is given null.
	 */
	private List<ConsumeRankDao> DayList = new ArrayList<ConsumeRankDao>();
	private List<ConsumeRankDao> WeekList = new ArrayList<ConsumeRankDao>();
}
