/*
 * Part of the stand-in lottery server (see LotteryServer): what the app's background services and
 * receivers ask, answered from the server's state.
 *  - "834" (LoadingService: the start picture version the app has, "android", "W*H"): the server's
 *    start picture, status "1" and the address of its zip when it is newer than the app's, else "0";
 *    GET /startpic/VERSION/W*H.zip serves that zip (one picture of that size);
 *  - "getPushStatus" (PushSyncIntentService: userId): the push settings the user saved (363, kept by
 *    AccountAnswers as the app's table prints them, "{key=value, ...}"), key by key; an account that
 *    saved none has every push on;
 *  - "ContentRequest.createWithTextTriple" (MyBroadcastReceiver: "0", userId, the numbers invited by SMS,
 *    comma-separated): kept as the user's invitations;
 *  - GET /app/config/NAME.txt (LoadDataService, SyncGcHallService): lotteryhall, the lotteries the server
 *    has draws or results of; buyConfig, the price of a bet and the largest order; caibo_master, where
 *    the other two are.
 */
package standin.lottery;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

class ServiceAnswers implements LotteryServer.Answers {

    /** The start picture: its version and colour. */
    final int startPicVersion = 2;
    final Color startPicColor = new Color(0xE5, 0x39, 0x35);
    /** The numbers each user invited, by user id. */
    final Map<String, Set<String>> invited = new ConcurrentHashMap<String, Set<String>>();
    /** The push settings of an account that saved none: every push on. */
    static final String PUSH_DEFAULTS = "{zj=1, ssqkj=1, sdkj=1, qlckj=1, qxckj=1, dltkj=1, pskj=1, eekj=1, zckj=1, lcbqckj=1, scjqkj=1}";

    public Object answer(LotteryServer server, String method, JsonObject p) {
        String p1 = LotteryServer.s(p, "p1");
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        if ("834".equals(method)) {
            boolean newer;
            try {
                newer = Integer.parseInt(p1) < startPicVersion;
            } catch (NumberFormatException e) {
                newer = true;
            }
            a.put("status", newer ? "1" : "0");
            a.put("url", newer ? server.baseUrl + "/startpic/" + startPicVersion + "/" + LotteryServer.s(p, "p3") + ".zip" : "");
            return a;
        }
        if ("getPushStatus".equals(method)) { // the push settings saved (AccountAnswers.PUSH: "{key=value, ...}")
            Map<String, String> settings = new LinkedHashMap<String, String>();
            String saved = AccountAnswers.PUSH.get(LotteryServer.s(p, "userId"));
            for (String pair : (saved == null ? PUSH_DEFAULTS : saved).replaceAll("^\\{|\\}$", "").split(", ")) {
                if (pair.indexOf('=') > 0) {
                    settings.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
            }
            return settings;
        }
        if ("ContentRequest.createWithTextTriple".equals(method) && "0".equals(p1)) {
            Set<String> numbers = new LinkedHashSet<String>();
            for (String number : LotteryServer.s(p, "p3").split(",")) {
                if (number.trim().length() > 0) {
                    numbers.add(number.trim());
                }
            }
            if (!known(server, LotteryServer.s(p, "p2")) || numbers.isEmpty()) {
                a.put("status", "-1");
                a.put("msg", "邀请未记录");
                return a;
            }
            invited.computeIfAbsent(LotteryServer.s(p, "p2"), k -> new LinkedHashSet<String>()).addAll(numbers);
            a.put("status", "0");
            a.put("msg", "已邀请" + numbers.size() + "位好友");
            return a;
        }
        return null;
    }

    private static boolean known(LotteryServer server, String userId) {
        for (LotteryServer.User u : server.users.values()) {
            if (u.id.equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** A file the services download (path after the server address); null when there is none. */
    byte[] file(LotteryServer server, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/startpic/" + startPicVersion + "/") && name.matches("\\d+\\*\\d+\\.zip")) {
            String[] size = name.replace(".zip", "").split("\\*");
            BufferedImage picture = new BufferedImage(Math.min(2000, Integer.parseInt(size[0])),
                    Math.min(4000, Integer.parseInt(size[1])), BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = picture.getGraphics();
            g.setColor(startPicColor);
            g.fillRect(0, 0, picture.getWidth(), picture.getHeight());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(bytes);
            zip.putNextEntry(new ZipEntry("start.png"));
            ImageIO.write(picture, "png", zip);
            zip.close();
            return bytes.toByteArray();
        }
        Object config = null;
        if ("lotteryhall.txt".equals(name)) {
            List<Map<String, String>> lotteries = new ArrayList<Map<String, String>>();
            List<String[]> lines = new ArrayList<String[]>();
            for (String id : new java.util.TreeSet<String>(server.draws.keySet())) {
                lines.add(new String[] { id, NumberLotteryAnswers.name(id) });
            }
            lines.addAll(SportsAnswers.of(server).hall());
            for (String[] line : lines) {
                Map<String, String> lottery = new LinkedHashMap<String, String>();
                lottery.put("lotteryId", line[0]);
                lottery.put("lotteryName", line[1]);
                lotteries.add(lottery);
            }
            config = lotteries;
        } else if ("buyConfig.txt".equals(name)) {
            Map<String, String> buy = new LinkedHashMap<String, String>();
            buy.put("price", "2");
            buy.put("maxAmount", String.valueOf(LotteryServer.MAX_BET));
            config = buy;
        } else if ("caibo_master.txt".equals(name)) {
            Map<String, String> master = new LinkedHashMap<String, String>();
            master.put("lotteryhall", server.baseUrl + "/app/config/lotteryhall.txt");
            master.put("buyConfig", server.baseUrl + "/app/config/buyConfig.txt");
            config = master;
        }
        return config == null || !path.startsWith("/app/config/") ? null : new Gson().toJson(config).getBytes("UTF-8");
    }
}
