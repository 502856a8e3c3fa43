package net.weldara.sdk.maincontrol;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import net.weldara.log.Logger;
import net.weldara.sdk.SdkCore;
import net.weldara.sdk.interfacelib.pool.PoolConfig;
import net.weldara.sdk.interfacelib.task.ActionResult;
import net.weldara.sdk.interfacelib.task.TaskListener;
import net.weldara.sdk.maincontrol.api.ControlCallback;
import net.weldara.sdk.maincontrol.control.Settings;
import net.weldara.sdk.maincontrol.control.TaskController;
import net.weldara.sdk.maincontrol.dispatch.TaskDispatchManager;
import net.weldara.sdk.maincontrol.model.BroadcastType;
import net.weldara.sdk.maincontrol.module.ConfigManager;
import net.weldara.sdk.maincontrol.module.CrashHandler;
import net.weldara.sdk.maincontrol.module.MainControlReceiver;
import net.weldara.sdk.maincontrol.module.ModuleGroup;

import java.util.List;

/**
 * The main control: listens to the SDK broadcasts (MainControlReceiver), runs the tasks it
 * receives (TaskDispatchManager) and keeps the configuration up to date (ConfigManager).
 */
public class ZebraService extends Service implements ControlCallback, TaskController, TaskListener,
        ConfigManager.Listener {

    MainControlReceiver receiver;

    TaskDispatchManager dispatcher;

    ConfigManager configManager;

    @Override
    public void onCreate() {
        super.onCreate();
        SdkCore.getInstance().attach(this);
        CrashHandler.getInstance().install(this);
        dispatcher = new TaskDispatchManager();
        dispatcher.init(this, this, this, new Settings(), new PoolConfig());
        receiver = new MainControlReceiver(this);
        receiver.init(this, this);
        configManager = new ConfigManager(this, this);
        configManager.start();
        receiver.setEnabled(getPackageName(), true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The dispatcher running this SDK's tasks. */
    public TaskDispatchManager getDispatcher() {
        return dispatcher;
    }

    @Override
    public void onReceive(Context context, Intent intent, BroadcastType type) {
        if (type == null) {
            return;
        }
        Logger.getInstance().debug("ZebraService", "broadcast " + type.name);
        switch (type.type) {
            case 10:
                dispatcher.onTaskPoolCreated();
                break;
            case 12:
                configManager.start();
                break;
            default:
                break;
        }
    }

    @Override
    public void refresh() {
        Logger.getInstance().debug("ZebraService", "task pool records refreshed");
    }

    @Override
    public void onResult(ActionResult result) {
        Logger.getInstance().debug("ZebraService", "task " + result.getTaskId() + " state " + result.getState());
    }

    @Override
    public void onConfigUpdated(List<ModuleGroup> groups) {
        receiver.saveTasks(getPackageName(), groups);
    }

    @Override
    public void onDestroy() {
        configManager.stop();
        dispatcher.destroy();
        receiver.destroy();
        super.onDestroy();
    }
}
