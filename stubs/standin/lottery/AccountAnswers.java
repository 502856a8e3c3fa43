/*
 * Part of the stand-in lottery server (see LotteryServer): the caibo JSON API methods of the account screens (records, cash, points, cards, buy-together, settings),
 * answered from the server's state. A refused lost-password call is answered {"code":"-1","msg":why},
 * which the caibo JSON requests post as status -1 with the message; other refused calls (unknown
 * app) are answered with HTTP 500.
 */
package standin.lottery;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AccountAnswers implements LotteryServer.Answers {

    /** Bound mobile of each user name. */
    static final Map<String, String> MOBILES = new ConcurrentHashMap<String, String>();
    /** SMS code sent to each user name (the text the user reads on the phone). */
    static final Map<String, String> CODES = new ConcurrentHashMap<String, String>();
    /** uuid of a sent code -> user name; reset token -> user name. */
    private final Map<String, String> sent = new ConcurrentHashMap<String, String>();
    private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    /** When codes were sent to each user name (at most 5 an hour). */
    private final Map<String, List<Long>> tries = new ConcurrentHashMap<String, List<Long>>();
    /** The service account (自助服务) and the letters it got: text, picture url. */
    static final String SERVICE = "965912";
    static final List<String> SERVICE_LETTERS = new java.util.concurrent.CopyOnWriteArrayList<String>();
    /** Push settings each user id last saved. */
    static final Map<String, String> PUSH = new ConcurrentHashMap<String, String>();
    /** The news page: {title, type_news1} (type 2 = notice). */
    private static final String[][] NEWS = { { "系统维护公告", "2" }, { "彩市要闻", "1" }, { "双色球开奖公告", "2" } };
    /** The recommended apps: {id, name, size in bytes, reward}. */
    private static final String[][] APPS = { { "1", "彩票助手", "5242880", "2" }, { "2", "比分直播", "3145728", "1" },
            { "3", "开奖提醒", "1048576", "1" } };

    private static Map<String, Object> refusal(String why) {
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        a.put("code", "-1");
        a.put("msg", why);
        return a;
    }

    /** Binds a mobile to a user (as the bind-mobile page does). */
    public static void bindMobile(String userName, String mobile) {
        MOBILES.put(userName, mobile);
    }

    /** The last SMS code sent to the user's bound mobile. */
    public static String smsCode(String userName) {
        return CODES.get(userName);
    }

    /** The letters the service account got (self-service applications), "text|picture url". */
    public static List<String> serviceLetters() {
        return SERVICE_LETTERS;
    }

    /** The push settings the user last saved, as sent. */
    public static String pushSettings(String userId) {
        return PUSH.get(userId);
    }

    public Object answer(LotteryServer server, String method, JsonObject p) {
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        String p1 = LotteryServer.s(p, "p1");
        if ("FieldRequest.createWithValuePair".equals(method)) { // lost password: user name -> bound mobile
            String mobile = MOBILES.get(p1);
            a.put("mobile", server.user(p1) == null || mobile == null ? "" : mobile);
        } else if ("FieldRequest.createWithParamPair".equals(method)) { // 769: send a code to (user, mobile)
            if (server.user(p1) == null || !LotteryServer.s(p, "p2").equals(MOBILES.get(p1))) {
                return refusal("手机号不符");
            }
            long now = System.currentTimeMillis();
            List<Long> tried = tries.containsKey(p1) ? tries.get(p1) : new ArrayList<Long>();
            while (!tried.isEmpty() && tried.get(0) < now - 3600000L) {
                tried.remove(0);
            }
            if (tried.size() >= 5) {
                return refusal("1小时内已经尝试5次，请稍后再试");
            }
            tried.add(now);
            tries.put(p1, tried);
            String uuid = UUID.randomUUID().toString();
            CODES.put(p1, String.format("%06d", new Random().nextInt(1000000)));
            sent.put(uuid, p1);
            a.put("result", uuid);
        } else if ("FieldRequest.createWithThreeTexts".equals(method)) { // 770: check (user, uuid, code) -> reset token
            if (!p1.equals(sent.get(LotteryServer.s(p, "p2"))) || !LotteryServer.s(p, "p3").equals(CODES.get(p1))) {
                return refusal("验证码错误");
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, p1);
            a.put("result", token);
        } else if ("FieldRequest.createWithKeyTriple".equals(method)) { // (user, token, new password)
            if (!p1.equals(tokens.remove(LotteryServer.s(p, "p2")))) {
                return refusal("验证已过期");
            }
            server.user(p1).password = LotteryServer.s(p, "p3");
            a.put("status", "0");
        } else if ("839".equals(method)) { // order records: page, page size, user name, "0" all / "1" won
            // the stand-in settles no bet, so no order has won
            List<Map<String, Object>> orders = "1".equals(LotteryServer.s(p, "p4"))
                    ? new ArrayList<Map<String, Object>>() : orders(server, LotteryServer.s(p, "p3"));
            a.put("orders", page(orders, p1, LotteryServer.s(p, "p2")));
            a.put("count", ((List<?>) a.get("orders")).size());
        } else if ("SingleRequest.createWithTextPair".equals(method)) { // 404: buy-together stars: the latest bets of the lottery p1
            List<Map<String, Object>> stars = new ArrayList<Map<String, Object>>();
            for (LotteryServer.Bet b : server.bets) {
                if (p1.length() == 0 || p1.equals(b.lotteryId)) {
                    LotteryServer.User u = server.user(b.userName);
                    Map<String, Object> star = new LinkedHashMap<String, Object>();
                    star.put("userId", u.id);
                    star.put("userName", u.name);
                    star.put("nickName", u.nickName);
                    star.put("midImage", "");
                    star.put("caizhong", b.lotteryId);
                    star.put("orderId", b.projectNumber);
                    star.put("date", b.createTime);
                    star.put("awardMoney", b.amount.toPlainString());
                    star.put("privacy", "0");
                    stars.add(0, star);
                }
            }
            a.put("list", page(stars, LotteryServer.s(p, "p2"), "20"));
        } else if ("152".equals(method)) { // the news page
            List<Map<String, Object>> news = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < NEWS.length; i++) {
                Map<String, Object> n = new LinkedHashMap<String, Object>();
                n.put("topicid", String.valueOf(i + 1));
                n.put("newstitle", NEWS[i][0]);
                n.put("intro", NEWS[i][0]);
                n.put("type_news1", NEWS[i][1]);
                news.add(n);
            }
            a.put("list", news);
        } else if ("355".equals(method) || "360".equals(method)) { // app list: user id, page, page size
            List<Map<String, Object>> apps = new ArrayList<Map<String, Object>>();
            for (String[] app : APPS) {
                apps.add(app(app));
            }
            a.put("list", page(apps, LotteryServer.s(p, "p2"), LotteryServer.s(p, "p3")));
        } else if ("356".equals(method) || "357".equals(method)) { // app detail / download: user id, app id
            for (String[] app : APPS) {
                if (app[0].equals(LotteryServer.s(p, "p2"))) {
                    return app(app);
                }
            }
            throw new IllegalArgumentException("没有这个应用");
        } else if ("ContentRequest.createWithSixTexts".equals(method) && SERVICE.equals(p1)) {
            // a letter to the service account: text, picture url
            SERVICE_LETTERS.add(LotteryServer.s(p, "p2") + "|" + LotteryServer.s(p, "p3"));
            a.put("status", "0");
        } else if ("257".equals(method)) { // push activation check; CheckLatestService's new-message counts by type
            a.put("status", "0");
            a.put("msgintarray", new int[35]);
            a.put("msgstrarray", new String[35]);
            a.put("commoncontent", new ArrayList<String>());
        } else if ("FieldRequest.createWithKeyPair".equals(method)) { // unbind a share account: user id, platform
            a.put("status", "0");
        } else if ("TableRequest.createWithTable".equals(method)) { // push settings: user id, table
            PUSH.put(p1, LotteryServer.s(p, "p2"));
            a.put("status", "0");
        } else {
            return null;
        }
        return a;
    }

    private static Map<String, Object> app(String[] app) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("mAppInfoId", app[0]);
        m.put("mAppName", app[1]);
        m.put("mAppFileSize", app[2]);
        m.put("mRewardFee", app[3]);
        m.put("mAppPath", "http://apps.caibo.example/" + app[0] + ".apk");
        return m;
    }

    /** The user's bets, newest first, as order rows. */
    private static List<Map<String, Object>> orders(LotteryServer server, String userName) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (LotteryServer.Bet b : server.bets) {
            if (!b.userName.equals(userName)) {
                continue;
            }
            Map<String, Object> o = new LinkedHashMap<String, Object>();
            o.put("orderid", b.projectNumber);
            o.put("longOrderId", b.projectNumber);
            o.put("muserName", b.userName);
            o.put("lotteryType", b.lotteryId);
            o.put("amount", b.amount.toPlainString());
            o.put("createtime", b.createTime);
            o.put("status", b.status);
            o.put("winningstatus", "0");
            o.put("winningAmount", "0");
            list.add(0, o);
        }
        return list;
    }

    /** Page number (from 1) of the list, size items a page. */
    private static <T> List<T> page(List<T> list, String number, String size) {
        int n = Math.max(1, parse(number, 1));
        int s = Math.max(1, parse(size, 20));
        return new ArrayList<T>(list.subList(Math.min(list.size(), (n - 1) * s), Math.min(list.size(), n * s)));
    }

    private static int parse(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
