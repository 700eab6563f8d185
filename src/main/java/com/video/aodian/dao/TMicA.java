package com.video.aodian.dao;

public class TMicA {
	public int UserID;//:Long;//  UserID
	public long MicTime;//:Int64;//  MicTime
	/**
	 * Counted in seconds. -1 marks a free mic, so check for it before counting down.
	 */
	public long TimeLeft;//  Int64;//  TimeLeft.当前麦还剩的时间，单位秒。TimeLeft=-1表示为免费麦
	public boolean IsMng;//Boolean;   //  是否为管理上麦. 表明是否上麦方式为管理在麦控上麦而不是排麦所得（用于主播控制中间换人）
	public int Tag1;//:Longint;
	public int Tag2;//:Longint;
}
