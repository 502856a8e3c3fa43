/*
 * Callback receiving a selected value as a string.
 */
package com.pridavio.expert.recommend.app.view;

public interface ValueListener {
    void onStringSelected(String number);
}
