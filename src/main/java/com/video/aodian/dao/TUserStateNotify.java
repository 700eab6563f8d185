/*
 * Carries a user's state change: ID, nickname, head index, a deep boom flag, online info and two
 * tags, each with a getter and setter. Unlike TUserLoginNotify, HD and Online are not created here
 * and stay null until they are set.
 */
package com.video.aodian.dao;

public class TUserStateNotify {
	public int UserID;// Long;
	public String NickName;//String;
	public int HeadIndex;//Long;
	public boolean IsDeepBoom;//Boolean;// false min true = great
	public THD HD;
	public TOnlineUserInfo Online;
	public int Tag1;//Long;
	public int Tag2;//Long; 
	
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
	public String getNickName() {
		return NickName;
	}
	public void setNickName(String nickName) {
		NickName = nickName;
	}
	public int getHeadIndex() {
		return HeadIndex;
	}
	public void setHeadIndex(int headIndex) {
		HeadIndex = headIndex;
	}
	/**
	 * Uses bean-style naming, so IsDeepBoom is read with isDeepBoom and written with setDeepBoom.
	 */
	public boolean isDeepBoom() {
		return IsDeepBoom;
	}
	public void setDeepBoom(boolean isDeepBoom) {
		IsDeepBoom = isDeepBoom;
	}
	public TOnlineUserInfo getOnline() {
		return Online;
	}
	public void setOnline(TOnlineUserInfo online) {
		Online = online;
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
}
