/*
 * Answer to the red packet list request. HD and List start non-null, so an unfilled answer gives
 * an empty list, and Count is stored apart from List's size.
 */
package com.video.aodian.dao;

import java.util.ArrayList;
import java.util.List;

public class TGetRedPacketListAns {
	public THD HD = new THD();
	public int Count;//: Long;    //  红包数量
	public List<TRedPacketItem> List = new ArrayList<TRedPacketItem>();//: List<TRedPacketItem>; //  列表
	public int  Tag1;//Long;
	public int  Tag2;//Long;  
}
