/*
 * Pairs a TMicOrderList with a show flag; the constructor takes a primitive boolean, but the field
 * is boxed, so after setShow(null) getShow returns null.
 */
package com.video.aodian.event;

import com.video.aodian.dao.TMicOrderList;

public class SendMicEvent {
    private TMicOrderList dao;
    private Boolean isShow;

    public SendMicEvent(TMicOrderList dao, boolean isShow) {
        this.dao = dao;
        this.isShow = isShow;
    }

    public TMicOrderList getDao() {
        return dao;
    }

    public void setDao(TMicOrderList dao) {
        this.dao = dao;
    }

    public Boolean getShow() {
        return isShow;
    }

    public void setShow(Boolean show) {
        isShow = show;
    }
}
