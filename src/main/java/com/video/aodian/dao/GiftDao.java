package com.video.aodian.dao;

import java.io.Serializable;

/**
 * A gift of the config gift_list. giftid, giftname and price are read directly by the adapters.
 */
public class GiftDao implements Serializable {
    public int giftid;
    public String giftname;
    public double price;
    /**
     * The GiftGroupDao id the gift belongs to.
     */
    private int group;

    public int getGiftid() {
        return giftid;
    }

    public double getPrice() {
        return price;
    }

    public int getGroup() {
        return group;
    }
}
