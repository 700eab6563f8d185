/*
 * Pairs a clicked gift's GiftDao with a groupId; both come from the constructor, and either can be
 * replaced through its setter.
 */
package com.video.aodian.event;

import com.video.aodian.dao.GiftDao;

/**
 * 点击礼物事件总线
 */
public class SelectGiftEvent {

    private int groupId;
    private GiftDao dao;

    public SelectGiftEvent(int groupId, GiftDao dao) {
        this.groupId = groupId;
        this.dao = dao;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public GiftDao getDao() {
        return dao;
    }

    public void setDao(GiftDao dao) {
        this.dao = dao;
    }
}
