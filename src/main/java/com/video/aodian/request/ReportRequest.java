/*
 * Carries a report against a target id, with the reason text, a contact phone and the password.
 */
package com.video.aodian.request;

public class ReportRequest extends BaseRequest {

    private String pass;
    /**
     * targetId defaults to 0 when it is not set.
     */
    private int targetId;
    private String content;
    /**
     * tel and content stay null unless they are set.
     */
    private String tel;


    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
