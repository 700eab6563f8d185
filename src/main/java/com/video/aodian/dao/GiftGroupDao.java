package com.video.aodian.dao;

import java.io.Serializable;

/**
 * A tab of the gift panel; value is the tab label.
 */
public class GiftGroupDao implements Serializable {
    private int id;
    private String value;

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
