package com.video.aodian.dao;

/**
 * Latest app version: ver is the version code, url the download address.
 */
public class VersionDao {
    private int ver;
    private String url;
    private String update_message;

    public int getVer() {
        return ver;
    }

    public String getUrl() {
        return url;
    }

    public String getUpdate_message() {
        return update_message;
    }
}
