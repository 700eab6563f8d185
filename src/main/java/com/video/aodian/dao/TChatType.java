/*
 * Integer codes for chat entry kinds: welcome 99, login 1, logout 2, public and targeted messages
 * 3 and 4, gift 9, win 10, announcement 11 and trumpet 12.
 */
package com.video.aodian.dao;

public class TChatType {

    public static final int Chat_wel = 99;
    public static final int Chat_login = 1;
    public static final int Chat_logout = 2;

    public static final int Chat_public_mes = 3;
    public static final int Chat_target_mes = 4;

    public static final int Chat_gift = 9;
    public static final int Chat_win = 10;
    public static final int Chat_announ = 11;
    public static final int Chat_trumpet = 12;
}
