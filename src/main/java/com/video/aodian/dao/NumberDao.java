package com.video.aodian.dao;

/**
 * A number for sale; the id is the number itself.
 */
public class NumberDao {
    private int id;
    private double price;

    public int getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }
}
