/*
 * Container for two gift ranking lists and an error code. Both lists start as empty ArrayLists, so
 * their getters return non-null lists until a setter replaces them.
 */
package com.video.aodian.dao;

import java.util.ArrayList;
import java.util.List;

public class GiftRankListDao {
    private List<GiftRankDao> list0 = new ArrayList<>();
    private List<GiftRankDao> list1 = new ArrayList<>();
    /**
     * Stays 0 when never set.
     */
    private int error_code;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public List<GiftRankDao> getList0() {
        return list0;
    }

    public void setList0(List<GiftRankDao> list0) {
        this.list0 = list0;
    }

    public List<GiftRankDao> getList1() {
        return list1;
    }

    public void setList1(List<GiftRankDao> list1) {
        this.list1 = list1;
    }
}
