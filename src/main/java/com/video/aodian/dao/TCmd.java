/*
 * Integer command codes placed in THD.Cmd to name each message type: room broadcasts, login and
 * handshake, user list and presence notices, mic order, management, red envelopes, chat, gifts and
 * rankings. Request and answer codes are separate constants, often adjacent values such as 30101
 * and 30102, but not always.
 */
package com.video.aodian.dao;

public class TCmd {
    /**
     * 单广播
     */
    public static final int Cmd_RoomHornMessageHtml = 201071;
    /**
     * 全广播
     */
    public static final int Cmd_RoomTempMessageHtml = 20113;
    /**
     * 全广播
     */
    public static final int Cmd_SendRoomHornMessageHtml = 20107;
    public static final int Cmd_Login = 30101;//登录
    public static final int Cmd_LoginAns = 30102;//登录应答
    public static final int Cmd_Logout = 30103;//退出
    public static final int Cmd_ShakeHands = 30104;//握手
    /**
     * 30107, three above the 30104 request rather than next to it.
     */
    public static final int Cmd_ShakeHandsAns = 30107;//握手应答

    public static final int Cmd_GetUserList = 31101;//用户列表
    /**
     * 31012 is not next to the 31101 request, so replies must be matched by this constant, not by
     * adding one to the request code.
     */
    public static final int Cmd_GetUserListAns = 31012;//用户列表应答

    public static final int Cmd_UserLoginNotify = 31013;//有用户登入房间
    public static final int Cmd_UserLogoutNotify = 31014;//有用户登出房间
    public static final int Cmd_UserStateChangeNotify = 31015;//有用户改变状态(闭麦)
    public static final int Cmd_MicOrderListChangeNotify = 31023;//上下麦
    public static final int Cmd_GiveAllRoomNotify = 41004;//全城送礼

    public static final int Cmd_MngCommand = 34001;//管理命令
    public static final int Cmd_MngCommandNotify = 34002;//管理命令通知

    public static final int Cmd_SendHongbao = 59001;//发送红包
    public static final int Cmd_SendHongbaoAns = 59002;//发送红包应答
    public static final int Cmd_GetHongbao = 59004;//获取红包
    public static final int Cmd_GetHongbaoAns = 59005;//获取红包应答
    public static final int Cmd_GetHongbaoList = 59007;//获取红包记录
    public static final int Cmd_GetHongbaoListAns = 59008;//获取红包列表应答
    public static final int Cmd_Chat = 33001;//聊天
    public static final int Cmd_Give = 41001;//送礼
    public static final int Cmd_GiveAns = 41002;//送礼应答
    public static final int Cmd_GiveNotify = 41003;//送礼通知
    /**
     * Distinct from Cmd_GiveNotify (41003) although both comments read gift notice; a handler
     * keyed on one code does not receive the other.
     */
    public static final int Cmd_GiveLuckNotify = 41017;//送礼通知
    public static final int Cmd_RankNotify = 62001;//榜单更新通知
    public static final int Cmd_RankNotifyNotify = 62002;//返回榜单
}
