/*
 * Defines integer command codes as static fields, which callers read by class name without an
 * instance, as in TAppCmd.Cmd_App_BuyCar. The request classes here carry an int cmd field of the
 * same type. Codes in the Cmd_App_ groups use four digits, while the Cmd_Login group at the end
 * uses eight.
 */
package com.video.aodian.request;

public class TAppCmd {

    public static int Cmd_App_GetConfig = 1001;
    public static int Cmd_App_Certify   = 2001;
    public static int Cmd_App_Set_NickName = 2011;

    public static int Cmd_App_Set_Pass = 2021;
    public static int Cmd_App_RoomFav = 2031;
    public static int Cmd_App_RoomUnFav = 2032;

    public static int   Cmd_App_GetRoomList = 2101;
    public static int   Cmd_App_GetToRoomList = 2102;

    public static int Cmd_App_GetFavRoomList = 2103;
    public static int Cmd_App_SearchList = 2104;
    public static int Cmd_App_Set_HeadIndex = 2022;
    public static int Cmd_App_GetVer = 1002;
    public static int Cmd_App_ArtFav = 2033;
    public static int Cmd_App_ArtUnFav = 2034;
    public static int Cmd_App_GetFavArtList = 2105;
    public static int Cmd_App_Report = 2503;
    public static int Cmd_App_RoomLogout = 2041;


    //排行榜
    public static int Cmd_App_GetRankList = 2501;
    public static int Cmd_App_GetGiftStarRankList = 2502;

    //注册
    public static int Cmd_App_GetSmsCode = 3001;
    public static int Cmd_App_Reg = 3002;
    public static int Cmd_App_ResetPass = 3003;

    public static int Cmd_App_GetNumberList = 2503;
    //购买座驾
    public static int Cmd_App_BuyCar = 2601;
    //购买号码
    public static int Cmd_App_BuyNumber = 2602;

    //签到
    public static int Cmd_App_CheckIn_GetDays = 2701;
    public static int Cmd_App_CheckIn = 2702;


    /**
     * These eight-digit codes sit well outside the four-digit Cmd_App_ values, so the two groups
     * cannot collide.
     */
    public static int Cmd_Login                 = 80811001;
    public static int Cmd_RefMoney              = 80811005;

    public static int Cmd_Open  = 80812001;

    public static int Cmd_GetLog  = 80813001;

}
