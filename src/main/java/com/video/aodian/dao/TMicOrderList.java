/*
 * One entry of the mic queue list, holding the user, nickname, whether a manager pinned them to
 * the top, gold mic count, queue channel, head index and a tag. Every field has a getter and
 * setter, but the fields are also public, so the accessors are not the only way to read or change
 * them.
 */
package com.video.aodian.dao;

public class TMicOrderList {
	public int Tag1;//:Long;
	public int UserID;//:Long;         // UserID
	public String nickName;//:String[20];     //  昵称
	public boolean IsMngTop;//:Boolean; // 是否是管理员将其置顶
	public int GoldMicNum;//:Long;     // 该用户使用了多少金麦
	public int PMicChannel;//   Integer   //  排麦频道
	public int HeadIndex;//:Long;          //  头像ID 
	
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public int getUserID() {
		return UserID;
	}
	public void setUserID(int userID) {
		UserID = userID;
	}
	/**
	 * Uses bean-style naming for the boolean IsMngTop, so it is read with isMngTop and written
	 * with setMngTop.
	 */
	public boolean isMngTop() {
		return this.IsMngTop;
	}
	public void setMngTop(boolean isMngTop) {
		this.IsMngTop = isMngTop;
	}
	public int getGoldMicNum() {
		return GoldMicNum;
	}
	public void setGoldMicNum(int goldMicNum) {
		GoldMicNum = goldMicNum;
	}
	public int getTag1() {
		return Tag1;
	}
	public void setTag1(int tag1) {
		Tag1 = tag1;
	}
	
	public int getPMicChannel(){
		return PMicChannel;
	}
	public void setPMicChannel(int PMicChannel){
		this.PMicChannel = PMicChannel;
	}
	
	public int getHeadIndex(){
		return HeadIndex;
	}
	public void setHeadIndex(int headIndex){
		this.HeadIndex = headIndex;
	}
}
