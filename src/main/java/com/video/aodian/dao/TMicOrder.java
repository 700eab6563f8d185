package com.video.aodian.dao;

import java.util.List;

//*****************  VoteTicket.01 麦序 *******************//
public class TMicOrder {
	public THD HD = new THD();
	public TBMic BMic;// :TBMic;
	public int Count;// :Long;   // count
	/**
	 * MicA and List start null, unlike HD, which is created inline.
	 */
	public List<TMicA> MicA;// 麦序列表
	public List<TMicOrderList> List;  // 排麦列表
	public int Tag1;// :Long;
	public int Tag2;// :Longint;
	
}
