/*
 * Mutable event with no explicit constructor, so its fields are filled only through setters: a
 * user, a type code, the Broadcast, isSlient and isAttenttion flags, report content and tel.
 * Broadcast starts true and isSlient false; isAttenttion, userInfo, reportContent and tel start
 * null, and type starts at 0 until set.
 */
package com.video.aodian.event;

import com.video.aodian.dao.TcUserInfo;

public class SendProfileEvent {

    private TcUserInfo userInfo;
    private int type;
    private Boolean Broadcast = true;
    private Boolean isSlient = false;
    private Boolean isAttenttion;
    private String reportContent;
    private String tel;
    public TcUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(TcUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Boolean getBroadcast() {
        return Broadcast;
    }

    public void setBroadcast(Boolean broadcast) {
        Broadcast = broadcast;
    }

    public Boolean getSlient() {
        return isSlient;
    }

    public void setSlient(Boolean slient) {
        isSlient = slient;
    }

    public Boolean getAttenttion() {
        return isAttenttion;
    }

    public void setAttenttion(Boolean attenttion) {
        isAttenttion = attenttion;
    }

    public String getReportContent() {
        return reportContent;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

}
