/*
 * Request to claim a red envelope: the constructor sets the header to Cmd_GetHongbao with the room
 * id, then the user, session and HongbaoID, leaving Tag1 and Tag2 at 0.
 */
package com.video.aodian.dao;

public class TGetHongBao {
    public THD HD;
    public int HongbaoID;
    public int Tag1;
    public int Tag2;
    public int UserID;//用户ID
    public int SessionID;//通讯会话ID

    public TGetHongBao(int RoomID, int UserID, int SessionID, int HongbaoID) {
        HD = new THD();
        HD.Cmd = TCmd.Cmd_GetHongbao;
        HD.RoomID = RoomID;
        this.UserID = UserID;
        this.SessionID = SessionID;
        this.HongbaoID = HongbaoID;
    }
}
