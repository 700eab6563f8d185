/*
 * Carries the gift to send and an amount; amount is a plain int, so nothing here rejects zero or
 * negative values.
 */
package com.video.aodian.event;

import com.video.aodian.dao.GiftDao;

/**
 * 发送礼物事件
 */
public class SendGiftEvent {
    private GiftDao dao;
    private int amount;

    public SendGiftEvent(GiftDao dao, int amount) {
        this.dao = dao;
        this.amount = amount;
    }

    public GiftDao getDao() {
        return dao;
    }

    public void setDao(GiftDao dao) {
        this.dao = dao;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
