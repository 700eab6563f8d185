package com.video.aodian.dao;

public class TRoomHornMessage {
	public THD HD;//=packed record
	public int UserType;//Integer;
	public String Time;//String;		//	消息生成时间		
	public String NickName;//String; 
	public String Content;//String; 
	public int Lever;//Integer; 
	public int UserID;//Integer; 
	public String Content2;//String; 
	public String Content3;//String; 
}
