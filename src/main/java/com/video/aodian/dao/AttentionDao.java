/*
 * Plain bean for one user entry: identity, nickname, head image index, user type, level, and
 * optional room details such as room id, name, group and online count. It has no logic; each field
 * is read and written only through its getter and setter. The sample above the fields shows the
 * keys a record carries.
 */
package com.video.aodian.dao;

public class AttentionDao {
    /**
     "logo": "fe",
     "uid": 43,
     "roomid": 0,
     "nickname": "游客",
     "head_index": 6,
     "usertype": 0,
     "lever": 0,
     "group": 0
     */
    private String logo;
    private int uid;
    private String nickname;
    private int head_index;
    private int usertype;
    private int lever;
    /**
     * Boxed Integer, unlike uid and the other int fields, so getRoomid returns null when never set
     * rather than 0; callers that unbox it must check for null first.
     */
    private Integer roomid;
    /**
     * Also boxed, so a missing group reads as null instead of 0.
     */
    private Integer group;
    private String roomname;
    /**
     * Boxed as well; getOnline can return null, and unboxing that throws a NullPointerException.
     */
    private Integer online;
    private int style;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getHead_index() {
        return head_index;
    }

    public void setHead_index(int head_index) {
        this.head_index = head_index;
    }

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public int getLever() {
        return lever;
    }

    public void setLever(int lever) {
        this.lever = lever;
    }

    public Integer getRoomid() {
        return roomid;
    }

    public void setRoomid(Integer roomid) {
        this.roomid = roomid;
    }

    public Integer getGroup() {
        return group;
    }

    public void setGroup(Integer group) {
        this.group = group;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public Integer getOnline() {
        return online;
    }

    public void setOnline(Integer online) {
        this.online = online;
    }

    public int getStyle() {
        return style;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
