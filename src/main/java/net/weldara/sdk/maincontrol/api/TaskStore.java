package net.weldara.sdk.maincontrol.api;

import android.content.Context;

import net.weldara.sdk.maincontrol.module.ModuleGroup;

import java.util.List;

/**
 * The main control's link to the other SDKs on the device, by broadcasts.
 */
public interface TaskStore {

    void init(Context context, ControlCallback callback);

    void destroy();

    void remove(String catalogName);

    void update(String catalogName, String key, String value);

    void saveTasks(String catalogName, List<ModuleGroup> configs);

    void setEnabled(String catalogName, boolean enabled);
}
