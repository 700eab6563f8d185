/*
 * Bean grouping five configuration lists: gift groups, gifts, cars, ads and room groups. No list
 * has an initializer, so each getter returns null until its setter runs, unlike the rank
 * containers whose lists start empty.
 */
package com.video.aodian.dao;

import java.util.List;

public class ConfigDao {

    /**
     * Null by default; callers must check before iterating.
     */
    private List<GiftGroupDao> gift_group;
    private List<GiftDao> gift_list;
    private List<CarDao> car_list;
    private List<AdDao> ad_list;
    private List<RoomGroupDao> room_group;

    public List<GiftGroupDao> getGift_group() {
        return gift_group;
    }

    public void setGift_group(List<GiftGroupDao> gift_group) {
        this.gift_group = gift_group;
    }

    public List<GiftDao> getGift_list() {
        return gift_list;
    }

    public void setGift_list(List<GiftDao> gift_list) {
        this.gift_list = gift_list;
    }

    public List<CarDao> getCar_list() {
        return car_list;
    }

    public void setCar_list(List<CarDao> car_list) {
        this.car_list = car_list;
    }

    public List<AdDao> getAd_list() {
        return ad_list;
    }

    public void setAd_list(List<AdDao> ad_list) {
        this.ad_list = ad_list;
    }

    public List<RoomGroupDao> getRoom_group() {
        return room_group;
    }

    public void setRoom_group(List<RoomGroupDao> room_group) {
        this.room_group = room_group;
    }
}
