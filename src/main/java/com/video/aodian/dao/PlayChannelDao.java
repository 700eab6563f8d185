/*
 * Mutable pair of a position and a showChannle value, both set by the constructor; only
 * showChannle has a setter.
 */
package com.video.aodian.dao;

public class PlayChannelDao {
    public int position;
    public int showChannle;

    public PlayChannelDao(int position, int showChannle) {
        this.position = position;
        this.showChannle = showChannle;
    }

    public void setShowChannle(int showChannle) {
        this.showChannle = showChannle;
    }
}
