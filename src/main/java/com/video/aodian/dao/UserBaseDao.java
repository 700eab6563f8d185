/*
 * Holds a user's nickname, head index, sex, group mode and level, each with a getter and setter.
 * The fields are public as well.
 */
package com.video.aodian.dao;

public class UserBaseDao {
	public String  nickName;
	public int  headIndex;
	public int  Sex;
	public int  UserGroupMode;
	public int Lever;
	
	/**
	 * Sets only the nickname and head index, so Sex, UserGroupMode and Lever stay 0 until their
	 * setters are called.
	 */
	public UserBaseDao(String nickName,int headIndex){
		this.nickName=nickName;
		this.headIndex=headIndex;
	}
	
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public int getHeadIndex() {
		return headIndex;
	}
	public void setHeadIndex(int headIndex) {
		this.headIndex = headIndex;
	}

	public int getSex() {
		return Sex;
	}

	public void setSex(int sex) {
		Sex = sex;
	}

	public int getUserGroupMode() {
		return UserGroupMode;
	}

	public void setUserGroupMode(int userGroupMode) {
		UserGroupMode = userGroupMode;
	}

	public int getLever() {
		return Lever;
	}

	public void setLever(int lever) {
		Lever = lever;
	}
}
