package com.pridavio.expert.recommend.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.sylevo.caibo.ServerConfig;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.concurrent.Callable;

import cache.disk.store.DataCache;
import standin.lottery.LotteryServer;

/** Test helpers: the app pointed at the stand-in server, a signed-in expert, waiting for Volley replies. */
public final class ExpertTestSupport {

    /** A plain application (the module needs nothing of CaiboApp) with the server setting pointed at the stand-in. */
    public static class App extends Application {
        @Override
        public void onCreate() {
            try {
                System.setProperty(ServerConfig.PROPERTY, LotteryServer.start());
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            super.onCreate();
        }
    }

    private ExpertTestSupport() {
    }

    /** Stores the module's session user ("user_info"), as IndexActivity does for a signed-in user. */
    public static UserBaseInfo.UserInfo signIn(String name, String expertCodeArray) {
        UserBaseInfo.UserInfo user = new UserBaseInfo.UserInfo(name, "nick_" + name, "");
        user.setExpertCodeArray(expertCodeArray);
        DataCache.get(RuntimeEnvironment.getApplication()).put("user_info", user);
        return user;
    }

    /** Runs the main looper until the condition holds (Volley answers on its own threads). */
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
     * True once Volley has given up on a request because its body could not be encoded: the
     * encrypted parameter (RequestEncryptor, hidden key) is null, so nothing reaches the server.
     */
    public static boolean transportRefused() {
        return refusedRequests() > 0;
    }

    /** How many requests Volley has refused that way so far. */
    public static int refusedRequests() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if ("Volley".equals(item.tag) && item.throwable instanceof NullPointerException
                    && android.util.Log.getStackTraceString(item.throwable).contains("encodeParameters")) {
                count++;
            }
        }
        return count;
    }

    /** Waits until Volley has refused more than the given number of requests. */
    public static void waitForRefusals(final int moreThan) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return refusedRequests() > moreThan;
            }
        });
    }
}
