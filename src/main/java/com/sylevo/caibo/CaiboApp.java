/*
 * Application singleton whose onCreate must run before anything else: it stores the instance,
 * builds the Dagger component, injects the account manager and API client, and creates the request
 * sender. The signed-in account is not kept in a field. Each call reads the user id from the
 * "current_account" setting and looks it up through AccountManager, so logout only has to clear
 * that setting. Session id, channel and request beans are static and shared by every caller.
 * Counter changes are pushed to the handlers registered for that index as Handler messages.
 */
package com.sylevo.caibo;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

import com.alipay.euler.andfix.patch.PatchManager;
import com.sylevo.app.protocol.RequestSender;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibo.service.CheckLatestService;
import com.sylevo.core.data.CacheBean;
import com.sylevo.cp365.api.CaiboApiClient;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.di.component.AppComponent;
import com.sylevo.cp365.di.component.DaggerAppComponent;
import com.sylevo.cp365.di.module.AppModule;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.PatchFiles;
import com.sylevo.request.RequestBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The application: holds the signed-in account (through AccountManager and the "current_account"
 * setting), the session id, the message counters and the handlers that show them, the pending
 * request beans of each screen, the bet cache, and the Dagger graph of com.sylevo.cp365.di.
 */
public class CaiboApp extends Application {

    /** Channel id sent as sid/register_source; the release build's id. */
    static final String APP_ID = "27001100000";
    /** what of the message a registered handler gets when its counter changes; arg1 index, arg2 count. */
    public static final int MSG_COUNTER = 100001;

    /**
     * Assigned in onCreate, so getInstance returns null until the application has been created.
     */
    private static CaiboApp instance;
    /**
     * Static, so every screen sees the same session; logout sets it back to null.
     */
    private static String sessionId;
    private static String channel;
    /** Request beans by owner (class name) and request id. */
    private static final Map<String, SparseArray<RequestBean>> requestBeans = new HashMap<String, SparseArray<RequestBean>>();

    /**
     * Filled by component.inject(this) in onCreate; null before that call.
     */
    @Inject
    AccountManager accountManager;
    @Inject
    CaiboApiClient apiClient;

    private AppComponent component;
    private RequestSender httpManager;
    private PatchManager patchManager;
    /**
     * Forty slots, so getCounter and setCounter accept indexes 0..39 only; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] counters = new int[40];
    /**
     * Handlers per counter index; a handler registered twice for one index receives two messages
     * per change.
     */
    private final SparseArray<List<Handler>> handlers = new SparseArray<List<Handler>>();
    private final Map<String, CacheBean> responseCache = new HashMap<String, CacheBean>();
    /**
     * Each entry is a pair: the cached object at [0] and its data key at [1].
     */
    private final Map<String, Object[]> objectCache = new HashMap<String, Object[]>();
    private int checkCounter;

