package com.video.aodian.dao;

import java.io.Serializable;

/**
 * A banner of the hall; value is the image url.
 */
public class AdDao implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }
}
