package com.video.aodian.dao;

public class TAnnounce {
    public THD HD;
    public int Tag1;
    public int UserID;//用户ID
    public int SessionID;//通讯会话ID
    public String Content;//群频语言
    public String FontColor = "#000000";
    public int FontSize = 14;
    public boolean FontIsBold = false;

    /**
     * 20113 is the same value as TCmd.Cmd_RoomTempMessageHtml. s becomes UserID. Tag1 stays 0.
     */
    public TAnnounce(int mRoomID, int mSessionID, int s, String c) {
        THD thd = new THD();
        HD = thd;
        // thd and HD refer to the same object, so RoomID set through HD lands in the same header.
        thd.Cmd = 20113;
        HD.RoomID = mRoomID;
        UserID = s;
        SessionID = mSessionID;
        Content = c;
    }
}
