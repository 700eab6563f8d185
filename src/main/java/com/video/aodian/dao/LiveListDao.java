package com.video.aodian.dao;

import java.io.Serializable;

/**
 * One room of the hall list. Field names are the JSON keys. roomid, group and online are Integer
 * like in AttentionDao, so the values copied from it pass through unchanged, null included.
 */
public class LiveListDao implements Serializable {
    private Integer roomid;
    private String roomname;
    private String logo;
    private Integer online;
    private Integer group;
    /**
     * 0 when the key is missing.
     */
    private int style;
    public int videoStyle;

    public Integer getRoomid() {
        return roomid;
    }

    public void setRoomid(Integer roomid) {
        this.roomid = roomid;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Integer getOnline() {
        return online;
    }

    public void setOnline(Integer online) {
        this.online = online;
    }

    public void setGroup(Integer group) {
        this.group = group;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
