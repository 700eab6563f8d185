/*
 * Wraps one TcUserInfo, set by the constructor and replaceable through the setter.
 */
package com.video.aodian.event;

import com.video.aodian.dao.TcUserInfo;

/**
 * 打赏对象
 */
public class SelectGiftUserEvent {
    private TcUserInfo info;

    public SelectGiftUserEvent(TcUserInfo info) {
        this.info = info;
    }

    public TcUserInfo getInfo() {
        return info;
    }

    public void setInfo(TcUserInfo info) {
        this.info = info;
    }
}
