/*
 * Event carrying the chosen chat user plus the Broadcast and isSlient flags. The constructor sets
 * all three, so the true and false field defaults are always overwritten; the getters return boxed
 * Booleans, which the setters can set to null.
 */
package com.video.aodian.event;

import com.video.aodian.dao.TcUserInfo;

public class SelectChatUserEvent {
    private TcUserInfo info;
    private Boolean Broadcast = true;
    private Boolean isSlient = false;

    public SelectChatUserEvent(TcUserInfo info, boolean Broadcast, boolean isSlient){
        this.info = info;
        this.Broadcast = Broadcast;
        this.isSlient = isSlient;
    }

    public TcUserInfo getInfo() {
        return info;
    }

    public void setInfo(TcUserInfo info) {
        this.info = info;
    }

    public Boolean getBroadcast() {
        return Broadcast;
    }

    public void setBroadcast(Boolean broadcast) {
        Broadcast = broadcast;
    }

    public Boolean getSlient() {
        return isSlient;
    }

    public void setSlient(Boolean slient) {
        isSlient = slient;
    }
}
