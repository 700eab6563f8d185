/*
 * Serializable bean for a user's base info: id, nickname, head image index, type, sex (1 marks a
 * host per its comment), group id and level.
 */
package com.video.aodian.dao;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape, and changing the
 * fields stops older serialized copies from loading.
 */
public class TBaseUserInfo implements Serializable {
    public int UserID;
    public String NickName;//用户昵称
    public int HeaderIndex;//用户头像编号
    public int UserType;//用户类型
    public int Sex;//性别:1=主播
    /**
     * UserGroupMode and Lever have no accessors, unlike the other fields, so they are reached only
     * through the public fields.
     */
    public int UserGroupMode;//用户组ID
    public int Lever;//经验等级

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public int getHeaderIndex() {
        return HeaderIndex;
    }

    public void setHeaderIndex(int headerIndex) {
        HeaderIndex = headerIndex;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }
}
