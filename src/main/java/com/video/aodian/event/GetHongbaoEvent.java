/*
 * Event object carrying one hongbao id, given at construction and replaceable by its setter.
 */
package com.video.aodian.event;

public class GetHongbaoEvent {
    private int HongbaoID;

    public int getHongbaoID() {
        return HongbaoID;
    }

    public void setHongbaoID(int hongbaoID) {
        HongbaoID = hongbaoID;
    }

    public GetHongbaoEvent(int HongbaoID) {
        this.HongbaoID = HongbaoID;
    }

}
