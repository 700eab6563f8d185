package com.video.aodian.dao;

import java.util.ArrayList;

/*
错误代码
1=成功
0=失败
-11=用户名或密码错误
-12=用户不存在
*/
public class TGetLogAns {
	/**
	 * 1 is success, 0 means no data, and negatives are the codes listed above.
	 */
	private int ErrorCode;//Int;     //  错误代码 返回 1 表示成功  0 数据空 负数请看错误代码
	/**
	 * Nothing initialises List, so it stays null until setList runs.
	 */
	private ArrayList<TLogItem> List;//  列表
	
	public void setErrorCode(int ErrorCode){
		this.ErrorCode=ErrorCode;
	}
	public int getErrorCode(){
		return ErrorCode;
	}
	
	public ArrayList<TLogItem> getList(){
		return List;
	}
	public void setList(ArrayList<TLogItem>list){
		this.List=list;
	}
}
