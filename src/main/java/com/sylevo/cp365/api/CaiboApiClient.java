/*
 * Builds and sends every request of the cp365 screens through three Retrofit interfaces made in
 * the constructor. All three share one header interceptor and one error handler, each holding this
 * client. JSON calls go through json(), which packs alternating key and value arguments into an
 * ordered map and hands the raw reply with the bean type to SecurityCodeOnSubscribe. Packet calls
 * go through packet(), which encodes the fields with packetBody and stores the body in
 * responseCache under its type. It then wraps the post in ReloginOnSubscribe. Uploads call the
 * third interface directly.
 */
package com.sylevo.cp365.api;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.ServerConfig;
import com.sylevo.cp365.caibodata.AccountTransData;
import com.sylevo.cp365.caibodata.ActiveWindowData;
import com.sylevo.cp365.caibodata.AlertMessage;
import com.sylevo.cp365.caibodata.ApatchData;
import com.sylevo.cp365.caibodata.BetRecordScoreLiveData;
import com.sylevo.cp365.caibodata.CancelOrderData;
import com.sylevo.cp365.caibodata.CollectMerchantData;
import com.sylevo.cp365.caibodata.DefaultOrderData;
import com.sylevo.cp365.caibodata.GetAuthenticationData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.caibodata.NickNameForUnionData;
import com.sylevo.cp365.caibodata.OrderButtonInfoData;
import com.sylevo.cp365.caibodata.OrderDetailsData;
import com.sylevo.cp365.caibodata.PushSyncData;
import com.sylevo.cp365.caibodata.RechargeRemind;
import com.sylevo.cp365.caibodata.RegisterData;
import com.sylevo.cp365.caibodata.RemindOrderData;
import com.sylevo.caibo.db.SSOUnionLoginData;
import com.sylevo.cp365.caibodata.Schedule;
import com.sylevo.cp365.caibodata.ScoreRankData;
import com.sylevo.cp365.caibodata.SendMontoData;
import com.sylevo.cp365.caibodata.ShieldMerchantData;
import com.sylevo.cp365.caibodata.ShieldMerchantListData;
import com.sylevo.cp365.caibodata.StationHomeInfo;
import com.sylevo.cp365.caibodata.TicketConfirmData;
import com.sylevo.cp365.caibodata.TicketProofData;
import com.sylevo.cp365.caibodata.UnLoginData;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit.RestAdapter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedFile;

import com.sylevo.cp365.caibodata.FootballGame;
import com.sylevo.cp365.caibodata.ScoreShopUrl;
import com.sylevo.cp365.caibodata.SendBlogData;
import com.sylevo.cp365.caibodata.UploadPicData;

import rx.Observable;

/**
 * The client every cp365 screen calls. JSON requests go to CaiboApi as one accessSecretData
 * parameter ({"serviceName","methodName","parameters"}) and come back parsed into the bean type;
 * binary packets (a short request type, then the fields) go to LotteryApi, keeping each body by its
 * request type so a relogin can replay it. The addresses come from ServerConfig.
 */
public class CaiboApiClient {
    /**
     * In this class each base address is used only as the argument to ServerConfig.host when the
     * constructor builds its adapter.
     */
    static final String CAIBO_URL = "http://mapi.caibo.example/servlet";
    static final String LOTTERY_URL = "http://moapi.example/servlet";
    static final String UPLOAD_URL = "http://upload.service.example/servlet";

    /** Packet request types. */
    static final short TYPE_BALANCE = 1103;
    /**
     * Each type is written as the first two bytes of its body and is also its key in
     * responseCache. A second request of the same type replaces the stored body of the first.
     */
    static final short TYPE_ACCOUNT_INFO = 1104;
    static final short TYPE_RECHARGE_WAYS = 1105;
    static final short TYPE_ACTIVE_MSGS = 1241;
    static final short TYPE_BET = 1446;
    static final short TYPE_BONUS = 1447;
    static final short TYPE_CHAMPION = 1448;
    static final short TYPE_PROJECT_DETAIL = 1501;
    static final short TYPE_COMBINE_DETAIL = 1502;
    /**
     * Used by queryLotteryInfo, which posts its body without the relogin wrapper.
     */
    static final short TYPE_LOGIN = 1560;

