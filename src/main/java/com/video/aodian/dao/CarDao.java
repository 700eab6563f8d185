package com.video.aodian.dao;

/**
 * A car of the config car_list. The fields are read directly by the shop views.
 */
public class CarDao {
    public int id;
    public String name;
    public double price;

    public int getId() {
        return id;
    }
}
