/*
 * Exposes Name through a getter only, and no setter or constructor here assigns it.
 */
package com.video.aodian.request;

// 宝箱奖品
public class TGiftItemA
{
    // 奖品名称
    private String Name;

    public String getName(){
        return this.Name;
    }
}
