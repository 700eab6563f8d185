/*
 * Carries a user login notice. The constructor creates HD, base and Online, so none of them starts
 * null.
 */
package com.video.aodian.dao;

public class TUserLoginNotify {
	public THD HD;
	public TBaseUserInfo base;
	public TOnlineUserInfo Online;

	public TUserLoginNotify(){
		HD = new THD();
		base = new TBaseUserInfo();
		Online = new TOnlineUserInfo();
	}
}
