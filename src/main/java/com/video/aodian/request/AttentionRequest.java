/*
 * Carries a follow action for an anchor identified by artId, along with the password and the
 * inherited command and uid.
 */
package com.video.aodian.request;

public class AttentionRequest extends BaseRequest {

    private String pass;
    /**
     * artId defaults to 0 when it is never set.
     */
    private int artId;


    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public int getArtId() {
        return artId;
    }

    public void setArtId(int artId) {
        this.artId = artId;
    }
}
