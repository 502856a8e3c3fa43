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
 *  - GET /app/config/*.txt and /startpic/*.zip: the files the background services download (ServiceAnswers).
 *  - GET /activity/T<n>.png: the picture of an activity, which the home's window shows (SocialAnswers).
 *  - GET .../servlet/verifyCode?nickName=N: a picture of a new code for N's bind-phone page (AccountAnswers).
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
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
        /** The station (its user name) that holds the order; null for an order paid online. */
        String station;
        /**
         * Ticket state as getTicketProof answers it: "" none (an order paid online, or one placed with a station that has yet
         * to print it), "0" printed, "1" proof uploaded, "2" confirmed, "5" disputed.
         */
        String ticket = "";
        /** When the user urged the station (null: not yet). */
        String urgedAt;

        Bet(String projectNumber, String userName, String lotteryId, String betInfo, BigDecimal amount, String createTime) {
            this.projectNumber = projectNumber;
            this.userName = userName;
            this.lotteryId = lotteryId;
            this.betInfo = betInfo;
            this.amount = amount;
            this.createTime = createTime;
        }
    }

    /**
     * A bet's state as the app numbers its orders (OrderListAdapter.getTextFifth): 6 已退款 once withdrawn (the money is
     * back; a "6" order shows no winnings), 1 待抢约 while the station that holds it has yet to print it (its record
     * offers 取消预约), else 4 已出票 (paid online, or printed).
     */
    static String state(Bet b) {
        return "2".equals(b.status) ? "6" : b.station != null && b.ticket.isEmpty() ? "1" : "4";
    }

    /** One betting station (merchant) and the users who collected, shielded or chose it as default. */
    static final class Station {
        final String username;
        final String name;
        final String merchantNo;
        final String address;
        final String phone;
        final String feature;
        final Set<String> collectors = new HashSet<String>();
        final Set<String> shielders = new HashSet<String>();
        /** Ratings given to its orders: nickName, evaluation text, time, score, labels (","-joined), order number. */
        final List<String[]> ratings = new ArrayList<String[]>();

        Station(String username, String name, String merchantNo, String address, String phone, String feature) {
            this.username = username;
            this.name = name;
            this.merchantNo = merchantNo;
            this.address = address;
            this.phone = phone;
            this.feature = feature;
        }
    }

    /** One match of a league round; the goals stay null until it is played. */
    static final class Match {
        final String date;
        final String host;
        final String guest;
        final String[] odds;
        Integer hostGoals;
        Integer guestGoals;

        Match(String date, String host, String guest, String win, String same, String lost) {
            this.date = date;
            this.host = host;
            this.guest = guest;
            this.odds = new String[]{win, same, lost};
        }

        Match result(int h, int g) {
            hostGoals = h;
            guestGoals = g;
            return this;
        }
    }

    /** A league ("联赛", with a table) or cup ("杯赛") of the match center, its rounds in order. */
    static final class League {
        final String id;
        final String name;
        final String kind;
        final List<List<Match>> rounds = new ArrayList<List<Match>>();

        League(String id, String name, String kind) {
            this.id = id;
            this.name = name;
            this.kind = kind;
        }

        /** The first round with a match still to play (the last round when all are played). */
        int currentRound() {
            for (int i = 0; i < rounds.size(); i++) {
                for (Match m : rounds.get(i)) {
                    if (m.hostGoals == null) {
                        return i;
                    }
                }
            }
            return rounds.size() - 1;
        }

        /** A match's play id: the league's id, then its round and its place in the round (two digits each). */
        String playId(Match m) {
            for (int i = 0; i < rounds.size(); i++) {
                if (rounds.get(i).contains(m)) {
                    return id + String.format("%02d%02d", i + 1, rounds.get(i).indexOf(m) + 1);
                }
            }
            return null;
        }
    }

    /** Answers the JSON API methods of one part of the app (the *Answers classes beside this one). */
    interface Answers {
        /** The answer (a Map, List or JSON text) to method with parameters p; null when the method is not this part's. */
        Object answer(LotteryServer server, String method, JsonObject p);
    }

    static final int MAX_BET = 100000;

    final Map<String, User> users = new ConcurrentHashMap<String, User>();
    final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
    /** The user who last signed in (a session given): the one the requests that name no user stand for. */
    volatile User sessionUser;
    final List<Bet> bets = new ArrayList<Bet>();
    /** lotteryId -> issue -> drawn numbers. */
    final Map<String, Map<String, String>> draws = new ConcurrentHashMap<String, Map<String, String>>();
    /** Betting stations by user name; defaults: user name -> the station user name chosen as default. */
    final Map<String, Station> stations = new LinkedHashMap<String, Station>();
    final Map<String, String> defaults = new ConcurrentHashMap<String, String>();
    /** Match center leagues by id. */
    final Map<String, League> leagues = new LinkedHashMap<String, League>();
    /** Recharge ways offered: logo, mode, name, note, payId, tip; a way stays offered while enabled. */
    final List<String[]> rechargeWays = new ArrayList<String[]>();
    /** Champion games by lottery type ("43" champion, "44" final pair): name, deadline, matchId, matchNum. */
    final Map<String, String[]> championGames = new LinkedHashMap<String, String[]>();
    /** Champion entries by lottery type: number -> {team(s), odds}; the unsold numbers per type. */
    final Map<String, Map<String, String[]>> championTeams = new LinkedHashMap<String, Map<String, String[]>>();
    final Map<String, Set<String>> championOut = new LinkedHashMap<String, Set<String>>();
    /** Every request seen, as "path|type-or-method", for tests. */
    public final List<String> requests = new ArrayList<String>();
    /** Blog posts received by sendBlog (userId, content, imageUrl, time), for tests. */
    public final List<Map<String, String>> posts = new ArrayList<Map<String, String>>();
    /** The parts' answers, asked in turn for a method json() does not answer itself. */
    final List<Answers> parts = new ArrayList<Answers>();
    /** The background services' answers and files. */
    final ServiceAnswers services = new ServiceAnswers();
    private int nextUserId = 10001;
    private int nextProject = 1;
    private HttpServer server;
    String baseUrl;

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
        addUser("test", "123456", new BigDecimal("100.00")); // pays its bets from its balance, its mobile bound
        AccountAnswers.bindMobile("test", "13812345678");
        parts.add(new NumberLotteryAnswers());
        parts.add(new SportsAnswers());
        parts.add(new AccountAnswers());
        parts.add(new SocialAnswers());
        parts.add(services);
        draws.put("001", new LinkedHashMap<String, String>());
        draws.get("001").put("2024001", "03,07,12,19,25,31+09");
        draws.put("113", new LinkedHashMap<String, String>());
        draws.get("113").put("24001", "01,05,12,23,34+02,11");
        draws.put("012", new LinkedHashMap<String, String>()); // 快3: three draws of the day, oldest first
        draws.get("012").put("240301001", "1,2,3");
        draws.get("012").put("240301002", "4,5,6");
        draws.get("012").put("240301003", "2,2,6");
        addStation(new Station("zhan01", "阳光投注站", "M0001", "北京市朝阳区建国路1号", "010-65550001", "出票快,服务好"));
        addStation(new Station("zhan02", "星光彩票店", "M0002", "北京市海淀区中关村大街2号", "010-65550002", ""));
        addUser("yuyue", "abc123", new BigDecimal("100.00")); // a station-order user: 阳光投注站 its default, its mobile bound
        defaults.put("yuyue", "zhan01");
        AccountAnswers.bindMobile("yuyue", "13900000001");
        League epl = new League("36", "英超", "联赛");
        epl.rounds.add(list(new Match("2026-03-01 20:00:00", "阿森纳", "切尔西", "1.85", "3.40", "4.10").result(2, 1),
                new Match("2026-03-01 22:00:00", "利物浦", "曼城", "2.60", "3.20", "2.55").result(0, 0)));
        epl.rounds.add(list(new Match("2026-03-08 20:00:00", "阿森纳", "利物浦", "2.30", "3.30", "2.90").result(1, 1),
                new Match("2026-03-08 22:00:00", "曼城", "切尔西", "1.60", "3.90", "5.20").result(3, 0)));
        epl.rounds.add(list(new Match("2026-03-15 20:00:00", "切尔西", "利物浦", "3.10", "3.30", "2.20"),
                new Match("2026-03-15 22:00:00", "曼城", "阿森纳", "1.95", "3.50", "3.60")));
        leagues.put(epl.id, epl);
        League ucl = new League("60", "欧冠", "杯赛");
        ucl.rounds.add(list(new Match("2026-03-11 03:45:00", "切尔西", "拜仁", "2.70", "3.40", "2.50").result(1, 1)));
        ucl.rounds.add(list(new Match("2026-04-07 02:45:00", "拜仁", "皇马", "2.05", "3.60", "3.20")));
        leagues.put(ucl.id, ucl);
        rechargeWays.add(new String[]{"", "0", "银行卡快捷支付", "无需开通网银", "10", "单笔限额5万"});
        rechargeWays.add(new String[]{"", "0", "微信支付", "微信安全支付", "14", ""});
        rechargeWays.add(new String[]{"", "0", "QQ钱包", "手机QQ支付", "16", ""});
        rechargeWays.add(new String[]{"", "0", "百度钱包", "百度钱包支付", "15", ""});
        rechargeWays.add(new String[]{"", "0", "充值卡充值", "移动、联通、电信充值卡", "6", ""});
        rechargeWays.add(new String[]{"", "0", "信用卡充值", "无需开通网银", "4", ""});
        rechargeWays.add(new String[]{"", "0", "话费充值", "联通手机话费支付", "12", ""});
        rechargeWays.add(new String[]{"", "0", "银联卡充值", "银联在线支付", "3", ""});
        rechargeWays.add(new String[]{"", "0", "支付宝", "推荐使用", "1", ""});
        posts.add(SocialAnswers.activity("注册有礼", "新用户注册并完善身份信息，即送5元彩金", "5"));
        posts.add(SocialAnswers.activity("双色球加奖", "双色球每期加奖，单注最高多送1000元", null));
        posts.addAll(SportsAnswers.dailyTips(this, users.get("test").id)); // 天天竞彩's 好单 of each jingcai day
        championGames.put("43", new String[]{"2026世界杯冠军", "2026-06-10 20:00:00", "WC2026", "001"});
        championGames.put("44", new String[]{"2026世界杯冠亚军", "2026-06-10 20:00:00", "WC2026GY", "002"});
        championTeams.put("43", new LinkedHashMap<String, String[]>());
        championTeams.get("43").put("1", new String[]{"巴西", "4.50"});
        championTeams.get("43").put("2", new String[]{"德国", "5.00"});
        championTeams.get("43").put("3", new String[]{"阿根廷", "6.00"});
        championTeams.put("44", new LinkedHashMap<String, String[]>());
        championTeams.get("44").put("1", new String[]{"巴西—德国", "9.00"});
        championTeams.get("44").put("2", new String[]{"阿根廷—法国", "11.00"});
        championOut.put("43", new HashSet<String>());
        championOut.put("44", new HashSet<String>());
        championOut.get("43").add("3");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        standin.sdks.SdkStandIn.mount(server); // the bank-card gateway and data-recharge server of the two SDKs
        ExpertAnswers.mount(this, server); // the expert module's photo upload and application (869)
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

    final synchronized void addStation(Station st) {
        stations.put(st.username, st);
    }

    @SafeVarargs
    private static <T> List<T> list(T... items) {
        return new ArrayList<T>(java.util.Arrays.asList(items));
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        byte[] body = readAll(ex.getRequestBody());
        byte[] answer;
        String type = "application/json; charset=utf-8";
        try {
            byte[] file = path.startsWith("/app/config/") || path.startsWith("/startpic/") ? services.file(this, path)
                    : path.startsWith("/activity/") ? SocialAnswers.picture(this, path) : null;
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
            } else if (path.endsWith("/sszx/ss.xml")) {
                record(path, "matchFeed");
                answer = matchFeed().getBytes("UTF-8");
                type = "text/xml; charset=utf-8";
            } else if (file != null) {
                record(path, "file");
                answer = file;
                type = path.endsWith(".zip") ? "application/zip" : path.endsWith(".png") ? "image/png" : "text/plain; charset=utf-8";
            } else if (path.endsWith("/servlet/verifyCode")) {
                record(path, "verifyCode");
                answer = AccountAnswers.picture(query(ex.getRequestURI().getRawQuery(), "nickName"));
                type = "image/png";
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
            case 1105: { // recharge ways: userName, type
                User u = signedIn(current, str(in));
                if (u == null) {
                    return error(1, "请重新登录");
                }
                return rechargeWays(u);
            }
            case 1446: // submit bet: betInfo, byte privacy, byte buyType, appPlan
                return submitBet(current, str(in), in.readByte(), in.readByte(), str(in));
            case 1447: // expected bonus: bundleDetail, byte passCount, passType, country, odds, byte multiple, lotteryId, betType
                return bonus(str(in), in.readByte(), str(in), str(in), str(in), in.readByte());
            case 1448: // champion list: lotteryType
                return champion(str(in));
            case 1501: { // project detail: userName, projectNumber
                String name = str(in);
                String number = str(in);
                User u = signedIn(current, name);
                if (u == null) {
                    return error(1, "请重新登录");
                }
                Bet b = bet(number);
                return b == null || !b.userName.equals(u.name) ? error(2, "方案不存在") : detail(2501, b);
            }
            case 1502: { // combined project detail: projectNumber (+ "jjyh"), userName, int page, int size, sort, issue
                String number = str(in).replaceFirst("jjyh$", "");
                Bet b = bet(number);
                if (current == null) {
                    return error(1, "请重新登录");
                }
                return b == null || !b.userName.equals(current.name) ? error(2, "方案不存在") : detail(2502, b);
            }
            default:
                return error(2, "不支持的请求 " + type);
            }
        } catch (IOException e) {
            return error(2, "请求格式错误");
        }
    }

    /**
     * One project in the reader's order (com.sylevo.data.protocol.BetRecordParser): time, id, number,
     * lotteryId, playType, issue, betWay, passType, mixPassType, multiple, betCount, money, submitTime,
     * endTime, dateTime, countdown, drawnFlag, drawNumber, luckyBlue, winStatus ("0" not drawn), winMoney,
     * expectedBonus, initiator, optimizeType, bonusOptData, scoreLiveFlag, singleUpload, tip, orderNo,
     * orderType ("1" held by a station), playName, matchInfo, homeAndAway, short n, n bet contents: the selection, or
     * for a champion bet ("matchId:matchNo:[n,...]", BetCodeUtil.buildOrderString) one match line a picked entry
     * (BetCodeUtil.showMatchBets: match no;team;...;pick(odds);...;guest;game), a final pair split into host and guest.
     */
    private synchronized byte[] detail(int code, Bet b) throws IOException {
        String[] f = b.betInfo.split("\\^", -1);
        List<String> contents = new ArrayList<String>();
        String type = "20106".equals(b.lotteryId) ? "43" : "20107".equals(b.lotteryId) ? "44" : "";
        Map<String, String[]> teams = championTeams.get(type);
        if (teams == null) {
            contents.add(f.length > 2 ? f[2] : "");
        } else {
            String[] sel = f[2].split(":");
            for (String n : sel[2].replaceAll("[\\[\\]]", "").split(",")) {
                String[] team = teams.get(n), pair = team[0].split("—");
                contents.add(sel[1] + ";" + pair[0] + ";;;;;;;" + (pair.length > 1 ? "冠亚军(" : "冠军(") + team[1] + ");;;;;"
                        + (pair.length > 1 ? pair[1] : "") + ";" + championGames.get(type)[0]);
            }
        }
        Out out = new Out(code).str(now()).str(b.projectNumber).str(b.projectNumber).str(b.lotteryId).str("01").str("")
                .str("").str("1x1").str("").str(f.length > 4 ? f[4] : "1").str(f.length > 3 ? f[3] : "1")
                .str(b.amount.toPlainString()).str(b.createTime).str("").str(b.createTime).str("").str("0").str("")
                .str("").str("0").str("0.00").str("").str(b.userName).str("0").str("").str("0").str("").str("")
                .str(b.projectNumber).str(b.station == null ? "0" : "1").str("").str("").str("")
                .s(contents.size());
        for (String c : contents) {
            out.str(c);
        }
        return out.bytes();
    }

    /** The ways offered (string time, charge amounts, status, short n, n x logo, mode, name, note, payId, tip). */
    private synchronized byte[] rechargeWays(User u) throws IOException {
        Out out = new Out(2105).str(now()).str("10,50,100,500").str("1").s(rechargeWays.size());
        for (String[] w : rechargeWays) {
            for (String field : w) {
                out.str(field);
            }
        }
        return out.bytes();
    }

    /**
     * Expected bonus of single-pass picks ("play:1;play:1", odds "play:odds;..."): each pick is one
     * 2-yuan bet times the multiple; only one pick can win, so min and max are the lowest and highest.
     */
    private static byte[] bonus(String bundle, int passCount, String passType, String country, String odds, int multiple) throws IOException {
        double min = Double.MAX_VALUE;
        double max = 0;
        for (String pick : odds.split(";")) {
            String[] kv = pick.split(":");
            if (kv.length == 2) {
                try {
                    double v = 2 * multiple * Double.parseDouble(kv[1]);
                    min = Math.min(min, v);
                    max = Math.max(max, v);
                } catch (NumberFormatException e) {
                    return error(2, "赔率错误");
                }
            }
        }
        if (max == 0) {
            return error(2, "请选择投注项");
        }
        return new Out(2447).str(String.format("%.2f", min)).str(String.format("%.2f", max)).bytes();
    }

    /** The champion game of a lottery type: its entries, odds (space separated) and the numbers no longer sold. */
    private synchronized byte[] champion(String lotteryType) throws IOException {
        String[] game = championGames.get(lotteryType);
        if (game == null) {
            return error(2, "暂无赛事");
        }
        StringBuilder teams = new StringBuilder();
        StringBuilder nums = new StringBuilder();
        StringBuilder odds = new StringBuilder();
        for (Map.Entry<String, String[]> e : championTeams.get(lotteryType).entrySet()) {
            teams.append(teams.length() == 0 ? "" : ",").append(e.getValue()[0]);
            nums.append(nums.length() == 0 ? "" : ",").append(e.getKey());
            odds.append(odds.length() == 0 ? "" : " ").append(e.getValue()[1]);
        }
        return new Out(2448).str(game[0]).str(game[1]).str(game[2]).str(game[3]).str(teams.toString())
                .str(nums.toString()).str(odds.toString()).str(String.join(",", championOut.get(lotteryType))).bytes();
    }

    private synchronized Bet bet(String number) {
        for (Bet b : bets) {
            if (b.projectNumber.equals(number)) {
                return b;
            }
        }
        return null;
    }

    /** The station an order of this user goes to: the user's default, else the first not shielded. */
    private synchronized String stationFor(String userName) {
        String chosen = defaults.get(userName);
        if (chosen != null) {
            return chosen;
        }
        for (Station st : stations.values()) {
            if (!st.shielders.contains(userName)) {
                return st.username;
            }
        }
        return null;
    }

    /** The match center feed: one item (ID, Title, Photo, Lei) per league. */
    private synchronized String matchFeed() {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><items>");
        for (League l : leagues.values()) {
            x.append("<item><ID>").append(l.id).append("</ID><Title>").append(l.name).append("</Title><Photo>")
                    .append(baseUrl).append("/sszx/").append(l.id).append(".png</Photo><Lei>").append(l.kind)
                    .append("</Lei></item>");
        }
        return x.append("</items>").toString();
    }

    private static User signedIn(User current, String name) {
        return current != null && current.name.equals(name) ? current : null;
    }

    private synchronized String newSession(User u) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, u.name);
        sessionUser = u;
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
     * price is 2 yuan a bet times the multiple. Other text (a scheme tag alone) is refused. A champion bet names its play
     * code (43, 44: BetCodeUtil.getPlayCode) and is kept under its lottery (20106, 20107), as the bet records know it.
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
        Bet bet = new Bet(number, u.name, "43".equals(f[0]) ? "20106" : "44".equals(f[0]) ? "20107" : f[0], betInfo, amount, time);
        if ("0".equals(appPlan)) {
            // the order goes to a station, which prints the ticket for the user to confirm
            bet.station = stationFor(u.name);
            bet.ticket = bet.station == null ? "" : "0";
        }
        bets.add(bet);
        // optType "0": a station order, which the app places through CommitOrderActivity ("1" = paid and done).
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
            String transfer = u == null ? null : AccountAnswers.TRANSFERS.get(u.name); // shown for the user's consent
            a.put("result", u == null || transfer != null ? "0" : "1");
            a.put("resultMsg", u == null ? "用户不存在" : transfer == null ? "" : transfer);
            if (u != null) {
                a.put("accesstoken", "t" + u.id);
                a.put("mobile", AccountAnswers.mobile(u.name));
                a.put("usertype", "0");
                a.put("authentication", AccountAnswers.authentication(u.name));
                a.put("register_source", "72");
                a.put("user_status", "1");
                a.put("isbindmobile", AccountAnswers.mobile(u.name).isEmpty() ? "0" : "1");
                a.put("isO2OVersion", defaults.containsKey(u.name) ? "1" : "0"); // a default station: orders go to stations
                a.put("addictSwitch", "0");
            }
            String bonus = SocialAnswers.registerBonus(this);
            if (u != null && "checkUserName".equals(method) && !"0".equals(bonus)) {
                // asked right after registering: the register promotion's red packet, whose button
                // (return type 2) leads to completing the details it pays for
                Map<String, Object> function = new LinkedHashMap<String, Object>();
                function.put("returnType", "2");
                function.put("topicID", "");
                function.put("lotteryID", "");
                Map<String, Object> hongbao = new LinkedHashMap<String, Object>();
                hongbao.put("showtype", "0");
                hongbao.put("awardInfo", "注册成功，完善信息送您" + bonus + "元红包");
                hongbao.put("buttonInfo", "去完善");
                hongbao.put("function", function);
                a.put("hongbaoMsg", hongbao);
            }
        } else if ("getOrderDetail".equals(method)) {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            String phone = "";
            for (Bet b : bets) {
                if (b.projectNumber.equals(s(p, "orderId"))) {
                    Station st = b.station == null ? null : stations.get(b.station);
                    Map<String, Object> d = new LinkedHashMap<String, Object>();
                    d.put("id", b.projectNumber);
                    d.put("orderId", b.projectNumber);
                    // the station that holds the order (the screen's letter, call and rating go to it)
                    d.put("username", st == null ? "" : st.username);
                    // the order's state, as its record reads it (state); its own numbering has a waiting order as 11
                    // (订单提交: the record hides its bar and shows 取消预约), where 1 is an order a station refused
                    String state = "1".equals(state(b)) ? "11" : state(b);
                    d.put("merchant_no", state);
                    d.put("m_phone", st == null ? "" : st.phone);
                    phone = st == null ? "" : st.phone;
                    d.put("creatTime", b.createTime);
                    d.put("status", state);
                    d.put("status_m", "11".equals(state) ? "待抢约" : "4".equals(state) ? "已出票" : "已退款");
                    d.put("discription", "投注" + b.amount.toPlainString() + "元");
                    list.add(d);
                }
            }
            a.put("complaints", "400-000-0000");
            a.put("phone", phone);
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
            // an order not urged yet can be urged; once urged it can be revoked 15 minutes after the urge
            Bet found = bet(s(p, "projectNumber"));
            a.put("buttonType", found != null && found.urgedAt != null ? "revoke" : "remind");
            a.put("systemtime", now());
            a.put("opttime", found == null || found.urgedAt == null ? now() : found.urgedAt);
            a.put("opttimespan", 15);
        } else if ("urgeOrder".equals(method)) {
            Bet b = bet(s(p, "projectNumber"));
            if (b == null || !b.userName.equals(s(p, "userName")) || b.station == null || !"1".equals(b.status)) {
                a.put("status", "1");
                a.put("msg", "订单不能催单");
            } else if (b.urgedAt != null) {
                a.put("status", "1");
                a.put("msg", "已催单");
            } else {
                b.urgedAt = now();
                a.put("status", "0");
                a.put("msg", "已提醒" + stations.get(b.station).name + "尽快出票");
            }
        } else if ("getTicketProof".equals(method)) {
            Bet b = bet(s(p, "projectNumber"));
            String ticket = b == null ? "" : b.ticket;
            a.put("ticketstatus", ticket);
            // the stars the buyer gave the station for this order ("" = not rated yet)
            String score = "";
            Station st = b == null || b.station == null ? null : stations.get(b.station);
            for (String[] r : st == null ? new ArrayList<String[]>() : st.ratings) {
                score = b.projectNumber.equals(r[5]) ? r[3] : score;
            }
            a.put("score", score);
            a.put("ticketUrl", "1".equals(ticket) ? baseUrl + "/ticket/" + b.projectNumber + ".jpg" : "");
        } else if ("submitReason".equals(method)) {
            // type "0": the ticket is right; "1": wrong, with a reason (at most 40 characters)
            Bet b = bet(s(p, "projectNumber"));
            String type = s(p, "type");
            if (b == null || !b.userName.equals(s(p, "userName")) || !("0".equals(b.ticket) || "1".equals(b.ticket))) {
                a.put("status", "1");
                a.put("message", "票样不能确认");
            } else if ("1".equals(type) && (s(p, "reason").isEmpty() || s(p, "reason").length() > 40)) {
                a.put("status", "1");
                a.put("message", "请输入40字以内的原因");
            } else {
                b.ticket = "1".equals(type) ? "5" : "2";
                a.put("status", "0");
                a.put("message", "1".equals(type) ? "已提交异议,客服将尽快处理" : "确认成功");
            }
        } else if ("getStationHomeInfo".equals(method)) {
            Station st = stations.get(s(p, "stationName"));
            if (st == null) {
                a.put("code", "-1");
                a.put("msg", "投注站不存在");
            } else {
                return new Gson().toJson(stationHome(st, s(p, "userName")));
            }
        } else if ("collectStation".equals(method)) {
            // operation "add" or "cancle" (as the app spells it)
            Station st = stations.get(s(p, "stationName"));
            String user = s(p, "userName");
            if (st == null || !users.containsKey(user)) {
                a.put("status", "1");
                a.put("msg", "投注站不存在");
            } else if ("add".equals(s(p, "operation")) && st.shielders.contains(user)) {
                a.put("status", "1");
                a.put("msg", "已屏蔽的投注站不能收藏");
            } else {
                boolean add = "add".equals(s(p, "operation"));
                if (add) {
                    st.collectors.add(user);
                } else {
                    st.collectors.remove(user);
                }
                a.put("status", "0");
                a.put("msg", add ? "收藏成功" : "已取消收藏");
                List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
                for (Station c : stations.values()) {
                    if (c.collectors.contains(user)) {
                        Map<String, Object> m = new LinkedHashMap<String, Object>();
                        m.put("merchant_name", c.name);
                        m.put("merchant_no", c.merchantNo);
                        m.put("username", c.username);
                        m.put("address", c.address);
                        m.put("phone", c.phone);
                        m.put("avgscore", avgScore(c).isEmpty() ? 0 : Double.parseDouble(avgScore(c)));
                        mine.add(m);
                    }
                }
                a.put("merchantList", mine);
            }
        } else if ("setDefaultStation".equals(method)) {
            // operation "add" (refused with 0009 while another station is default), "update" or "cancel"
            Station st = stations.get(s(p, "stationName"));
            String user = s(p, "userName");
            String op = s(p, "operation");
            String current = defaults.get(user);
            if (st == null || !users.containsKey(user) || st.shielders.contains(user)) {
                a.put("status", "0001");
                a.put("message", "不能设为默认特派");
            } else if ("cancel".equals(op)) {
                defaults.remove(user);
                a.put("status", "0000");
                a.put("message", "已取消默认特派");
            } else if ("add".equals(op) && current != null && !current.equals(st.username)) {
                a.put("status", "0009");
                a.put("message", "已有默认特派投注站");
            } else {
                defaults.put(user, st.username);
                a.put("status", "0000");
                a.put("message", "默认特派设置成功");
            }
        } else if ("shieldStation".equals(method)) {
            // operation "0" shields, "1" lifts it; by user and station name, or by user id and station id
            String user = s(p, "userName");
            Station st = stations.get(s(p, "stationName"));
            if (p.has("userId")) {
                user = "";
                for (User u : users.values()) {
                    if (u.id.equals(s(p, "userId"))) {
                        user = u.name;
                    }
                }
                st = null;
                for (Station c : stations.values()) {
                    if (c.merchantNo.equals(s(p, "stationId")) || c.username.equals(s(p, "stationId"))) {
                        st = c;
                    }
                }
            }
            if (st == null || !users.containsKey(user)) {
                a.put("status", "0001");
                a.put("message", "投注站不存在");
            } else if ("0".equals(s(p, "operation"))) {
                // shielding also drops the collection and the default choice of this station
                st.shielders.add(user);
                st.collectors.remove(user);
                if (st.username.equals(defaults.get(user))) {
                    defaults.remove(user);
                }
                a.put("status", "0000");
                a.put("message", "屏蔽成功");
            } else {
                st.shielders.remove(user);
                a.put("status", "0000");
                a.put("message", "已取消屏蔽");
            }
        } else if ("getShieldMerchantList".equals(method)) {
            // pageNumber counts from 1
            String user = s(p, "userName");
            List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
            for (Station st : stations.values()) {
                if (st.shielders.contains(user)) {
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("avgscore", avgScore(st).isEmpty() ? 0 : Double.parseDouble(avgScore(st)));
                    m.put("merchant_name", st.name);
                    m.put("musername", st.username);
                    all.add(m);
                }
            }
            int size = Math.max(1, p.has("pageSize") ? p.get("pageSize").getAsInt() : 20);
            int page = Math.max(1, p.has("pageNumber") ? p.get("pageNumber").getAsInt() : 1);
            int from = Math.min(all.size(), (page - 1) * size);
            a.put("status", "0000");
            a.put("message", "");
            a.put("shieldList", all.subList(from, Math.min(all.size(), from + size)));
        } else if ("getLeagueSchedule".equals(method)) {
            // lotteryId: the league; playId: the round ("" = the current one)
            League l = leagues.get(s(p, "lotteryId"));
            if (l == null) {
                a.put("lunIndex", -1);
                a.put("lunSize", 0);
            } else {
                int round;
                try {
                    round = s(p, "playId").isEmpty() ? l.currentRound() : Integer.parseInt(s(p, "playId"));
                } catch (NumberFormatException e) {
                    round = -1;
                }
                a.put("lunSize", l.rounds.size());
                if (round < 0 || round >= l.rounds.size()) {
                    a.put("lunIndex", -1);
                } else {
                    a.put("lunIndex", round);
                    a.put("lun", schedule(l, l.rounds.get(round)));
                }
            }
        } else if ("getScoreRank".equals(method)) {
            // leagueId: the play id of a match of the league (the schedule's first)
            League l = null;
            for (League each : leagues.values()) {
                for (List<Match> round : each.rounds) {
                    for (Match m : round) {
                        l = each.playId(m).equals(s(p, "leagueId")) ? each : l;
                    }
                }
            }
            if (l == null) {
                a.put("code", "0");
            } else {
                a.put("code", "1");
                a.put("datas", table(l));
            }
        } else if ("getUnLoginData".equals(method)) {
            a.put("code", "1");
            a.put("unloginid", "u" + Math.abs(s(p, "deviceId").hashCode()));
        } else if ("getRegisterBonus".equals(method)) {
            a.put("fee", SocialAnswers.registerBonus(this));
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
        } else if ("838".equals(method)) {
            // commit order: the stations that can take the order of user p6 (p1-p3 place, p4 lottery,
            // p5 "lng,lat"): every station the user has not shielded, the default one first
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Station st : stations.values()) {
                if (!st.shielders.contains(s(p, "p6"))) {
                    list.add(st.username.equals(defaults.get(s(p, "p6"))) ? 0 : list.size(), nearby(st, s(p, "p6")));
                }
            }
            a.put("stations", list);
        } else if ("849".equals(method)) {
            // collect ("add") or drop ("cancle") station p5 for user p4; answers the user's collected stations
            Station st = stations.get(s(p, "p5"));
            String user = s(p, "p4");
            if (st == null || !users.containsKey(user) || ("add".equals(s(p, "p3")) && st.shielders.contains(user))) {
                throw new IllegalArgumentException("不能收藏该投注站");
            }
            if ("add".equals(s(p, "p3"))) {
                st.collectors.add(user);
            } else {
                st.collectors.remove(user);
            }
            List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
            for (Station c : stations.values()) {
                if (c.collectors.contains(user)) {
                    mine.add(nearby(c, user));
                }
            }
            a.put("code", "0");
            a.put("id", st.merchantNo);
            a.put("stations", mine);
        } else if ("856".equals(method)) {
            // rating of order p6 by user p3 for station p2: p4 stars, p5 text, p7 labels, p8 "0" anonymous
            Station st = stations.get(s(p, "p2"));
            User u = users.get(s(p, "p3"));
            Bet b = bet(s(p, "p6"));
            if (st == null || u == null || b == null || !b.userName.equals(u.name) || !st.username.equals(b.station)) {
                throw new IllegalArgumentException("订单不能评价");
            }
            for (String[] r : st.ratings) {
                if (b.projectNumber.equals(r[5])) {
                    throw new IllegalArgumentException("订单已评价");
                }
            }
            st.ratings.add(new String[]{"0".equals(s(p, "p8")) ? "匿名用户" : u.nickName, s(p, "p5"), now(),
                    String.valueOf(Float.parseFloat(s(p, "p4"))), s(p, "p7"), b.projectNumber});
            a.put("code", "0");
            a.put("msg", "评价成功");
        } else if ("868".equals(method)) {
            // comments of station p1, newest first, page p3 (from 1) of p2; p4 "0": only ratings with labels
            Station st = stations.get(s(p, "p1"));
            if (st == null) {
                throw new IllegalArgumentException("投注站不存在");
            }
            List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
            for (int i = st.ratings.size() - 1; i >= 0; i--) {
                String[] r = st.ratings.get(i);
                if (!"0".equals(s(p, "p4")) || !r[4].isEmpty()) {
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("nickName", r[0]);
                    m.put("evaluation", r[1]);
                    m.put("createTime", r[2]);
                    all.add(m);
                }
            }
            int size = Math.max(1, Integer.parseInt(s(p, "p2")));
            int from = Math.min(all.size(), (Math.max(1, Integer.parseInt(s(p, "p3"))) - 1) * size);
            a.put("errorTicketCount", errorTickets(st));
            a.put("appraise_Label", labels(st));
            a.put("retList", all.subList(from, Math.min(all.size(), from + size)));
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

    /** A station's home page for one user: flags, average score, lotteries sold, latest ratings. */
    private Map<String, Object> stationHome(Station st, String user) {
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        a.put("merchant_name", st.name);
        a.put("merchant_no", st.merchantNo);
        a.put("address", st.address);
        a.put("phone", st.phone);
        a.put("collectCount", String.valueOf(st.collectors.size()));
        a.put("isCollect", st.collectors.contains(user) ? "1" : "0");
        a.put("isDefault", st.username.equals(defaults.get(user)) ? "1" : "0");
        a.put("shield", st.shielders.contains(user) ? "1" : "0");
        a.put("isBind", 0);
        a.put("avgscore", avgScore(st));
        a.put("feature", st.feature);
        a.put("errorTickeCount", errorTickets(st));
        a.put("signedtype", "1");
        a.put("tList", list(lottery("竞彩足球"), lottery("大乐透")));
        a.put("fList", list(lottery("双色球")));
        Map<String, Object> recent = new LinkedHashMap<String, Object>();
        recent.put("evaluationCount", String.valueOf(st.ratings.size()));
        recent.put("appraise_Label", labels(st));
        List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
        for (int i = st.ratings.size() - 1; i >= 0; i--) {
            Map<String, Object> r = new LinkedHashMap<String, Object>();
            r.put("nickName", st.ratings.get(i)[0]);
            r.put("evaluation", st.ratings.get(i)[1]);
            r.put("createTime", st.ratings.get(i)[2]);
            ret.add(r);
        }
        recent.put("retList", ret);
        a.put("evaluationRecently", recent);
        return a;
    }

    /** The orders of a station whose ticket the buyer disputed. */
    private int errorTickets(Station st) {
        int errors = 0;
        for (Bet b : bets) {
            if (st.username.equals(b.station) && "5".equals(b.ticket)) {
                errors++;
            }
        }
        return errors;
    }

    /** The labels buyers gave a station in their ratings, with how often each was given. */
    private static List<Map<String, Object>> labels(Station st) {
        Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
        for (String[] r : st.ratings) {
            for (String label : r[4].split(",")) {
                if (!label.isEmpty()) {
                    counts.put(label, counts.containsKey(label) ? counts.get(label) + 1 : 1);
                }
            }
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("lableName", e.getKey());
            m.put("num", String.valueOf(e.getValue()));
            list.add(m);
        }
        return list;
    }

    /** A station as the commit-order lists show it to a user ("0" in isCanSend, switchs, lotteryType: takes orders). */
    Map<String, Object> nearby(Station st, String user) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("username", st.username);
        m.put("merchant_no", st.merchantNo);
        m.put("merchant_nickname", st.name);
        m.put("address", st.address);
        m.put("phone", st.phone);
        m.put("distance", "");
        m.put("avgscore", avgScore(st).isEmpty() ? 0 : Double.parseDouble(avgScore(st)));
        m.put("signedtype", "1");
        m.put("isDefault", st.username.equals(defaults.get(user)) ? "1" : "0");
        m.put("isCollect", st.collectors.contains(user) ? "1" : "0");
        m.put("isHaveBigBonus", "0");
        m.put("isCanSend", "0");
        m.put("switchs", "0");
        m.put("lotteryType", "0");
        m.put("appraise_Label", labels(st));
        return m;
    }

    private static Map<String, Object> lottery(String name) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("lotteryinfo", name);
        return m;
    }

    /** The mean of a station's rating scores with two decimals, "" when nobody rated it. */
    private static String avgScore(Station st) {
        if (st.ratings.isEmpty()) {
            return "";
        }
        double sum = 0;
        for (String[] r : st.ratings) {
            sum += Double.parseDouble(r[3]);
        }
        return String.format("%.2f", sum / st.ratings.size());
    }

    /** The matches of one round as the schedule lists them, each with its play id; result is the host's (胜/平/负) once played. */
    private static List<Map<String, Object>> schedule(League l, List<Match> round) {
        List<Map<String, Object>> lun = new ArrayList<Map<String, Object>>();
        for (Match m : round) {
            Map<String, Object> e = new LinkedHashMap<String, Object>();
            boolean played = m.hostGoals != null;
            e.put("fsl", "");
            e.put("host_name", m.host);
            e.put("guest_name", m.guest);
            e.put("host_goal", played ? String.valueOf(m.hostGoals) : "");
            e.put("guest_goal", played ? String.valueOf(m.guestGoals) : "");
            e.put("match_date", m.date);
            e.put("play_id", l.playId(m));
            e.put("result", !played ? "" : m.hostGoals > m.guestGoals ? "胜" : m.hostGoals.equals(m.guestGoals) ? "平" : "负");
            e.put("win", m.odds[0]);
            e.put("same", m.odds[1]);
            e.put("lost", m.odds[2]);
            lun.add(e);
        }
        return lun;
    }

    /**
     * The league table from the played matches: 3 points a win, 1 a draw; ranked by points, then goal
     * difference, then goals scored. The leader is marked with the remark's colour.
     */
    static Map<String, Object> table(League l) {
        final Map<String, int[]> rows = new LinkedHashMap<String, int[]>(); // played, won, drawn, lost, for, against
        for (List<Match> round : l.rounds) {
            for (Match m : round) {
                if (!rows.containsKey(m.host)) {
                    rows.put(m.host, new int[6]);
                }
                if (!rows.containsKey(m.guest)) {
                    rows.put(m.guest, new int[6]);
                }
                if (m.hostGoals == null) {
                    continue;
                }
                int[] h = rows.get(m.host);
                int[] g = rows.get(m.guest);
                h[0]++;
                g[0]++;
                h[4] += m.hostGoals;
                h[5] += m.guestGoals;
                g[4] += m.guestGoals;
                g[5] += m.hostGoals;
                int d = Integer.compare(m.hostGoals, m.guestGoals);
                h[d > 0 ? 1 : d == 0 ? 2 : 3]++;
                g[d < 0 ? 1 : d == 0 ? 2 : 3]++;
            }
        }
        List<String> teams = new ArrayList<String>(rows.keySet());
        java.util.Collections.sort(teams, new java.util.Comparator<String>() {
            public int compare(String x, String y) {
                int[] a = rows.get(x);
                int[] b = rows.get(y);
                int c = Integer.compare(b[1] * 3 + b[2], a[1] * 3 + a[2]);
                if (c == 0) {
                    c = Integer.compare(b[4] - b[5], a[4] - a[5]);
                }
                return c != 0 ? c : Integer.compare(b[4], a[4]);
            }
        });
        List<Map<String, Object>> league = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < teams.size(); i++) {
            int[] r = rows.get(teams.get(i));
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("num", String.valueOf(i + 1));
            row.put("team_name", teams.get(i));
            row.put("sai", String.valueOf(r[0]));
            row.put("win", String.valueOf(r[1]));
            row.put("same", String.valueOf(r[2]));
            row.put("lost", String.valueOf(r[3]));
            row.put("score", String.valueOf(r[1] * 3 + r[2]));
            row.put("color", i == 0 ? "#1e90ff" : "");
            league.add(row);
        }
        Map<String, Object> play = new LinkedHashMap<String, Object>();
        play.put("is_league", "联赛".equals(l.kind) ? "1" : "0");
        Map<String, Object> remark = new LinkedHashMap<String, Object>();
        remark.put("color", "#1e90ff");
        remark.put("remark", "欧冠资格");
        Map<String, Object> datas = new LinkedHashMap<String, Object>();
        datas.put("play", play);
        datas.put("league", league);
        datas.put("colorRemark", list(remark));
        return datas;
    }

    private static Map<String, Object> userInfo(User u) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", u.id);
        m.put("user_name", u.name);
        m.put("nick_name", u.nickName);
        m.put("true_name", "");
        m.put("id_number", "");
        m.put("mobile", AccountAnswers.mobile(u.name));
        m.put("image", AccountAnswers.profile(u.id, "image"));
        m.put("big_image", AccountAnswers.profile(u.id, "big_image"));
        m.put("mid_image", AccountAnswers.profile(u.id, "mid_image"));
        m.put("sma_image", AccountAnswers.profile(u.id, "sma_image"));
        m.put("unionStatus", "0");
        m.put("register_source", "72");
        m.put("authentication", AccountAnswers.authentication(u.name));
        m.put("isbindmobile", AccountAnswers.mobile(u.name).isEmpty() ? "0" : "1");
        return m;
    }

    static String s(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString() : "";
    }
}
