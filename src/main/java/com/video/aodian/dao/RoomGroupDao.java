package com.video.aodian.dao;

/**
 * A tab of the hall; value is the tab label and id is the group sent with the room list request.
 */
public class RoomGroupDao {
    private int id;
    private String value;

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
