package com.video.aodian.dao;

/**
 * Text typed in the chat dialog.
 */
public class SendMessageDao {
    private String message;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
