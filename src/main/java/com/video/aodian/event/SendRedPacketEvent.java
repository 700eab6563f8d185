/*
 * Event wrapping one RedPacketDao, given at construction and replaceable through its setter.
 */
package com.video.aodian.event;

import com.video.aodian.dao.RedPacketDao;

public class SendRedPacketEvent {
    private RedPacketDao redPacketDao;

    public SendRedPacketEvent(RedPacketDao dao) {
        this.redPacketDao = dao;
    }

    public RedPacketDao getRedPacketDao() {
        return redPacketDao;
    }

    public void setRedPacketDao(RedPacketDao redPacketDao) {
        this.redPacketDao = redPacketDao;
    }
}
