/*
 * Part of the stand-in lottery server (see LotteryServer): the caibo JSON API methods of the account screens (records, cash, points, cards, buy-together, settings,
 * the identity check, the data packages, the message counts and latest notices, the news items opened as posts, the winners ranking, the bind-phone page and its bonus (833)), answered from the server's state. A refused lost-password or
 * bind-phone call is answered {"code":"-1","msg":why},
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
    /** SMS code sent to each user name (lost password) or mobile (bind phone), the text the user reads on the phone. */
    static final Map<String, String> CODES = new ConcurrentHashMap<String, String>();
    /** Bind phone: the code of the picture last given to each nickname (the picture's session is its nickname), the mobile its SMS code went to. */
    static final Map<String, String> PICTURES = new ConcurrentHashMap<String, String>();
    static final Map<String, String> BINDING = new ConcurrentHashMap<String, String>();
    /** Users whose bound mobile awaits its SMS confirmation: not authenticated until the bind-phone page confirms one. */
    static final java.util.Set<String> UNCONFIRMED = ConcurrentHashMap.newKeySet();
    /** The picture codes' digits, 3x5 dots, a row of three bits per octal digit from the top. */
    private static final int[] DOTS = { 075557, 022222, 071747, 071717, 055711, 074717, 074757, 071111, 075757, 075717 };
    /** uuid of a sent code -> user name; reset token -> user name. */
    private final Map<String, String> sent = new ConcurrentHashMap<String, String>();
    private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    /** When codes were sent to each user name (at most 5 an hour). */
    private final Map<String, List<Long>> tries = new ConcurrentHashMap<String, List<Long>>();
    /** The service account (自助服务) and the letters it got: text, picture url. */
    static final String SERVICE = "965912";
    static final List<String> SERVICE_LETTERS = new java.util.concurrent.CopyOnWriteArrayList<String>();
    /** The service account's replies to each user id that the user has not read (no screen that starts reads them). */
    static final Map<String, List<String>> SERVICE_REPLIES = new ConcurrentHashMap<String, List<String>>();
    /**
     * The real name, ID card and withdrawal card on file for each user name: {true name, ID card, card number, bank,
     * bank address, bankBindStatus ("1" closes 自助服务's 银行卡管理)}. The starting state's "test" has them.
     */
    static final Map<String, String[]> IDENTITIES = new ConcurrentHashMap<String, String[]>(java.util.Collections.singletonMap(
            "test", new String[] { "张三", "110101199001011234", "6222020200112233445", "工商银行", "北京分行海淀支行", "0" }));
    /** The account-transfer notice pending for each user name: told at sign-in until 确定 (transferAccount) carries it out. */
    static final Map<String, String> TRANSFERS = new ConcurrentHashMap<String, String>();
    /** Push settings each user id last saved. */
    static final Map<String, String> PUSH = new ConcurrentHashMap<String, String>();
    /** The profile pictures each user id saved (修改头像 sends sma_image), as the login's userInfo answers them. */
    static final Map<String, Map<String, String>> PROFILES = new ConcurrentHashMap<String, Map<String, String>>();
    private static final List<String> PROFILE_KEYS = java.util.Arrays.asList("image", "big_image", "mid_image", "sma_image");
    /** The news page: {title, type_news1 (2 = notice), coverType (3 = in the banner), text}; news i has topicid i + 1. */
    private static volatile String[][] NEWS = { { "系统维护公告", "2", "3", "本站将于每周二凌晨2:00至4:00进行系统维护，维护期间暂停投注和充值，敬请谅解。" },
            { "彩市要闻", "1", "", "双色球、大乐透本期销量稳步增长，各地彩民踊跃购彩。" },
            { "双色球开奖公告", "2", "", "双色球每周二、四、日晚21:15开奖，开奖号码与各奖级奖金请到开奖大厅查看。" } };
    /** Publishes a news item (type 1, in the list) after the news already on the page. */
    public static synchronized void addNews(String title, String text) {
        String[][] news = java.util.Arrays.copyOf(NEWS, NEWS.length + 1);
        news[NEWS.length] = new String[] { title, "1", "", text };
        NEWS = news;
    }
    /** The mobile data packages on sale: {name, price}. */
    private static final String[][] FLOWS = { { "10M", "3元" }, { "30M", "5元" }, { "100M", "10元" }, { "500M", "30元" } };
    /** The message-count slots of the draw notices (CheckLatestHandler 20-25) by lottery id. */
    private static final String[][] DRAW_SLOTS = { { "20", "001", "双色球" }, { "21", "002", "福彩3D" },
            { "22", "003", "七乐彩" }, { "23", "110", "七星彩" }, { "24", "113", "大乐透" }, { "25", "108", "排列三" },
            { "25", "109", "排列五" } };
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

    /** Binds a mobile that still awaits its SMS confirmation. */
    public static void bindUnconfirmedMobile(String userName, String mobile) {
        MOBILES.put(userName, mobile);
        UNCONFIRMED.add(userName);
    }

    /** A transfer of the user's account awaits the user's consent, told with the notice. */
    public static void pendingTransfer(String userName, String notice) {
        TRANSFERS.put(userName, notice);
    }

    /** The login's authentication: "0" authenticated, "1" while the bound mobile awaits its confirmation. */
    static String authentication(String userName) {
        return UNCONFIRMED.contains(userName) ? "1" : "0";
    }

    /** The code of the picture last given to the nickname's bind-phone page. */
    public static String pictureCode(String nickName) {
        return PICTURES.get(nickName);
    }

    /** A new picture code for the nickname, drawn as a PNG of its four digits. */
    static byte[] picture(String nickName) throws java.io.IOException {
        String code = String.format("%04d", new Random().nextInt(10000));
        PICTURES.put(nickName == null ? "" : nickName, code);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(72, 28, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 72, 28);
        g.setColor(java.awt.Color.DARK_GRAY);
        for (int i = 0; i < 4; i++) {
            for (int dot = 0; dot < 15; dot++) {
                if ((DOTS[code.charAt(i) - '0'] >> (14 - dot) & 1) != 0) {
                    g.fillRect(4 + 17 * i + 4 * (dot % 3), 4 + 4 * (dot / 3), 4, 4);
                }
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static LotteryServer.User byNickName(LotteryServer server, String nickName) {
        for (LotteryServer.User u : server.users.values()) {
            if (u.nickName.equals(nickName)) {
                return u;
            }
        }
        return null;
    }

    /** The mobile bound to a user name, "" when none. */
    static String mobile(String userName) {
        String mobile = MOBILES.get(userName);
        return mobile == null ? "" : mobile;
    }

    /** The numbers of a lottery's newest draw, which settles its bets (see prize); null without one. */
    public static String newestDraw(String lotteryId) {
        Map<String, String> issues = LotteryServer.get().draws.get(lotteryId);
        return issues == null || issues.isEmpty() ? null : new java.util.TreeMap<String, String>(issues).lastEntry().getValue();
    }

    /** The last SMS code sent to the user's bound mobile (by user name) or to a mobile to bind. */
    public static String smsCode(String userName) {
        return CODES.get(userName);
    }

    /** The letters the service account got (self-service applications), "text|picture url". */
    public static List<String> serviceLetters() {
        return SERVICE_LETTERS;
    }

    /** The service account answers the user with that id (a reply 自助服务 counts until the user reads it). */
    public static void serviceReply(String userId, String text) {
        SERVICE_REPLIES.computeIfAbsent(userId, id -> new java.util.concurrent.CopyOnWriteArrayList<String>()).add(text);
    }

    /** The push settings the user last saved, as sent. */
    public static String pushSettings(String userId) {
        return PUSH.get(userId);
    }

    /** A profile field the user saved, "" when none. */
    static String profile(String userId, String key) {
        Map<String, String> profile = PROFILES.get(userId);
        return profile == null || !profile.containsKey(key) ? "" : profile.get(key);
    }

    /** The user's head picture: the one 修改头像 saved, "" when none. */
    static String head(String userId) {
        return profile(userId, "sma_image");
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
            List<Map<String, Object>> orders = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> o : orders(server, LotteryServer.s(p, "p3"))) {
                if (!"1".equals(LotteryServer.s(p, "p4")) || "1".equals(o.get("winningstatus"))) {
                    orders.add(o);
                }
            }
            a.put("orders", page(orders, p1, LotteryServer.s(p, "p2")));
            a.put("count", ((List<?>) a.get("orders")).size());
        } else if ("FieldRequest.createWithTextTriple".equals(method)) { // 118
            String p2 = LotteryServer.s(p, "p2");
            String p3 = LotteryServer.s(p, "p3");
            if (PICTURES.containsKey(p2)) {
                // the bind-phone confirmation: SMS code, nickname, picture code; binds the mobile the code went to
                LotteryServer.User u = byNickName(server, p2);
                String mobile = BINDING.get(p2);
                if (!p3.equals(PICTURES.get(p2))) {
                    return refusal("图形验证码错误");
                } else if (u == null || mobile == null || !p1.equals(CODES.get(mobile))) {
                    return refusal("短信验证码错误");
                }
                MOBILES.put(u.name, mobile);
                UNCONFIRMED.remove(u.name);
                BINDING.remove(p2);
                a.put("code", "0");
                a.put("msg", "手机号码" + mobile + "绑定成功");
                return a;
            }
            if (!p3.isEmpty() && !"0".equals(p3) && !"1".equals(p3)) {
                // the password change: user name, current password, new password
                LotteryServer.User u = server.user(p1);
                if (u == null || !u.password.equals(LotteryServer.s(p, "p2"))) {
                    return refusal("当前密码不正确");
                }
                u.password = p3;
                a.put("code", "0");
                return a;
            }
            return identity(server, p1, LotteryServer.s(p, "p2"), p3);
        } else if ("getAuthentication".equals(method)) { // the password check before a bet: the signed-in user, password, login type
            return identity(server, LotteryServer.s(p, "userName"), LotteryServer.s(p, "password"), LotteryServer.s(p, "type"));
        } else if ("transferAccount".equals(method)) { // 确定 under the transfer notice: carries out the user's pending transfer
            a.put("result", TRANSFERS.remove(LotteryServer.s(p, "userName")) == null ? "0" : "1");
        } else if ("FieldRequest.createWithTwoTexts".equals(method)) { // the bind-phone page's SMS code: mobile, nickname
            if (byNickName(server, LotteryServer.s(p, "p2")) == null) {
                return refusal("用户不存在");
            }
            CODES.put(p1, String.format("%06d", new Random().nextInt(1000000)));
            BINDING.put(LotteryServer.s(p, "p2"), p1);
            a.put("status", "0");
        } else if ("833".equals(method)) { // the bonus that completing the information earns
            a.put("result", SocialAnswers.registerBonus(server));
        } else if ("853".equals(method)) { // the data packages on sale
            List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
            for (String[] flow : FLOWS) {
                Map<String, Object> item = new LinkedHashMap<String, Object>();
                item.put("name", flow[0]);
                item.put("price", flow[1]);
                items.add(item);
            }
            a.put("items", items);
        } else if ("SingleRequest.createWithTextPair".equals(method)) { // 404: buy-together stars: the latest bets of the lottery p1, with what each won
            List<Map<String, Object>> stars = new ArrayList<Map<String, Object>>();
            for (LotteryServer.Bet b : server.bets) {
                if (p1.length() == 0 || p1.equals(b.lotteryId)) {
                    LotteryServer.User u = server.user(b.userName);
                    Map<String, Object> star = new LinkedHashMap<String, Object>();
                    star.put("userId", u.id);
                    star.put("userName", u.name);
                    star.put("nickName", u.nickName);
                    star.put("midImage", head(u.id));
                    star.put("caizhong", b.lotteryId);
                    star.put("orderId", b.projectNumber);
                    star.put("date", b.createTime);
                    star.put("awardMoney", String.valueOf(prize(b)));
                    star.put("privacy", "0");
                    stars.add(0, star);
                }
            }
            a.put("list", page(stars, LotteryServer.s(p, "p2"), "20"));
        } else if ("152".equals(method) || "153".equals(method)) { // the news page: p1 a page, page p2 (153, the next pages)
            List<Map<String, Object>> news = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < NEWS.length; i++) {
                Map<String, Object> n = new LinkedHashMap<String, Object>();
                n.put("topicid", String.valueOf(i + 1));
                n.put("newstitle", NEWS[i][0]);
                n.put("intro", NEWS[i][3]);
                n.put("type_news1", NEWS[i][1]);
                n.put("coverType", NEWS[i][2]);
                news.add(n);
            }
            int covers = 0; // 天天竞彩's banner follows the other banners (coverType 3), on the first page
            for (int i = 0; i < NEWS.length; i++) {
                covers = "3".equals(NEWS[i][2]) ? i + 1 : covers;
            }
            news.addAll(covers, SportsAnswers.dailyBanner(server, String.valueOf(NEWS.length + 1)));
            a.put("list", page(news, "153".equals(method) ? LotteryServer.s(p, "p2") : "1", p1));
        } else if (("19".equals(method) || "20".equals(method)) && server.users.values().stream().noneMatch(u -> u.id.equals(p1))) {
            // the message page's latest updates (counter 28) for the app's id p1: the notices, as posts, p2 a page
            // (20, the next pages: page p3); a user's id asks for his favourites (SocialAnswers)
            List<Map<String, Object>> notices = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < NEWS.length; i++) {
                if ("2".equals(NEWS[i][1])) {
                    Map<String, Object> n = new LinkedHashMap<String, Object>();
                    n.put("topicid", String.valueOf(i + 1));
                    n.put("title", NEWS[i][0]);
                    n.put("content", NEWS[i][0]);
                    notices.add(n);
                }
            }
            a.put("list", page(notices, "20".equals(method) ? LotteryServer.s(p, "p3") : "1", LotteryServer.s(p, "p2")));
        } else if ("328".equals(method)) { // the winners ranking (lottery p1, "" all; page p2): won bets, biggest first
            List<Map<String, Object>> stars = new ArrayList<Map<String, Object>>();
            for (LotteryServer.Bet b : server.bets) {
                long won = prize(b);
                if (won > 0 && (p1.length() == 0 || p1.equals(b.lotteryId))) {
                    LotteryServer.User u = server.user(b.userName);
                    Map<String, Object> star = new LinkedHashMap<String, Object>();
                    star.put("userId", u.id);
                    star.put("userName", u.name);
                    star.put("nickName", u.nickName);
                    star.put("midImage", head(u.id));
                    star.put("caizhong", NumberLotteryAnswers.name(b.lotteryId));
                    star.put("orderId", b.projectNumber);
                    star.put("date", b.createTime.length() > 10 ? b.createTime.substring(0, 10) : b.createTime);
                    star.put("awardMoney", String.valueOf(won));
                    star.put("privacy", "0");
                    int at = 0;
                    while (at < stars.size() && Long.parseLong((String) stars.get(at).get("awardMoney")) >= won) {
                        at++;
                    }
                    stars.add(at, star);
                }
            }
            a.put("list", page(stars, LotteryServer.s(p, "p2"), "20"));
        } else if ("355".equals(method) || "360".equals(method)) { // app list: user id, page, page size
            List<Map<String, Object>> apps = new ArrayList<Map<String, Object>>();
            for (String[] app : APPS) {
                apps.add(app(app));
            }
            a.put("list", page(apps, LotteryServer.s(p, "p2"), LotteryServer.s(p, "p3")));
        } else if ("356".equals(method) || "357".equals(method)) { // app detail / download: user id, app id
            for (String[] app : APPS) {
                if (app[0].equals(LotteryServer.s(p, "p2"))) {
                    return "356".equals(method) ? app(app) : download(server, p1, app);
                }
            }
            if ("357".equals(method)) {
                return java.util.Collections.singletonMap("mCode", "3");
            }
            throw new IllegalArgumentException("没有这个应用");
        } else if ("ContentRequest.createWithSixTexts".equals(method) && SERVICE.equals(p1)) {
            // a letter to the service account: text, picture url
            SERVICE_LETTERS.add(LotteryServer.s(p, "p2") + "|" + LotteryServer.s(p, "p3"));
            a.put("status", "0");
        } else if ("257".equals(method)) { // push activation check; CheckLatestService's new-message counts by type
            // the request names no user: the counts are the draws of each lottery (20-25) and the notices (28)
            int[] counts = new int[35];
            String[] texts = new String[35];
            for (String[] slot : DRAW_SLOTS) {
                java.util.TreeMap<String, String> issues = server.draws.containsKey(slot[1])
                        ? new java.util.TreeMap<String, String>(server.draws.get(slot[1])) : new java.util.TreeMap<String, String>();
                int i = Integer.parseInt(slot[0]);
                counts[i] += issues.size();
                if (!issues.isEmpty()) {
                    texts[i] = messages(java.util.Collections.singletonList(notice(slot[1] + issues.lastKey(), slot[2]
                            + issues.lastKey() + "期开奖：" + issues.lastEntry().getValue().replace(",", " ").replace("+", " + "))));
                }
            }
            List<Map<String, String>> notices = new ArrayList<Map<String, String>>();
            for (int i = 0; i < NEWS.length; i++) {
                if ("2".equals(NEWS[i][1])) {
                    notices.add(notice(String.valueOf(i + 1), NEWS[i][0]));
                }
            }
            counts[28] = notices.size();
            texts[28] = messages(notices);
            a.put("status", "0");
            a.put("msgintarray", counts);
            a.put("msgstrarray", texts);
            a.put("commoncontent", new ArrayList<String>());
        } else if ("70".equals(method) || "409".equals(method)) {
            // 70: opening 投注记录 marks the bet notices of user p1 read (the stand-in holds none: 257, which counts
            // them, names no user, so the app clears its own counter); 409: 自助服务's unread replies of the service
            // to user p1 (sxnum) and how often, in seconds, its page asks again
            if (!server.users.values().stream().anyMatch(u -> u.id.equals(p1))) {
                return refusal("用户不存在");
            }
            if ("409".equals(method)) {
                a.put("sxnum", SERVICE_REPLIES.containsKey(p1) ? SERVICE_REPLIES.get(p1).size() : 0);
                a.put("frequencyNum", 40);
            } else {
                a.put("status", "0");
            }
        } else if ("FieldRequest.createWithKeyPair".equals(method)) { // unbind a share account: user id, platform
            a.put("status", "0");
        } else if ("TableRequest.createWithTable".equals(method)) { // user id, table "{key=value, ...}"
            // profile pictures (修改头像) update the profile; the other keys are the push settings (推送设置)
            if (!PROFILES.containsKey(p1)) {
                PROFILES.put(p1, new ConcurrentHashMap<String, String>());
            }
            List<String> push = new ArrayList<String>();
            for (String pair : LotteryServer.s(p, "p2").replaceAll("^\\{|\\}$", "").split(", ")) {
                String key = pair.substring(0, Math.max(0, pair.indexOf('=')));
                if (PROFILE_KEYS.contains(key)) {
                    PROFILES.get(p1).put(key, pair.substring(key.length() + 1));
                } else if (!key.isEmpty()) {
                    push.add(pair);
                }
            }
            if (!push.isEmpty()) {
                PUSH.put(p1, "{" + String.join(", ", push) + "}");
            }
            a.put("status", "0");
        } else if ("ContentRequest.createWithKey".equals(method) && p1.matches("[1-9][0-9]?") && Integer.parseInt(p1) <= NEWS.length) {
            // a news item (topicid p1) opened as a post (BlogDetailsActivity, reply 103): its title and text
            a.put("topicid", p1);
            a.put("title", NEWS[Integer.parseInt(p1) - 1][0]);
            a.put("content", NEWS[Integer.parseInt(p1) - 1][3]);
        } else if ("getScoreShopUrl".equals(method)) { // the score shop's page for a known user
            LotteryServer.User u = server.user(LotteryServer.s(p, "userName"));
            a.put("code", u == null ? "1001" : "0000");
            a.put("url", u == null ? "" : "http://jifen.caibo.example/shop?uid=" + u.id);
        } else {
            return null;
        }
        return a;
    }

    /**
     * The identity check (118, getAuthentication): login name (or nickname), password, "1" for a partner login (no
     * password to check); code "1" = wrong password. The real name and bank card are those on
     * file (IDENTITIES; they are entered through digest-signed packets), blank without.
     */
    private static Map<String, Object> identity(LotteryServer server, String name, String password, String type) {
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        LotteryServer.User u = null;
        for (LotteryServer.User x : server.users.values()) {
            u = x.name.equals(name) || x.nickName.equals(name) ? x : u;
        }
        boolean ok = u != null && ("1".equals(type) || u.password.equals(password));
        String[] id = ok && IDENTITIES.containsKey(u.name) ? IDENTITIES.get(u.name) : new String[] { "", "", "", "", "", "0" };
        a.put("code", ok ? "0" : "1");
        a.put("nick_name", ok ? u.nickName : "");
        a.put("mobile", ok ? mobile(u.name) : "");
        a.put("true_name", id[0]);
        a.put("user_id_card", id[1]);
        a.put("bankNo", id[2]);
        a.put("bankName", id[3]);
        a.put("bankBindStatus", id[5]);
        a.put("bank_address", id[4]);
        return a;
    }

    private static Map<String, String> notice(String topicId, String title) {
        Map<String, String> n = new LinkedHashMap<String, String>();
        n.put("topicid", topicId);
        n.put("title", title);
        return n;
    }

    /** The text of a message-count slot: {"message":[notices]}. */
    private static String messages(List<Map<String, String>> notices) {
        return new com.google.gson.Gson().toJson(java.util.Collections.singletonMap("message", notices));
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

    /**
     * A download of an app (357): code 1 with its path and the code its install report carries (the
     * user's and the app's id); 4 (not validated) for a user the server does not know.
     */
    private static Map<String, Object> download(LotteryServer server, String userId, String[] app) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        boolean known = server.users.values().stream().anyMatch(u -> u.id.equals(userId));
        m.put("mCode", known ? "1" : "4");
        if (known) {
            m.put("mAppPath", app(app).get("mAppPath"));
            m.put("mMsg_code", userId + "_" + app[0]);
        }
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
            o.put("status", LotteryServer.state(b));
            long prize = prize(b);
            o.put("winningstatus", prize > 0 ? "1" : "0");
            o.put("winningAmount", String.valueOf(prize));
            list.add(0, o);
        }
        return list;
    }

    /**
     * What a bet won (yuan): a 双色球 (001) bet "001^play^reds|blues^count^multiple^..." not withdrawn,
     * against the newest draw of 双色球 in the server's draws (the bets carry no issue) once its prizes
     * are announced; the bonus calculation (800) of its picks and hits with the draw's announced
     * prizes (as the draw details show them), times the multiple. Other lotteries are not settled here.
     */
    static long prize(LotteryServer.Bet b) {
        String[] f = b.betInfo.split("\\^", -1);
        Map<String, String> issues = LotteryServer.get().draws.get(b.lotteryId);
        String newest = issues == null || issues.isEmpty() ? null : new java.util.TreeMap<String, String>(issues).lastKey();
        String[] announced = newest == null ? null : NumberLotteryAnswers.announced(LotteryServer.get(), b.lotteryId, newest);
        if (!"001".equals(b.lotteryId) || !"1".equals(b.status) || announced == null || f.length < 5
                || f[2].split("\\|").length != 2) {
            return 0;
        }
        String[] drawn = issues.get(newest).split("\\+");
        List<String> reds = java.util.Arrays.asList(f[2].split("\\|")[0].split(","));
        List<String> blues = java.util.Arrays.asList(f[2].split("\\|")[1].split(","));
        int hits = 0;
        for (String red : drawn[0].split(",")) {
            hits += reds.contains(red) ? 1 : 0;
        }
        int blue = blues.contains(drawn[1]) ? 1 : 0;
        JsonObject bet = new JsonObject();
        bet.addProperty("p2", b.lotteryId);
        bet.addProperty("p3", String.valueOf(reds.size()));
        bet.addProperty("p4", String.valueOf(blues.size()));
        bet.addProperty("p5", String.valueOf(hits));
        bet.addProperty("p6", String.valueOf(blue));
        Object total = ((Map<?, ?>) NumberLotteryAnswers.bonus(announced, bet)).get("totalaward");
        return total == null ? 0 : Long.parseLong(total.toString()) * parse(f[4], 1);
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
