package com.sylevo.cp365;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.ServerConfig;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.LoginData;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Action1;

import standin.lottery.LotteryServer;

/** Test helpers: the app pointed at the stand-in lottery server, waiting for Rx replies, signing in. */
public final class Cp365TestSupport {

    /** The app under test, with the server setting pointed at the stand-in before the API client is built. */
    public static class App extends CaiboApp {
        @Override
        public void onCreate() {
            startServer();
            // each test sees only its own requests in requested(..)
            synchronized (LotteryServer.get()) {
                LotteryServer.get().requests.clear();
            }
            super.onCreate();
        }
    }

    private Cp365TestSupport() {
    }

    public static void startServer() {
        try {
            System.setProperty(ServerConfig.PROPERTY, LotteryServer.start());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (Rx replies arrive on other threads). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached in 10 s");
    }

    /**
     * Clicks a view and runs the main looper. ButterKnife's click listeners stay disabled until a
     * post on the main looper re-enables them; a test that ended before that post ran leaves them
     * off for the next test (one JVM), so they are switched back on first.
     */
    public static void click(View view) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a view out at a phone's size (lists bind their rows only when laid out). */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** Every text shown under a view, joined with "|". */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof android.widget.TextView) {
            sb.append(((android.widget.TextView) view).getText()).append('|');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                sb.append(texts(group.getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** A service of that class that the app's own code started; fails when none was. */
    public static android.content.Intent startedService(Class<?> type) {
        for (android.content.Intent service : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (type.getName().equals(service.getComponent().getClassName())) {
                return service;
            }
        }
        fail(type.getName() + " not started");
        return null;
    }

    /** The newest dialog showing that passes the test, null when none (a late reply of another screen may show one after it). */
    public static android.app.Dialog shownDialog(java.util.function.Predicate<android.app.Dialog> test) {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && test.test(shown.get(i))) {
                return shown.get(i);
            }
        }
        return null;
    }

    /**
     * The newest shown dialog of that type, null when none is; a screen's own dialog, not the home's window, which
     * shows whenever its picture has come.
     */
    public static <T extends android.app.Dialog> T shownDialog(Class<T> type) {
        T found = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            found = type.isInstance(d) && d.findViewById(com.sylevo.caibowin.R.id.closedialog) == null ? type.cast(d) : found;
        }
        return found;
    }

    /** The requests the stand-in has seen, "path|method or packet type". */
    public static ArrayList<String> requests() {
        synchronized (LotteryServer.get()) {
            return new ArrayList<String>(LotteryServer.get().requests);
        }
    }

    /**
     * Runs the main looper until the stand-in has had no new request for half a second (10 s at
     * most). A reply that came after the test (an order's status reloads on its detail's
     * FlagHolder) would lay out a stale screen in the next test's start, before its application.
     */
    public static void quiet() throws Exception {
        int seen = -1;
        long since = 0, end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = requests().size();
            if (now != seen) {
                seen = now;
                since = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - since > 500) {
                return;
            }
            Thread.sleep(20);
        }
    }

    public static boolean requested(String what) {
        for (String r : requests()) {
            if (r.endsWith("|" + what)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first item of an observable, or its error as an AssertionError; the main looper keeps
     * running meanwhile (JSON replies are delivered on the main thread).
     */
    @SuppressWarnings("unchecked")
    public static <T> T await(Observable<T> observable) throws Exception {
        final Object[] box = new Object[2];
        observable.subscribe(new Action1<T>() {
            public void call(T item) {
                box[0] = item;
            }
        }, new Action1<Throwable>() {
            public void call(Throwable error) {
                box[1] = error;
            }
        });
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return box[0] != null || box[1] != null;
            }
        });
        if (box[1] != null) {
            throw new AssertionError((Throwable) box[1]);
        }
        return (T) box[0];
    }

    /** A new stand-in user, signed in through the app's own client; returns the account. */
    public static Account signIn(String balance) throws Exception {
        String name = "u" + System.nanoTime();
        LotteryServer.get().addUser(name, "secret1", new BigDecimal(balance));
        CaiboApp app = CaiboApp.getInstance();
        LoginData data = await(app.getRepository().login(name, "secret1"));
        Account account = new Account();
        account.userId = data.userInfo.id;
        account.userName = data.userInfo.user_name;
        account.nickName = data.userInfo.nick_name;
        account.isBindMobile = "1";
        account.authentication = "0";
        app.getComponent().getApiClient().saveAccount(account);
        AppSettings.setSettingString(app, "current_account", account.userId);
        app.setSessionId(data.sessionId);
        return app.getCurrentAccount();
    }

    /** Signs in from the home as the user does: 我的彩票 → 投注记录 asks for the login. Returns 我的彩票. */
    public static com.sylevo.caibo.activity.MyLotteryActivity logInFromHome(String name, String password) throws Exception {
        com.sylevo.cp365.ui.activity.HomeActivity home = org.robolectric.Robolectric.buildActivity(
                com.sylevo.cp365.ui.activity.HomeActivity.class).setup().get();
        click(home.findViewById(com.sylevo.caibowin.R.id.homebtn_btn_mylottery));
        com.sylevo.caibo.activity.MyLotteryActivity mine = org.robolectric.Robolectric.buildActivity(
                com.sylevo.caibo.activity.MyLotteryActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        click(mine.findViewById(com.sylevo.caibowin.R.id.mylottery_betrecord_rl));
        final com.sylevo.cp365.ui.activity.LoginActivity login = org.robolectric.Robolectric.buildActivity(
                com.sylevo.cp365.ui.activity.LoginActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        ((android.widget.EditText) login.findViewById(com.sylevo.caibowin.R.id.UserName)).setText(name);
        ((android.widget.EditText) login.findViewById(com.sylevo.caibowin.R.id.edit_loginpwd)).setText(password);
        click(login.findViewById(com.sylevo.caibowin.R.id.btn_login));
        waitUntil(login::isFinishing);
        org.robolectric.Robolectric.buildIntentService(com.sylevo.cp365.service.LoginSaveIntentService.class,
                startedService(com.sylevo.cp365.service.LoginSaveIntentService.class)).create().handleIntent();
        return mine;
    }
}
