package com.video.aodian.utils;

import com.video.aodian.dao.TcUserInfo;

import java.util.Comparator;

/**
 * Orders room users by their Online.ClientOrderID, smallest first.
 */
public class ClientOrderIDComparator implements Comparator<TcUserInfo> {

    @Override
    public int compare(TcUserInfo o1, TcUserInfo o2) {
        return Float.compare(o1.Online.ClientOrderID, o2.Online.ClientOrderID);
    }
}