    /**
     * Created once in the constructor and shared by every call.
     */
    final CaiboApi caiboApi;
    final LotteryApi lotteryApi;
    final UploadService uploadService;
    /** Request bodies by request type, kept until a reply other than a login reply arrives. */
    final SparseArray<Object> responseCache = new SparseArray<Object>();

    public CaiboApiClient() {
        // One interceptor and one error handler serve all three adapters; both get this client.
        HeaderInterceptor headers = new HeaderInterceptor(this);
        NetworkErrorHandler errors = new NetworkErrorHandler(this);
        // JSON calls use SerializedBodyConverter, packet calls SerializingConverter, and the
        // upload adapter keeps Retrofit's default converter.
        caiboApi = new RestAdapter.Builder().setEndpoint(ServerConfig.host(CAIBO_URL))
                .setConverter(new SerializedBodyConverter()).setRequestInterceptor(headers)
                .setErrorHandler(errors).build().create(CaiboApi.class);
        lotteryApi = new RestAdapter.Builder().setEndpoint(ServerConfig.host(LOTTERY_URL))
                .setConverter(new SerializingConverter()).setRequestInterceptor(headers)
                .setErrorHandler(errors).build().create(LotteryApi.class);
        uploadService = new RestAdapter.Builder().setEndpoint(ServerConfig.host(UPLOAD_URL))
                .setRequestInterceptor(headers).setErrorHandler(errors).build().create(UploadService.class);
    }

    /**
     * Returns the live SparseArray, so whatever a caller changes shows up in later lookups.
     */
    public SparseArray<Object> getResponseCache() {
        return responseCache;
    }

    /** Posts a packet body with the current session id. */
    public Observable<TypedByteArray> postCaipiaoData(TypedByteArray body) {
        // A missing session becomes "" so the request never carries a null session id.
        String sessionId = CaiboApp.getSessionId();
        return lotteryApi.getCaipiaoData(sessionId == null ? "" : sessionId, body);
    }

    <T> Observable<T> json(Class<T> type, String methodName, Object... keyValues) {
        // LinkedHashMap keeps insertion order, so the JSON parameters come out in the order the
        // caller wrote them.
        Map<String, Object> parameters = new LinkedHashMap<String, Object>();
        // Reads keyValues in key and value pairs. For example "userName","a","password","b" gives
        // {userName=a, password=b}. An odd count overruns the array at i + 1, and a key that is
        // not a String fails its cast.
        for (int i = 0; i < keyValues.length; i += 2) {
            parameters.put((String) keyValues[i], keyValues[i + 1]);
        }
        Map<String, Object> request = new LinkedHashMap<String, Object>();
        // Gives the body {"serviceName":"caibo","methodName":...,"parameters":{...}}; Integer
        // values such as pageSize become JSON numbers.
        request.put("serviceName", "caibo");
        request.put("methodName", methodName);
        request.put("parameters", parameters);
        // The raw reply and the target bean type go to SecurityCodeOnSubscribe together.
        return Observable.create(new SecurityCodeOnSubscribe<T>(
                caiboApi.getCaiboResponse(new Gson().toJson(request)), type));
    }

