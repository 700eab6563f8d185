package com.video.aodian.dao;

public class TRoomTempMessage {

	public THD HD;//=packed record
	public int UserID;   //Integer;
	public String Content;//String;
}
