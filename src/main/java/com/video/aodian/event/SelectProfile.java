/*
 * Event wrapping the TcUserInfo of a selected profile; UserRankDialog dismisses itself on
 * receiving it.
 */
package com.video.aodian.event;

import com.video.aodian.dao.TcUserInfo;

public class SelectProfile {
    private TcUserInfo userInfo;

    public SelectProfile(TcUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public TcUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(TcUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
