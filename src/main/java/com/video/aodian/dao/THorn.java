package com.video.aodian.dao;

// 喇叭
	public class THorn {
		public THD HD;
		public int UserID;//Integer;
		public int SessionID;//Integer;
		public String Content;//String;
		public int xType;//Integer; //1主播 2魅力 3富豪 4守护 5普通
		public String FontColor;//String;
		public int FontSize;//Integer;
		public boolean FontIsBold;//boolean;
		
		/**
		 * Arguments come as room, session, user. Defaults are type 1 and black, 14-size, non-bold
		 * text.
		 */
		public THorn(int mRoomID,int mSessionID, int aUserID, String content){
			HD=new THD();
			xType = 1;
			FontColor = "#000000";
			FontSize = 14;
			FontIsBold = false;
			HD.Cmd = TCmd.Cmd_SendRoomHornMessageHtml; //喇叭命令
			HD.RoomID = mRoomID;
			UserID = aUserID;
			SessionID = mSessionID;
			Content = content;
		}
	}