    /** Strings go as a short length and UTF-8 bytes, Byte as a byte, Integer as an int. */
    TypedByteArray packetBody(short requestType, Object... fields) {
        // Each field type picks its encoding. For example packetBody(1103, "ab") gives six bytes:
        // 0x04 0x4F for the type, 0x00 0x02 for the length, then 'a' 'b'.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            dos.writeShort(requestType);
            for (Object field : fields) {
                // Only boxed Byte and Integer get binary forms, so a byte or int argument is
                // written raw. A Short, Long or any other type is written as its text.
                if (field instanceof Byte) {
                    dos.writeByte((Byte) field);
                } else if (field instanceof Integer) {
                    dos.writeInt((Integer) field);
                } else {
                    // The length is a UTF-8 byte count, not a char count: "中" is written as length
                    // 3. A null field becomes "", so it is written as a zero length.
                    byte[] bytes = String.valueOf(field == null ? "" : field).getBytes("UTF-8");
                    dos.writeShort(bytes.length);
                    dos.write(bytes);
                }
            }
            // Closing flushes the data stream into bos before toByteArray reads it.
            dos.close();
        } catch (IOException e) {
            // The in-memory stream itself does not fail; the checked getBytes encoding exception
            // is the case this catch turns into an unchecked one.
            throw new IllegalStateException(e);
        }
        return new TypedByteArray("application/octet-stream", bos.toByteArray());
    }

    Observable<PacketResponse> packet(short requestType, Object... fields) {
        // The body is stored before the post is set up, so ReloginOnSubscribe can find it by
        // requestType. It is the same object that gets posted.
        TypedByteArray body = packetBody(requestType, fields);
        responseCache.put(requestType, body);
        return Observable.create(new ReloginOnSubscribe(postCaipiaoData(body), this, requestType));
    }

    // ---- login and account ----

    /** Logs the user in again; the reply carries the new session id. */
    public Observable<TypedByteArray> queryLotteryInfo(String userName) {
        // The body carries the user name followed by the app id.
        TypedByteArray body = packetBody(TYPE_LOGIN, userName, CaiboApp.getInstance().getAppId());
        // Stored under TYPE_LOGIN like other packets, but the reply comes back as raw bytes with
        // no ReloginOnSubscribe around it.
        responseCache.put(TYPE_LOGIN, body);
        return postCaipiaoData(body);
    }

    public Observable<LoginData> login(String userName, String password) {
        return json(LoginData.class, "login", "userName", userName, "password", password);
    }

    public Observable<SSOUnionLoginData> unionLogin(String loginSource, String openId, String token) {
        return json(SSOUnionLoginData.class, "unionLogin", "loginSource", loginSource, "openId", openId,
                "token", token);
    }

    public Observable<SSOUnionLoginData> ssoLogin(String sinaId, String accessToken, String userName) {
        return json(SSOUnionLoginData.class, "ssoLogin", "sinaId", sinaId, "accessToken", accessToken,
                "userName", userName);
    }

    public Observable<RegisterData> register(String userName, String password, String imei) {
        return json(RegisterData.class, "register", "userName", userName, "password", password, "imei", imei);
    }

    public Observable<LoginSaveData> checkUserName(String userName) {
        return json(LoginSaveData.class, "checkUserName", "userName", userName);
    }

    public Observable<LoginSaveData> loginSave(String userName) {
        // The access token comes from the saved "accesstoken" setting, or "" when none is saved.
        return json(LoginSaveData.class, "loginSave", "userName", userName, "accesstoken",
                com.sylevo.caibo.activity.AppSettings.getSettingString(CaiboApp.getInstance(), "accesstoken", ""));
    }

    public Observable<LoginSaveData> getUserInfo(String userName) {
        return json(LoginSaveData.class, "getUserInfo", "userName", userName);
    }

    public Observable<GetAuthenticationData> getAuthentication(String password, String type) {
        // The user name comes from the current account, not from an argument.
        return json(GetAuthenticationData.class, "getAuthentication", "userName",
                CaiboApp.getInstance().getCurrentAccount().userName, "password", password, "type", type);
    }

    public Observable<NickNameForUnionData> setNickNameForUnion(String unionId, String nickName, String loginSource,
            String deviceId, String appId, String versionName, String syncWeibo, String partnerId) {
        return json(NickNameForUnionData.class, "setNickNameForUnion", "unionId", unionId, "nickName", nickName,
                "loginSource", loginSource, "deviceId", deviceId, "appId", appId, "versionName", versionName,
                "syncWeibo", syncWeibo, "partnerId", partnerId);
    }

    public Observable<UnLoginData> getUnLoginData(String deviceId) {
        return json(UnLoginData.class, "getUnLoginData", "deviceId", deviceId);
    }

    public Observable<PushSyncData> getPushStatus(String userId) {
        return json(PushSyncData.class, "getPushStatus", "userId", userId);
    }

    // ---- home ----

    public Observable<ActiveWindowData> getActiveWindow(String macAddress) {
        return json(ActiveWindowData.class, "getActiveWindow", "macAddress", macAddress);
    }

    public Observable<SendMontoData> getRegisterBonus() {
        return json(SendMontoData.class, "getRegisterBonus");
    }

    public Observable<PacketResponse> getActiveMsgs() {
        // The body is only the two type bytes, since no fields follow.
        return packet(TYPE_ACTIVE_MSGS);
    }

    public Observable<ApatchData> getPatchInfo() {
        return json(ApatchData.class, "getPatchInfo", "versionName", CaiboApp.getInstance().getVersionName());
    }

    // ---- money ----

    public Observable<PacketResponse> queryBalance(String userName) {
        return packet(TYPE_BALANCE, userName);
    }

    public Observable<PacketResponse> getAccountInfo(String userName) {
        return packet(TYPE_ACCOUNT_INFO, userName);
    }

    /** The score shop's address for the user; code "0000" is success. */
    public Observable<ScoreShopUrl> getScoreShopUrl(String userName) {
        return json(ScoreShopUrl.class, "getScoreShopUrl", "userName", userName);
    }

    public Observable<PacketResponse> getRechargeWayList(String userName, String type) {
        return packet(TYPE_RECHARGE_WAYS, userName, type);
    }

    public Observable<RechargeRemind> getRechargeRemind() {
        return json(RechargeRemind.class, "getRechargeRemind");
    }

    public Observable<AccountTransData> transferAccount() {
        // Like getAuthentication, it reads the user name from the current account.
        return json(AccountTransData.class, "transferAccount", "userName",
                CaiboApp.getInstance().getCurrentAccount().userName);
    }

    // ---- betting and orders ----

    public Observable<PacketResponse> submitBet(String betInfo, byte privacyType, byte buyType, String appPlan) {
        // Encodes betInfo, then one byte each for privacyType and buyType, then appPlan; the order
        // must match what the server reads.
        return packet(TYPE_BET, betInfo, privacyType, buyType, appPlan);
    }

    public Observable<PacketResponse> calculateBonus(String bundleDetail, byte passCount, String passType,
            String country, String odds, byte multiple, String lotteryId, String betType) {
        // passCount and multiple box to Byte and go as one byte each; the other six fields go as
        // strings.
        return packet(TYPE_BONUS, bundleDetail, passCount, passType, country, odds, multiple, lotteryId, betType);
    }

    public Observable<AlertMessage> requestCommitCheck() {
        return json(AlertMessage.class, "requestCommitCheck");
    }

    public Observable<PacketResponse> getChampionList(String lotteryType) {
        return packet(TYPE_CHAMPION, lotteryType);
    }

    public Observable<PacketResponse> getProjectDetail(String userName, String projectNumber) {
        return packet(TYPE_PROJECT_DETAIL, userName, projectNumber);
    }

    public Observable<PacketResponse> getCombineProjectDetail(String projectNumber, String userName, int pageNo,
            int pageSize, String sortType, String issue) {
        // pageNo and pageSize box to Integer and go as four-byte ints between the string fields.
        return packet(TYPE_COMBINE_DETAIL, projectNumber, userName, pageNo, pageSize, sortType, issue);
    }

    public Observable<OrderDetailsData> getOrderDetail(String orderId) {
        return json(OrderDetailsData.class, "getOrderDetail", "orderId", orderId);
    }

    public Observable<OrderButtonInfoData> getOrderStatus(String projectNumber) {
        return json(OrderButtonInfoData.class, "getOrderStatus", "projectNumber", projectNumber);
    }

    public Observable<TicketProofData> getTicketProof(String projectNumber, String type) {
        return json(TicketProofData.class, "getTicketProof", "projectNumber", projectNumber, "type", type);
    }

    public Observable<TicketConfirmData> submitReason(String projectNumber, String userName, String type,
            String reason) {
        return json(TicketConfirmData.class, "submitReason", "projectNumber", projectNumber, "userName", userName,
                "type", type, "reason", reason);
    }

    public Observable<CancelOrderData> cancelOrder(String orderId, String userName) {
        return json(CancelOrderData.class, "cancelOrder", "orderId", orderId, "userName", userName);
    }

    public Observable<RemindOrderData> urgeOrder(String projectNumber, String userName, String stationName) {
        return json(RemindOrderData.class, "urgeOrder", "projectNumber", projectNumber, "userName", userName,
                "stationName", stationName);
    }

    public Observable<BetRecordScoreLiveData> getScoreLiveData(String matches, String lotteryId, String issue) {
        return json(BetRecordScoreLiveData.class, "getScoreLiveData", "matches", matches, "lotteryId", lotteryId,
                "issue", issue);
    }

    // ---- match center ----

    public Observable<Schedule> getLeagueSchedule(String lotteryId, String playId) {
        return json(Schedule.class, "getLeagueSchedule", "lotteryId", lotteryId, "playId", playId);
    }

    public Observable<ScoreRankData> getScoreRank(String leagueId) {
        return json(ScoreRankData.class, "getScoreRank", "leagueId", leagueId);
    }

    // ---- stations ----

    public Observable<StationHomeInfo> getStationHomeInfo(String stationName, String userName) {
        return json(StationHomeInfo.class, "getStationHomeInfo", "stationName", stationName, "userName", userName);
    }

    public Observable<CollectMerchantData> collectStation(String operation, String userName, String stationName,
            String merchantNo, String remark) {
        return json(CollectMerchantData.class, "collectStation", "operation", operation, "userName", userName,
                "stationName", stationName, "merchantNo", merchantNo, "remark", remark);
    }

    public Observable<DefaultOrderData> setDefaultStation(String userName, String stationName, String operation,
            String merchantNo) {
        return json(DefaultOrderData.class, "setDefaultStation", "userName", userName, "stationName", stationName,
                "operation", operation, "merchantNo", merchantNo);
    }

    public Observable<ShieldMerchantData> shieldStation(String userName, String stationName, String operation) {
        return json(ShieldMerchantData.class, "shieldStation", "userName", userName, "stationName", stationName,
                "operation", operation);
    }

    public Observable<ShieldMerchantData> shieldMerchantByName(String userName, String stationName,
            String operation) {
        // Sends exactly the request shieldStation sends.
        return shieldStation(userName, stationName, operation);
    }

    public Observable<ShieldMerchantData> shieldMerchantById(String userId, String stationId, String operation) {
        // Uses the same method name as shieldStation but sends userId and stationId keys instead
        // of names.
        return json(ShieldMerchantData.class, "shieldStation", "userId", userId, "stationId", stationId,
                "operation", operation);
    }

    public Observable<ShieldMerchantListData> getShieldMerchantList(String userName, int pageSize, int pageNumber) {
        return json(ShieldMerchantListData.class, "getShieldMerchantList", "userName", userName, "pageSize",
                pageSize, "pageNumber", pageNumber);
    }

    // ---- upload ----

    public Observable<String> uploadPic(String path) {
        // The file is always labelled image/jpeg, whatever its real content.
        return uploadService.uploadPic(new TypedFile("image/jpeg", new File(path)));
    }

    /** Picture of a post or letter; the answer carries the stored picture's url. */
    public Observable<UploadPicData> newUpLoadPic(String path, String userId) {
        // Passes the local path again as its own argument and "" as the last argument.
        return uploadService.newUpLoadPic(new TypedFile("image/jpeg", new File(path)), path, userId, "");
    }

    /** The fans' football game page; code "0000" with data.url is success. */
    public Observable<FootballGame> getFootballGame(String userName) {
        return json(FootballGame.class, "getFootballGame", "userName", userName);
    }

    /** Posts a blog; result "succ" is success. */
    public Observable<SendBlogData> sendBlog(String userId, String content, String imageUrl, String blogType) {
        return json(SendBlogData.class, "sendBlog", "userId", userId, "content", content, "imageUrl", imageUrl,
                "blogType", blogType);
    }
}
