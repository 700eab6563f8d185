/*
 * Pairs a user's base info with online info. Both start as fresh objects, and setBase stores
 * whatever reference it is given.
 */
package com.video.aodian.dao;

import java.io.Serializable;

public class TcUserInfo implements Serializable {
	public boolean IsDisableChat;// :  Boolean;   // 是否禁聊
	public int ColorBarTick;// :Long;
	public String Idiograph;// :String[20];
	public TBaseUserInfo base;//TBaseUserInfo;
	public TcUserInfo(){
	 base=new TBaseUserInfo();
	}
	public void setBase(TBaseUserInfo info){
		this.base=info;
	}
	public TOnlineUserInfo Online = new TOnlineUserInfo();//TOnlineUserInfo;
}
