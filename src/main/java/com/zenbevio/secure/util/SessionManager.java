package com.zenbevio.secure.util;

import android.content.Context;

import com.zenbevio.secure.model.AuthSession;

/**
 * Holds the payment in progress for the SDK's screens.
 */
public class SessionManager {

    private static AuthSession session;

    public static AuthSession getSession(Context context) {
        return session;
    }

    public static void setSession(AuthSession s) {
        session = s;
    }
}