    public static CaiboApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance already returns this application during the rest of onCreate.
        instance = this;
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        // Must follow build(): the injected accountManager and apiClient stay null until this
        // call.
        component.inject(this);
        httpManager = new RequestSender(this);
    }

    public AppComponent getComponent() {
        return component;
    }

    public CaiboApiClient getRepository() {
        return apiClient;
    }

    public RequestSender getHttpManager() {
        return httpManager;
    }

    // ---- account and login ----

    /** The signed-in account, or null when nobody is signed in. */
    public Account getCurrentAccount() {
        // A null default means no user id is stored, which is how "nobody signed in" is
        // represented.
        String userId = AppSettings.getSettingString(this, "current_account", null);
        return userId == null ? null : accountManager.getAccount(userId);
    }

    public boolean isLoggedIn() {
        return getCurrentAccount() != null;
    }

    /** Copies the account fields of a login reply onto the current account and stores it. */
    public void saveLoginData(LoginSaveData data) {
        Account account = getCurrentAccount();
        // With no signed-in account or no reply data, nothing is changed or saved.
        if (account == null || data == null) {
            return;
        }
        // Only these six fields are copied; every other account field keeps its stored value.
        account.mid_image = data.mid_image;
        account.mobile = data.mobile;
        account.usertype = data.usertype;
        account.authentication = data.authentication;
        account.register_source = data.register_source;
        account.isBindMobile = data.isbindmobile;
        accountManager.saveAccount(account);
    }

    /** Changes fields of the current account; each entry is "column,value". */
    public void updateAccount(String[] columnValues) {
        Account account = getCurrentAccount();
        if (account == null) {
            return;
        }
        android.content.ContentValues values = new android.content.ContentValues();
        for (String columnValue : columnValues) {
            // Splits at the first comma, so the value may contain commas: "nickname,a,b" gives
            // column "nickname" and value "a,b". An entry without a comma makes indexOf return -1,
            // and substring(0, -1) throws.
            int comma = columnValue.indexOf(',');
            values.put(columnValue.substring(0, comma), columnValue.substring(comma + 1));
        }
        accountManager.updateAccount(account.userId, values);
    }

    /**
     * Stores the argument under the "accesstoken" setting, exactly as saveAccessToken does.
     */
    public void saveUserPassword(String accessToken) {
        setAccessToken(accessToken);
    }

    public void saveAccessToken(String accessToken) {
        setAccessToken(accessToken);
    }

    public void setAccessToken(String accessToken) {
        AppSettings.setSettingString(this, "accesstoken", accessToken);
    }

    /**
     * Kept in its own setting; logout does not clear it.
     */
    public void saveUnloginId(String unloginId) {
        AppSettings.setSettingString(this, "unloginid", unloginId);
    }

    /** Forgets the signed-in account, its session and token. */
    public void logout() {
        Account account = getCurrentAccount();
        if (account != null) {
            // Removed before "current_account" is cleared, because getCurrentAccount needs that
            // setting to find the account.
            accountManager.removeAccount(account.userId);
        }
        AppSettings.setSettingString(this, "current_account", null);
        AppSettings.setSettingString(this, "accesstoken", null);
        sessionId = null;
        // Resets the array directly rather than through setCounter, so registered handlers get no
        // message about the reset.
        for (int i = 0; i < counters.length; i++) {
            counters[i] = 0;
        }
    }

    // ---- session and channel ----

    public static String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String id) {
        sessionId = id;
    }

    /** The ";jsessionid=..." suffix of the lottery service URL, or null without a session. */
    public String getSessionIdParam() {
        // For example, session "ABC" gives ";jsessionid=ABC".
        return sessionId == null ? null : ";jsessionid=" + sessionId;
    }

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String name) {
        channel = name;
    }

    // ---- request beans ----

    public static void putRequestBean(String owner, RequestBean bean) {
        // All four bean methods lock the same map, so puts, reads and removals from different
        // threads see one consistent state.
        synchronized (requestBeans) {
            SparseArray<RequestBean> beans = requestBeans.get(owner);
            if (beans == null) {
                beans = new SparseArray<RequestBean>();
                requestBeans.put(owner, beans);
            }
            // A bean whose request id is already stored for this owner replaces the earlier one.
            beans.put(bean.getRequestId(), bean);
        }
    }

    public static RequestBean getBean(String owner, int requestId) {
        synchronized (requestBeans) {
            SparseArray<RequestBean> beans = requestBeans.get(owner);
            return beans == null ? null : beans.get(requestId);
        }
    }

    public static void removeBean(String owner, int requestId) {
        synchronized (requestBeans) {
            SparseArray<RequestBean> beans = requestBeans.get(owner);
            if (beans != null) {
                beans.remove(requestId);
            }
        }
    }

    public static void clearBeans(String owner) {
        synchronized (requestBeans) {
            // Drops every bean of the owner at once.
            requestBeans.remove(owner);
        }
    }

    // ---- counters of new messages ----

    public int getCounter(int index) {
        return counters[index];
    }

    public void setCounter(int index, int count) {
        // Stored before any message goes out, so a handler that calls getCounter sees the new
        // count.
        counters[index] = count;
        List<Handler> list = handlers.get(index);
        if (list != null) {
            for (Handler handler : list) {
                // For example, setCounter(3, 5) sends what 100001 with arg1 3 and arg2 5 to each
                // handler registered for index 3.
                handler.sendMessage(Message.obtain(handler, MSG_COUNTER, index, count));
            }
        }
    }

    public void updateCounters(int index, int count) {
        setCounter(index, count);
    }

    public void registerHandler(int index, Handler handler) {
        List<Handler> list = handlers.get(index);
        if (list == null) {
            list = new ArrayList<Handler>();
            handlers.put(index, list);
        }
        // No duplicate check: the same handler can be added more than once.
        list.add(handler);
    }

    public void unregisterHandler(int index, Handler handler) {
        List<Handler> list = handlers.get(index);
        if (list != null) {
            // Removes one occurrence only; a handler added twice stays registered once.
            list.remove(handler);
        }
    }

    public void incrementCheckCounter() {
        checkCounter++;
    }

    /** Starts CheckLatestService now and then every message interval of the settings. */
    public void scheduleAlarms() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a repeated call
        // replaces the earlier alarm instead of adding a second one.
        PendingIntent operation = PendingIntent.getService(this, 0, new Intent(this, CheckLatestService.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The setting is in seconds: 60 gives 60000 ms. The first run comes one interval from now.
        long interval = AppSettings.getMessageInterval(this) * 1000L;
        // ELAPSED_REALTIME counts from boot and does not wake a sleeping device; a missed run is
        // delivered when the device wakes.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, interval,
                operation);
    }

    // ---- caches ----

    public CacheBean buildRequest(String userName, String lotteryId, byte method, Object content) {
        CacheBean bean = new CacheBean();
        bean.setUserName(userName);
        bean.setLotteryId(lotteryId);
        bean.setMethod(method);
        bean.setContent(content);
        return bean;
    }

    public void cacheResponse(CacheBean bean, boolean flag) {
        // Keyed by the bean's own key, so a later bean with the same key replaces the earlier one.
        responseCache.put(bean.getKey(), bean);
    }

    public CacheBean loadCachedRequest(String key) {
        return responseCache.get(key);
    }

    public void removeCache(String key) {
        responseCache.remove(key);
    }

    /** Keeps obj under cacheKey together with the data's own key. */
    public void cacheObject(String cacheKey, Object obj, String key) {
        objectCache.put(cacheKey, new Object[]{obj, key});
    }

    public Object loadCachedObject(String cacheKey) {
        Object[] entry = objectCache.get(cacheKey);
        // Returns null when nothing is cached under cacheKey.
        return entry == null ? null : entry[0];
    }

    public String loadCachedString(String cacheKey) {
        Object[] entry = objectCache.get(cacheKey);
        // Returns the key stored next to the object, or null when nothing is cached under
        // cacheKey.
        return entry == null ? null : (String) entry[1];
    }

    /** The cached match data has expired: drop it. */
    public void refreshCacheTime() {
        // Empties the object cache only; the response cache is left as it is.
        objectCache.clear();
    }

    // ---- device and version ----

    public String getAppId() {
        return APP_ID;
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives "", which is also the version that getPatchManager then
            // passes to init.
            return "";
        }
    }

    public String getSubscriberId() {
        try {
            // The call needs phone-state permission; a SecurityException, or a null id, yields "".
            String id = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    public String getMacAddress() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Each missing link (no WifiManager, no connection info, no address) ends in "".
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? "" : mac;
    }

    /** "wifi", the mobile subtype name in lower case, or "" when offline. */
    public String getNetworkType() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        String subtype = info.getSubtypeName();
        // For example, Wi-Fi gives "wifi", a mobile network with subtype "LTE" gives "lte", and a
        // null subtype gives "".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : subtype == null ? "" : subtype.toLowerCase();
    }

    // ---- hot patches ----

    public PatchManager getPatchManager() {
        // Created and initialised once, on first use, with the app's version name; later calls
        // return the same manager.
        if (patchManager == null) {
            patchManager = new PatchManager(this);
            patchManager.init(getVersionName());
        }
        return patchManager;
    }

    /** Loads the patches already added, then adds a downloaded one. */
    public void initPatch() {
        // Patches added earlier are loaded first, and only then is the downloaded file added.
        getPatchManager().loadPatch();
        File patch = PatchFiles.getPatchFile(this);
        // Without a downloaded file, only the earlier patches are loaded; an IOException from
        // addPatch is printed and not rethrown.
        if (patch.exists()) {
            try {
                getPatchManager().addPatch(patch.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
