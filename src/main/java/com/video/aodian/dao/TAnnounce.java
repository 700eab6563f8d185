/*
 * Outgoing message for the Cmd_RoomTempMessageHtml command: the constructor fills the header with
 * that command and the room id, then the sender, session and content, leaving the font fields at
 * black, size 14 and not bold.
 */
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
     * s becomes UserID. Tag1 stays 0.
     */
    public TAnnounce(int mRoomID, int mSessionID, int s, String c) {
        HD = new THD();
        HD.Cmd = TCmd.Cmd_RoomTempMessageHtml;
        HD.RoomID = mRoomID;
        UserID = s;
        SessionID = mSessionID;
        Content = c;
    }
}
