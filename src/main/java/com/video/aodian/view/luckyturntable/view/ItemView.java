/*
 * Declares one callback that tells an item whether it currently has focus.
 */
package com.video.aodian.view.luckyturntable.view;

public interface ItemView {
    void setFocus(boolean focus);
}
