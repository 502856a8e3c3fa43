/*
 * Stand-in for the lottery server the app talks to (the *.example hosts of the code; see
 * com.sylevo.caibo.ServerConfig). It answers, on 127.0.0.1 and a port chosen at start:
 *  - POST .../LotteryService[;jsessionid=ID]: binary packets (short type, then short-length UTF-8
 *    strings, bytes and ints) as com.sylevo.cp365.api.CaiboApiClient writes them; answers are
 *    short (type + 1000) then fields; short 3000 is the error frame (string time, byte code,
 *    string message; code 1 = session expired). A body it cannot read (the digest-signed bodies of
 *    LotteryRequestBuilder, whose algorithm name is hidden, arrive empty) gets error code 2.
 *  - GET .../mobileClientApi.action?accessSecretData=JSON: the JSON API
 *    ({"methodName":M,"parameters":{...}}), answering a JSON object.
 *  - POST .../UploadGroupPic: answers the stored picture's URL as a JSON string.
 * Users, sessions, balances, bets and draws live in memory; every answer is computed from the
 * request and that state. Start: LotteryServer.start() (returns the base URL) or main().
 */
package standin.lottery;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class LotteryServer {

    /** One account. Balance in yuan. */
    static final class User {
        final String id;
        final String name;
        String password;
        String nickName;
        BigDecimal balance;
        BigDecimal frozen = BigDecimal.ZERO;

        User(String id, String name, String password, BigDecimal balance) {
            this.id = id;
            this.name = name;
            this.password = password;
            this.nickName = name;
            this.balance = balance;
        }
    }

    /** One submitted bet (project). */
    static final class Bet {
        final String projectNumber;
        final String userName;
        final String lotteryId;
        final String betInfo;
        final BigDecimal amount;
        final String createTime;
        String status = "1";

        Bet(String projectNumber, String userName, String lotteryId, String betInfo, BigDecimal amount, String createTime) {
            this.projectNumber = projectNumber;
            this.userName = userName;
            this.lotteryId = lotteryId;
            this.betInfo = betInfo;
            this.amount = amount;
            this.createTime = createTime;
        }
    }

    /** Answers the JSON API methods of one part of the app (the *Answers classes beside this one). */
    interface Answers {
        /** The answer (a Map, List or JSON text) to method with parameters p; null when the method is not this part's. */
        Object answer(LotteryServer server, String method, JsonObject p);
    }

    private static final int MAX_BET = 100000;

    final Map<String, User> users = new ConcurrentHashMap<String, User>();
    final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
    final List<Bet> bets = new ArrayList<Bet>();
    /** lotteryId -> issue -> drawn numbers. */
    final Map<String, Map<String, String>> draws = new ConcurrentHashMap<String, Map<String, String>>();
    /** Every request seen, as "path|type-or-method", for tests. */
    public final List<String> requests = new ArrayList<String>();
    /** Blog posts received by sendBlog (userId, content, imageUrl, time), for tests. */
    public final List<Map<String, String>> posts = new ArrayList<Map<String, String>>();
    /** The parts' answers, asked in turn for a method json() does not answer itself. */
    final List<Answers> parts = new ArrayList<Answers>();
    private int nextUserId = 10001;
    private int nextProject = 1;
    private HttpServer server;
    private String baseUrl;

    private static LotteryServer running;

    /** Starts one server (once per JVM) and returns its base URL, e.g. http://127.0.0.1:PORT. */
    public static synchronized String start() throws IOException {
        if (running == null) {
            LotteryServer s = new LotteryServer();
            s.open();
            running = s;
        }
        return running.baseUrl;
    }

    public static synchronized LotteryServer get() {
        return running;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start());
    }

    void open() throws IOException {
        addUser("test", "123456", new BigDecimal("100.00"));
        parts.add(new NumberLotteryAnswers());
        parts.add(new SportsAnswers());
        parts.add(new AccountAnswers());
        parts.add(new SocialAnswers());
        draws.put("001", new LinkedHashMap<String, String>());
        draws.get("001").put("2024001", "03,07,12,19,25,31+09");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized User addUser(String name, String password, BigDecimal balance) {
        User u = new User(String.valueOf(nextUserId++), name, password, balance);
        users.put(name, u);
        return u;
    }

    public User user(String name) {
        return users.get(name);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        byte[] body = readAll(ex.getRequestBody());
        byte[] answer;
        String type = "application/json; charset=utf-8";
        try {
            if (path.contains("/LotteryService")) {
                String session = null;
                int i = path.indexOf(";jsessionid=");
                if (i >= 0) {
                    session = path.substring(i + ";jsessionid=".length());
                }
                answer = packet(body, session);
                type = "application/octet-stream";
            } else if (path.endsWith("/mobileClientApi.action")) {
                String data = query(ex.getRequestURI().getRawQuery(), "accessSecretData");
                answer = json(data).getBytes("UTF-8");
            } else if (path.endsWith("/UploadPic")) {
                // the picture of a post or letter (UploadService.newUpLoadPic): {"url": ...}
                record(path, "newUpLoadPic");
                Map<String, Object> pic = new LinkedHashMap<String, Object>();
                pic.put("url", "http://upload.service.example/pic/" + UUID.randomUUID() + ".jpg");
                answer = new Gson().toJson(pic).getBytes("UTF-8");
            } else if (path.endsWith("/UploadGroupPic")) {
                record(path, "upload");
                answer = new Gson().toJson("http://upload.service.example/pic/" + UUID.randomUUID() + ".jpg").getBytes("UTF-8");
            } else {
                record(path, "unknown");
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
        } catch (Exception e) {
            ex.sendResponseHeaders(500, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, answer.length);
        OutputStream out = ex.getResponseBody();
        out.write(answer);
        out.close();
    }

    private synchronized void record(String path, String what) {
        requests.add(path + "|" + what);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static String query(String raw, String key) throws IOException {
        if (raw == null) {
            return null;
        }
        for (String part : raw.split("&")) {
            int i = part.indexOf('=');
            if (i > 0 && part.substring(0, i).equals(key)) {
                return URLDecoder.decode(part.substring(i + 1), "UTF-8");
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---------------------------------------------------------------- binary packets

    /** Answer builder: short code, then fields. */
    private static final class Out {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        final DataOutputStream dos = new DataOutputStream(bos);

        Out(int code) throws IOException {
            dos.writeShort(code);
        }

        Out str(String s) throws IOException {
            byte[] b = (s == null ? "" : s).getBytes("UTF-8");
            dos.writeShort(b.length);
            dos.write(b);
            return this;
        }

        Out b(int v) throws IOException {
            dos.writeByte(v);
            return this;
        }

        Out s(int v) throws IOException {
            dos.writeShort(v);
            return this;
        }

        byte[] bytes() {
            return bos.toByteArray();
        }
    }

    private static String str(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readUnsignedShort()];
        in.readFully(b);
        return new String(b, "UTF-8");
    }

    static byte[] error(int code, String message) throws IOException {
        return new Out(3000).str(now()).b(code).str(message).bytes();
    }

    private byte[] packet(byte[] body, String session) throws IOException {
        if (body.length < 2) {
            record("/LotteryService", "unreadable");
            return error(2, "请求无法识别");
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
        int type = in.readShort();
        record("/LotteryService", String.valueOf(type));
        User current = session == null ? null : users.get(String.valueOf(sessions.get(session)));
        try {
            switch (type) {
            case 1560: { // relogin: userName, appId -> new session id
                User u = users.get(str(in));
                if (u == null) {
                    return error(2, "用户不存在");
                }
                return new Out(2560).str(now()).str(newSession(u)).bytes();
            }
            case 1103: { // balance of userName
                User u = signedIn(current, str(in));
                if (u == null) {
                    return error(1, "请重新登录");
                }
                return new Out(2103).str(u.balance.setScale(2).toPlainString()).bytes();
            }
            case 1104: { // account summary (NewAccountSkimInfo)
                User u = signedIn(current, str(in));
                if (u == null) {
                    return error(1, "请重新登录");
                }
                return new Out(2104).str(now()).b(0).str(u.balance.setScale(2).toPlainString())
                        .str(u.balance.setScale(2).toPlainString()).str("0.00")
                        .str(u.balance.setScale(2).toPlainString()).str(u.frozen.setScale(2).toPlainString()).bytes();
            }
            case 1241: { // latest winners/deals: the newest bets
                Out out = new Out(2241);
                List<Bet> last = lastBets(10);
                out.s(last.size());
                for (Bet b : last) {
                    out.str(b.userName).str("投注").str(b.amount.toPlainString()).str(b.createTime);
                }
                return out.bytes();
            }
            case 1446: // submit bet: betInfo, byte privacy, byte buyType, appPlan
                return submitBet(current, str(in), in.readByte(), in.readByte(), str(in));
            case 1501: { // project detail: userName, projectNumber
                String name = str(in);
                String number = str(in);
                User u = signedIn(current, name);
                if (u == null) {
                    return error(1, "请重新登录");
                }
                List<Bet> found = new ArrayList<Bet>();
                for (Bet b : betsOf(u.name)) {
                    if (number.length() == 0 || b.projectNumber.equals(number)) {
                        found.add(b);
                    }
                }
                return records(2501, found);
            }
            default:
                return error(2, "不支持的请求 " + type);
            }
        } catch (IOException e) {
            return error(2, "请求格式错误");
        }
    }

    /** Bet records: string time, byte 0, short count, then per bet projectNumber, lotteryId, betInfo, amount, status, createTime. */
    private static byte[] records(int code, List<Bet> list) throws IOException {
        Out out = new Out(code).str(now()).b(0).s(list.size());
        for (Bet b : list) {
            out.str(b.projectNumber).str(b.lotteryId).str(b.betInfo).str(b.amount.toPlainString()).str(b.status).str(b.createTime);
        }
        return out.bytes();
    }

    private static User signedIn(User current, String name) {
        return current != null && current.name.equals(name) ? current : null;
    }

    private synchronized String newSession(User u) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, u.name);
        return id;
    }

    private synchronized List<Bet> betsOf(String name) {
        List<Bet> list = new ArrayList<Bet>();
        for (Bet b : bets) {
            if (b.userName.equals(name)) {
                list.add(b);
            }
        }
        return list;
    }

    private synchronized List<Bet> lastBets(int n) {
        return new ArrayList<Bet>(bets.subList(Math.max(0, bets.size() - n), bets.size()));
    }

    /**
     * betInfo is "lotteryType^plays^selections^betCount^multiple^amount^..." (BetCodeUtil); the
     * price is 2 yuan a bet times the multiple. Other text (a scheme tag alone) is refused.
     */
    private synchronized byte[] submitBet(User u, String betInfo, int privacy, int buyType, String appPlan) throws IOException {
        if (u == null) {
            return error(1, "请重新登录");
        }
        String[] f = betInfo.split("\\^", -1);
        int count;
        int multiple;
        try {
            count = Integer.parseInt(f[3]);
            multiple = Integer.parseInt(f[4]);
        } catch (Exception e) {
            return new Out(2446).b(1).str("").str("").str("").str("").bytes();
        }
        BigDecimal amount = new BigDecimal(count * 2L * multiple);
        if (count <= 0 || multiple <= 0 || amount.intValue() > MAX_BET) {
            return error(2, "投注金额错误");
        }
        if (u.balance.compareTo(amount) < 0) {
            return error(2, "余额不足");
        }
        u.balance = u.balance.subtract(amount);
        String number = String.format("P%08d", nextProject++);
        String time = now();
        bets.add(new Bet(number, u.name, f[0], betInfo, amount, time));
        // optType "0": the order waits for the shop to print it ("1" = paid and done).
        return new Out(2446).b(0).str(number).str("0".equals(appPlan) ? "0" : "1").str(time).str(time).bytes();
    }

    // ---------------------------------------------------------------- JSON API

    private synchronized String json(String data) {
        JsonObject req = data == null ? new JsonObject() : new JsonParser().parse(data).getAsJsonObject();
        String method = req.has("methodName") ? req.get("methodName").getAsString() : "";
        JsonObject p = req.has("parameters") ? req.getAsJsonObject("parameters") : new JsonObject();
        record("/mobileClientApi.action", method);
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        if ("login".equals(method)) {
            User u = users.get(s(p, "userName"));
            if (u == null || !u.password.equals(s(p, "password"))) {
                a.put("code", "1");
                a.put("msg", "用户名或密码错误");
            } else {
                a.put("code", "0");
                a.put("msg", "登录成功");
                a.put("sessionId", newSession(u));
                a.put("accesstoken", "t" + u.id);
                a.put("userInfo", userInfo(u));
            }
        } else if ("register".equals(method)) {
            String name = s(p, "userName");
            if (name.length() < 2 || s(p, "password").length() < 6) {
                a.put("result", 4);
            } else if (users.containsKey(name)) {
                a.put("result", 3);
            } else {
                User u = addUser(name, s(p, "password"), BigDecimal.ZERO);
                a.put("result", 0);
                a.put("accesstoken", "t" + u.id);
                a.put("id", u.id);
                a.put("username", u.name);
                a.put("nickname", u.nickName);
                a.put("head_url", "");
            }
        } else if ("checkUserName".equals(method) || "getUserInfo".equals(method) || "loginSave".equals(method)) {
            User u = users.get(s(p, "userName"));
            a.put("result", u == null ? "0" : "1");
            a.put("resultMsg", u == null ? "用户不存在" : "");
            if (u != null) {
                a.put("accesstoken", "t" + u.id);
                a.put("mobile", "");
                a.put("usertype", "0");
                a.put("authentication", "0");
                a.put("register_source", "72");
                a.put("user_status", "1");
                a.put("isbindmobile", "0");
                a.put("isO2OVersion", "0");
                a.put("addictSwitch", "0");
            }
        } else if ("getOrderDetail".equals(method)) {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Bet b : bets) {
                if (b.projectNumber.equals(s(p, "orderId"))) {
                    Map<String, Object> d = new LinkedHashMap<String, Object>();
                    d.put("id", b.projectNumber);
                    d.put("orderId", b.projectNumber);
                    d.put("username", b.userName);
                    d.put("creatTime", b.createTime);
                    d.put("status", b.status);
                    d.put("status_m", "1".equals(b.status) ? "已提交" : "已撤单");
                    d.put("discription", "投注" + b.amount.toPlainString() + "元");
                    list.add(d);
                }
            }
            a.put("complaints", "");
            a.put("phone", "");
            a.put("list", list);
        } else if ("cancelOrder".equals(method)) {
            Bet found = null;
            for (Bet b : bets) {
                if (b.projectNumber.equals(s(p, "orderId")) && b.userName.equals(s(p, "userName"))) {
                    found = b;
                }
            }
            if (found == null || !"1".equals(found.status)) {
                a.put("status", "1");
                a.put("msg", "订单不能撤销");
            } else {
                found.status = "2";
                User u = users.get(found.userName);
                u.balance = u.balance.add(found.amount);
                a.put("status", "0");
                a.put("msg", "撤单成功");
            }
        } else if ("getOrderStatus".equals(method)) {
            Bet found = null;
            for (Bet b : bets) {
                if (b.projectNumber.equals(s(p, "projectNumber"))) {
                    found = b;
                }
            }
            a.put("buttonType", found != null && "1".equals(found.status) ? "revoke" : "remind");
            a.put("systemtime", now());
            a.put("opttime", found == null ? now() : found.createTime);
            a.put("opttimespan", 10);
        } else if ("getUnLoginData".equals(method)) {
            a.put("code", "1");
            a.put("unloginid", "u" + Math.abs(s(p, "deviceId").hashCode()));
        } else if ("getRegisterBonus".equals(method)) {
            a.put("fee", "0");
        } else if ("getPatchInfo".equals(method)) {
            a.put("version", "");
            a.put("downLoad_url", "");
        } else if ("ContentRequest.createWithTwoTexts".equals(method)) {
            // update check (version, appId): no release newer than the one asking
            a.put("verson", s(p, "p1"));
            a.put("isUpdate", "0");
            a.put("update_type", "wifi");
        } else if ("getRechargeRemind".equals(method)) {
            a.put("status", "1");
            a.put("msg", "");
        } else if ("getDrawResult".equals(method)) {
            Map<String, String> issues = draws.get(s(p, "lotteryId"));
            a.put("code", issues == null ? "1" : "0");
            a.put("draws", issues);
        } else if ("getFootballGame".equals(method)) {
            // The game page is for signed-up users only.
            if (users.containsKey(s(p, "userName"))) {
                Map<String, Object> game = new LinkedHashMap<String, Object>();
                game.put("url", "http://game.example/fans?user=" + s(p, "userName"));
                a.put("code", "0000");
                a.put("message", "");
                a.put("data", game);
            } else {
                a.put("code", "1001");
                a.put("message", "请先登录");
            }
        } else if ("sendBlog".equals(method)) {
            // A post needs a known author and some text or a picture.
            User author = null;
            for (User u : users.values()) {
                if (u.id.equals(s(p, "userId"))) {
                    author = u;
                }
            }
            if (author == null || (s(p, "content").trim().isEmpty() && s(p, "imageUrl").isEmpty())) {
                a.put("result", "fail");
            } else {
                Map<String, String> post = new LinkedHashMap<String, String>();
                post.put("userId", author.id);
                post.put("content", s(p, "content"));
                post.put("imageUrl", s(p, "imageUrl"));
                post.put("time", now());
                posts.add(post);
                a.put("result", "succ");
            }
        } else {
            for (Answers part : parts) {
                Object answer = part.answer(this, method, p);
                if (answer != null) {
                    return answer instanceof String ? (String) answer : new Gson().toJson(answer);
                }
            }
            a.put("code", "-1");
            a.put("msg", "unknown method " + method);
        }
        return new Gson().toJson(a);
    }

    private static Map<String, Object> userInfo(User u) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", u.id);
        m.put("user_name", u.name);
        m.put("nick_name", u.nickName);
        m.put("true_name", "");
        m.put("id_number", "");
        m.put("mobile", "");
        m.put("image", "");
        m.put("big_image", "");
        m.put("mid_image", "");
        m.put("sma_image", "");
        m.put("unionStatus", "0");
        m.put("register_source", "72");
        m.put("authentication", "0");
        m.put("isbindmobile", "0");
        return m;
    }

    static String s(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString() : "";
    }
}
