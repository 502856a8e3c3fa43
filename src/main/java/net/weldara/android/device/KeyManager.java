/*
 * Gives each install one machine key. The first getInstance call reads the key from preferences,
 * or creates and stores a random one. Later calls reuse the same instance.
 */
package net.weldara.android.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The machine key that names this device to the recharge server: made once, kept in preferences.
 */
public class KeyManager {

    private static KeyManager instance;

    public final String machineKey;

    private KeyManager(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("weldara_key", Context.MODE_PRIVATE);
        String key = prefs.getString("machineKey", null);
        if (key == null) {
            // Removing the dashes leaves a 32-character hexadecimal key.
            key = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("machineKey", key).apply();
        }
        machineKey = key;
    }

    public static synchronized KeyManager getInstance(Context context) {
        if (instance == null) {
            // Using the application context keeps the static instance from holding on to an
            // activity.
            instance = new KeyManager(context.getApplicationContext());
        }
        return instance;
    }
}
