package com.video.aodian.dao;

/**
 * Common header. Cmd selects the command and RoomID the room.
 */
public class THD{
  /**
   * Noted as WORD, so values must fit 0 to 65535; 62001 fits.
   */
  public  int Cmd;//  : WORD;         //   指令 通用 
  public  int RoomID;//  : Cardinal;    //   指令 通用
}
