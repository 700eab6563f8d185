package com.video.aodian.dao;

public class TUserLogoutNotify {
	/**
	 * HD is created inline. UserID and UserType identify who left.
	 */
	public THD HD = new THD();//:THD;
	public int UserID;//:Long;
	public int UserType;//:Long;
	public int Tag1;//:Long;
}
