/*
 * Carries a logout or room-exit command that names a room and a session.
 */
package com.video.aodian.request;

public class LogoutRequest extends BaseRequest {

    /**
     * roomId is a boxed Integer, so it can be null, while sessionId always has a value and
     * defaults to 0.
     */
    private Integer roomId;
    private int sessionId;


    public Integer getRoomId() {
        return roomId;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }
}
