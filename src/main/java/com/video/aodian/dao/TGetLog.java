/*
 * Holds a user ID and password for a request, and each value is set and read through its own
 * setter and getter.
 */
package com.video.aodian.dao;

public class TGetLog {
	private int UserID;//int  //  用户ID/Chat聊天界面用户ID 
	private String UserPass;//String  //  Track聊天密码/Chat用户密码
	
	public void setUserID(int UserID){
		this.UserID=UserID;
	}
	public int getUserID(){
		return UserID;
	}
	
	public void setUserPass(String UserPass){
		this.UserPass=UserPass;
	}
	public String getUserPass(){
		return UserPass;
	}
}
