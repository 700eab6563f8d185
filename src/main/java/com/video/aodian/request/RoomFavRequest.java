/*
 * Names a room to add to or query among favourites.
 */
package com.video.aodian.request;

public class RoomFavRequest extends BaseRequest {

    /**
     * roomId is boxed, so null is possible and is distinct from 0.
     */
    private Integer roomId;


    public Integer getRoomId() {
        return roomId;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }
}
