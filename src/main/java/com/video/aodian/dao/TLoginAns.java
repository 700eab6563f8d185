package com.video.aodian.dao;

/*错误代码：
0=成功
-1= 系统维护
-2= 房间不存在
-3= 密码错误
-4= 没有权限
-11= 用户不存在
-12= 用户密码错误
-13= 用户已登录
-21= IP封禁
-22= MAC封禁
-23= 用户封禁 */
public class TLoginAns {
	public THD HD;
	
	/**
	 * 0 means success here, while gift and red-packet replies use 200.
	 */
	public int ErrorCode;// : Integer;
	public int SessionID;//Integer;
	public TBaseUserInfo BaseUserInfo;// : TBaseUserInfo;
	public TOnlineUserInfo OnlineUserInfo;// : TOnlineUserInfo;
	public TBaseRoomInfo BaseRoomInfo;// : TBaseRoomInfo;
	public int IsFav;//Integer; //是否被频道收藏
	
	/**
	 * The nested records are created up front, so they are never null on a new instance.
	 */
	public TLoginAns(){
		HD = new THD();
		BaseUserInfo = new TBaseUserInfo();
		OnlineUserInfo = new TOnlineUserInfo();
		BaseRoomInfo = new TBaseRoomInfo();
	}
}
