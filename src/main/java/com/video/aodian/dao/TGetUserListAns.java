/*
 * Answer to the user list request. List starts empty, but HD starts null.
 */
package com.video.aodian.dao;

import java.util.ArrayList;
import java.util.List;

public class TGetUserListAns {
    public THD HD;
	public int Count;// Long;      //   在线人数 
	public List<TcUserInfo> List = new ArrayList<TcUserInfo>();
}
