/*
 * Mutable request holder for a user id, password and Count; field names keep their capitals, so a
 * reflective serializer emits them as written, and any int for Count, zero or negative included,
 * is stored as given.
 */
package com.video.aodian.dao;

/**
 * Opens the treasure box Count times.
 */
public class TOpen {
    private int UserID;//  用户ID
    private String UserPass;//  用户密码
    private int Count;//  开启次数

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserPass(String UserPass) {
        this.UserPass = UserPass;
    }

    public String getUserPass() {
        return UserPass;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public int getCount() {
        return Count;
    }
}
