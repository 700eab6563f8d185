/*
 * Carries the device id and client version for a version check.
 */
package com.video.aodian.request;

public class VersionRequest extends BaseRequest {

    private String deviceId;
    /**
     * clientVer defaults to 0 when it is not set.
     */
    private int clientVer;


    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getClientVer() {
        return clientVer;
    }

    public void setClientVer(int clientVer) {
        this.clientVer = clientVer;
    }
}
