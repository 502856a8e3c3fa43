/*
 * Callback with no arguments, signalling that user information has changed.
 */
package com.pridavio.expert.recommend.app.listener;

public interface UserInfoListener {
    void onUserInfochanged();
}
