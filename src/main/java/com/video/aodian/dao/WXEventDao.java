package com.video.aodian.dao;

/**
 * WeChat auth result; code is the authorization code.
 */
public class WXEventDao {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
