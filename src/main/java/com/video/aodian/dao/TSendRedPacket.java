package com.video.aodian.dao;

//*****************  RoomUser.22 红包发送 *******************//
public class TSendRedPacket {
    public THD HD;
    public int UserID;//Long;          //  用户ID
    public int SessionID;//Long;      //  SessionID
	public int dUserID;//Long;        //  目标ID
	public String SendStr;//: String[50]; // 红包留言
	public int Money;//: Long   ;     //  红包金额
	public int iType;//Long;          //  红包类型
	public int Count;//Long;          //  数量
	public int AllRoom;//: Long;      //  全平台
	public double Bei;//: Double;   //  赔率
	/**
	 * A boxed Byte. The constant 0 assigned below is boxed, so Num is not null after construction.
	 */
	public Byte Num;//: Byte;     //  尾数
	public int RecvMode;//: Byte; //  收红包方式

    /**
     * AllRoom, Bei, Num and RecvMode are zeroed, so by default this sends a packet that is not
     * platform-wide. Set them after construction for other modes.
     */
    public TSendRedPacket(int aRoomID, int aUserID, int aSessionID,int dUserID,int money,int iType,int Count,String sendStr) {
	    HD = new THD();
	    HD.Cmd = TCmd.Cmd_SendHongbao;
	    HD.RoomID = aRoomID;
	    UserID = aUserID;
	    SessionID = aSessionID;
	    this.dUserID=dUserID;
	    this.SendStr=sendStr;
	    this.Money=money;
	    this.iType=iType;
	    this.Count=Count;
	    AllRoom=0;
	    Bei=0;
	    Num=0;
	    RecvMode=0;
	}
}
