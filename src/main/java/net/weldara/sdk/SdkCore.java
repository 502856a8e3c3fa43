package net.weldara.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import net.weldara.sdk.flow.view.activity.FlowRechargeActivity;
import net.weldara.sdk.maincontrol.ZebraService;
import net.weldara.sdk.report.LogReporter;

/**
 * The SDK's shared parts, set up by init(..): who this instance is, error reports, database.
 */
public class SdkCore {

    private static final SdkCore INSTANCE = new SdkCore();

    public SdkRuntime runtime;

    public final LogReporter errors = LogReporter.getInstance();

    public DbHelper dbHelper;

    public String appId;

    public String channel;

    public String extra;

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    /** Sets up the parts that need the app's context, once. */
    public synchronized void attach(Context context) {
        if (runtime == null) {
            runtime = new SdkRuntime(context.getApplicationContext());
            dbHelper = new DbHelper(context.getApplicationContext());
        }
    }

    /**
     * Starts the SDK for the app: its core parts, the main control service, and the data
     * recharge page.
     */
    public static void init(String appId, String channel, String extra, Context context) {
        SdkCore core = INSTANCE;
        core.appId = appId;
        core.channel = channel;
        core.extra = extra;
        core.attach(context);
        context.startService(new Intent(context, ZebraService.class));
        Intent recharge = new Intent(context, FlowRechargeActivity.class);
        if (!(context instanceof Activity)) {
            recharge.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(recharge);
    }
}
