/*
 * Carries a paged room-list query by group or room, on top of the base command.
 */
package com.video.aodian.request;

public class LiveListRequest extends BaseRequest {

    /**
     * pageNo has a setter only and roomname has a getter only.
     */
    private int pageNo;
    private int group;
    /**
     * roomid defaults to 0 and roomname to null when they are not set.
     */
    private int roomid;
    private String roomname;


    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public int getRoomid() {
        return roomid;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public String getRoomname() {
        return roomname;
    }
}
