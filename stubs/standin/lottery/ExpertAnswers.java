/*
 * Part of the stand-in lottery server (see LotteryServer): what the expert module
 * (com.pridavio.expert.recommend.app) sends in plain form. Its ApiClient JSON calls carry
 * accessSecretData encrypted with a hidden key and never leave the device; an expert application
 * goes another way: the photo upload (POST multipart to /servlet/upPicService: myfile, userId,
 * key, version; the key is a digest under a hidden algorithm name and is not checked) answering
 * {"url":..}, then caibo request 869 (ExpertApplyTransActivity: p1 the photo's url, p2 the
 * application JSON whose "parameters" hold userName, expertClassCode, expertNickName, expertDesc,
 * reason) answering {resultCode, resultDesc}; and caibo request 420 of 我的 → 常见问题 (ExpertTransActivity).
 */
package standin.lottery;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

class ExpertAnswers implements LotteryServer.Answers {

    /** Uploaded photos: url -> the userId that sent it. */
    final Map<String, String> photos = new HashMap<String, String>();
    /** Expert applications by user name: their parameters plus "url". */
    final Map<String, JsonObject> applications = new LinkedHashMap<String, JsonObject>();
    private int nextPhoto = 1;

    /** Joins these answers to the server: the 869 method and the upload path. */
    static void mount(final LotteryServer server, HttpServer http) {
        final ExpertAnswers answers = new ExpertAnswers();
        server.parts.add(answers);
        http.createContext("/servlet/upPicService", ex -> answers.upload(server, ex));
    }

    @Override
    public Object answer(LotteryServer server, String method, JsonObject p) {
        if ("420".equals(method)) {
            // ExpertTransActivity opens the FAQ page once the answer comes and reads nothing in it
            return new LinkedHashMap<String, String>();
        }
        if (!"869".equals(method)) {
            return null;
        }
        String url = LotteryServer.s(p, "p1");
        JsonObject apply = null;
        try {
            JsonElement e = new JsonParser().parse(LotteryServer.s(p, "p2"));
            apply = e.isJsonObject() ? e.getAsJsonObject().getAsJsonObject("parameters") : null;
        } catch (RuntimeException e) {
            apply = null;
        }
        synchronized (this) {
            String user = apply == null ? "" : LotteryServer.s(apply, "userName");
            if (apply == null || !user.equals(photos.get(url))) {
                return result("0001", "申请资料不完整，请重新上传头像");
            }
            if (server.user(user) == null) {
                return result("0003", "用户不存在");
            }
            if (applications.containsKey(user)) {
                return result("0002", "您已提交过专家申请，请等待审核");
            }
            for (String key : new String[] { "expertClassCode", "expertNickName", "expertDesc", "reason" }) {
                if (LotteryServer.s(apply, key).trim().length() == 0) {
                    return result("0001", "申请资料不完整");
                }
            }
            apply.addProperty("url", url);
            applications.put(user, apply);
            return result("0000", "");
        }
    }

    private static Map<String, String> result(String code, String desc) {
        Map<String, String> a = new LinkedHashMap<String, String>();
        a.put("resultCode", code);
        a.put("resultDesc", desc);
        return a;
    }

    /** The photo: a non-empty myfile part from a known user gets a url; anything else status 400. */
    void upload(LotteryServer server, HttpExchange ex) throws IOException {
        synchronized (server) {
            server.requests.add("/servlet/upPicService|upload");
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String body = new String(readAll(ex.getRequestBody()), "ISO-8859-1");
        int b = type == null ? -1 : type.indexOf("boundary=");
        Map<String, String> parts = new HashMap<String, String>();
        if (b >= 0) {
            String boundary = "--" + type.substring(b + "boundary=".length()).split(";")[0].replace("\"", "").trim();
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int name = part.indexOf("name=\"");
                int data = part.indexOf("\r\n\r\n");
                if (name < 0 || data < 0) {
                    continue;
                }
                String value = part.substring(data + 4);
                parts.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                        value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        }
        String user = new String(parts.containsKey("userId") ? parts.get("userId").getBytes("ISO-8859-1") : new byte[0], "UTF-8");
        byte[] answer = null;
        if (parts.containsKey("myfile") && parts.get("myfile").length() > 0 && server.user(user) != null) {
            synchronized (this) {
                String url = "http://upload.service.example/pic/expert" + nextPhoto++ + ".jpg";
                photos.put(url, user);
                Map<String, String> a = new LinkedHashMap<String, String>();
                a.put("url", url);
                answer = new Gson().toJson(a).getBytes("UTF-8");
            }
        }
        int status = 200;
        if (answer == null) {
            status = 400;
            answer = "{\"msg\":\"no photo or unknown user\"}".getBytes("UTF-8");
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, answer.length);
        OutputStream out = ex.getResponseBody();
        out.write(answer);
        out.close();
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
}
