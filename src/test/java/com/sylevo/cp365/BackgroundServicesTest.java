/*
 * Checks that each background IntentService does its work when run, against the local
 * LotteryServer that Cp365TestSupport.App points the app at. Each test signs in a fresh user, then
 * runs the service on the test thread with buildIntentService(..).create().handleIntent(). Because
 * the service's replies are handled on other threads, waitUntil keeps idling the main looper and
 * polling AppSettings or CaiboApp until the effect shows. requested(..) then checks the server saw
 * the call, and App.onCreate clears the server's request log so only this test's requests count.
 */
package com.sylevo.cp365;

import static com.sylevo.cp365.Cp365TestSupport.requested;
import static com.sylevo.cp365.Cp365TestSupport.startedService;
import static com.sylevo.cp365.Cp365TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.caibo.service.LoadDataService;
import com.sylevo.caibo.service.LoadingService;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.cp365.service.ApatchIntentService;
import com.sylevo.cp365.service.LoginSaveIntentService;
import com.sylevo.cp365.service.PushSyncIntentService;
import com.sylevo.cp365.service.SessionIdIntentService;
import com.sylevo.cp365.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Hashtable;
import java.util.concurrent.Callable;

/** The background services do their work when started: a new session, the login data, the push switches saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class BackgroundServicesTest {

    @Test
    public void sessionIdServiceFetchesANewSession() throws Exception {
        // A new user with balance "0" is signed in, which also stores a session id from the login
        // reply.
        Cp365TestSupport.signIn("0");
        // Overwriting the session with the marker "old" lets the wait below see any session the
        // service fetches, whatever its value.
        CaiboApp.getInstance().setSessionId("old");
        // Nothing in the app launched this service here, so a plain Intent is built. handleIntent
        // runs onHandleIntent directly rather than queueing it.
        Robolectric.buildIntentService(SessionIdIntentService.class,
                new Intent(RuntimeEnvironment.getApplication(), SessionIdIntentService.class)).create().handleIntent();
        // Returns as soon as the session differs from "old". If no reply changes it within 10 s,
        // the test fails.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !"old".equals(CaiboApp.getSessionId());
            }
        });
        // requested matches by suffix, so this looks for a logged request ending in "|1560".
        assertTrue(requested("1560"));
    }

    @Test
    public void loginSaveServiceStoresTheServersLoginData() throws Exception {
        Cp365TestSupport.signIn("0");
        // Seeding "1" gives the wait something to see change: only the handled reply turns it into
        // "0".
        AppSettings.setSettingString(CaiboApp.getInstance(), "iso2oversion", "1");
        Robolectric.buildIntentService(LoginSaveIntentService.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginSaveIntentService.class)).create().handleIntent();
        // Both values are checked because the version flips before the token is written, so
        // waiting on the version alone could read a null token.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // the reply is handled on an io thread: the token is the last value it stores
                return "0".equals(AppSettings.getOptionalString(CaiboApp.getInstance(), "iso2oversion"))
                        && AppSettings.getOptionalString(CaiboApp.getInstance(), "accesstoken") != null;
            }
        });
        assertTrue(requested("loginSave"));
        // The token the server returns is "t" followed by the user id; for example, user id 42
        // gives "t42".
        assertEquals("t" + CaiboApp.getInstance().getCurrentAccount().userId,
                AppSettings.getOptionalString(CaiboApp.getInstance(), "accesstoken"));
    }

    @Test
    public void homeStartsTheDataPatchStartPictureAndPushSyncServices() throws Exception {
        Cp365TestSupport.signIn("0");
        final CaiboApp app = CaiboApp.getInstance();
        // Two liked entries are seeded so that clearing them to "" below proves the reset ran.
        AppSettings.setSettingString(app, "zanstate", "T1,T2,");
        // Setting up the home is what makes the app start these services. startedService only
        // finds intents started this way, so the home must come first.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Robolectric records started services without running them, so each one is handled here
        // in turn.
        Robolectric.buildIntentService(LoadDataService.class, startedService(LoadDataService.class)).create().handleIntent();
        Robolectric.buildIntentService(ApatchIntentService.class, startedService(ApatchIntentService.class)).create().handleIntent();
        Robolectric.buildIntentService(LoadingService.class, startedService(LoadingService.class)).create().handleIntent();
        Robolectric.buildIntentService(PushSyncIntentService.class, startedService(PushSyncIntentService.class)).create().handleIntent();
        // the likes are reset, the patch version of this release kept, the start picture and push switches asked for
        // (the start picture's answer handled here: its handler starts the download, which after the test would fail)
        waitUntil(() -> "android_3.6-".equals(AppSettings.getOptionalString(app, "APATCHVERSION"))
                && "1".equals(AppSettings.getOptionalString(app, "startpicstatus")) && requested("getPushStatus"));
        // By this point the wait has returned, so the reset has happened.
        assertEquals("", AppSettings.getOptionalString(app, "zanstate"));
        assertTrue(requested("getPatchInfo"));
    }

    @Test
    public void pushSyncTakesTheSwitchesTheUserSaved() throws Exception {
        Cp365TestSupport.signIn("0");
        final CaiboApp app = CaiboApp.getInstance();
        // These are the switches saved to the server: "zj" on and "ssqkj" off.
        Hashtable<String, Object> saved = new Hashtable<String, Object>();
        saved.put("zj", "1");
        saved.put("ssqkj", "0");
        RequestSender.getInstance().sendTableAccount(saved, new MessageHandler());
        // The sync must not start before the server has stored the saved table, or it would read
        // the old switches.
        waitUntil(() -> requested("TableRequest.createWithTable"));
        // The local "ssqkj" is set to the opposite of the saved value, so only a sync that
        // overwrites it can pass the wait.
        AppSettings.setSettingBoolean(app, "ssqkj", true);
        Robolectric.buildIntentService(PushSyncIntentService.class,
                new Intent(RuntimeEnvironment.getApplication(), PushSyncIntentService.class)).create().handleIntent();
        // set on an io thread
        waitUntil(() -> AppSettings.getSettingBooleanWithDefault(app, "zj", false)
                && !AppSettings.getSettingBooleanWithDefault(app, "ssqkj", true));
        assertTrue(requested("getPushStatus"));
    }
}
