package net.weldara.sdk.maincontrol.api;

import android.content.Context;
import android.content.Intent;

import net.weldara.sdk.maincontrol.model.BroadcastType;

/**
 * Receives the broadcasts MainControlReceiver listens to; type is null for the storage and
 * package broadcasts.
 */
public interface ControlCallback {

    void onReceive(Context context, Intent intent, BroadcastType type);
}
