/*
 * Builds the room login request. The constructor fills HD with Cmd_Login and the room, then sets
 * fixed defaults: an empty room password, Crc 13012, Mac "phone", and neither guest nor hidden.
 * Last it copies in the user's ID and password.
 */
package com.video.aodian.dao;

//*****************  RoomUser.10  *******************//
public class TLogin { //= packed record
	public THD HD;
	
	public long UserID;
	public String UserPass;// : String;
	public String RoomPass;// : String;
	public int Crc;// : Word;
	public String Mac;// : String;
	public boolean IsGuest;// : Boolean;
	public boolean IsHide;//  : Boolean;
	
	public TLogin(int aRoomID,long aUserID, String aUserPass){
		HD=new THD();
		HD.Cmd=TCmd.Cmd_Login;
		HD.RoomID = aRoomID;
		RoomPass = "";
		Crc = 13012;
		Mac = "phone";
		IsGuest = false;
		IsHide = false;
		UserID = aUserID;
		UserPass = aUserPass;
	}
}
