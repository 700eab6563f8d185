package com.video.aodian.dao;

/**
 * A preset gift amount of the gift panel, with its label.
 */
public class DefualtGiftNuDao {
    private int amount;
    private String content;

    public DefualtGiftNuDao(int amount, String content) {
        this.amount = amount;
        this.content = content;
    }

    public int getAmount() {
        return amount;
    }

    public String getContent() {
        return content;
    }
}
