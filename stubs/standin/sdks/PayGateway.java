/*
 * Stand-in for the bank-card payment gateway of com.zenbevio.secure (not to be had). Answers the
 * SDK's trades by "transcode": 2001 the user's bound cards and sign type, 2003 pay (without a code
 * it "sends" an SMS code and answers a token; with the right code it binds a new card and answers
 * NOT PAID, result_pay FAILURE, unless a test's own call to setPaid(true) set the next payment to
 * be paid), 2005 send SMS, 2006 check SMS code, 2007 check id number, 2008 set pattern, 2009 verify
 * pattern, 2010 unbind. The SMS code "sent" is lastSmsCode().
 */
package standin.sdks;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class PayGateway implements HttpHandler {

    private static final Map<String, List<JSONObject>> CARDS = new HashMap<String, List<JSONObject>>();

    private static final Map<String, String> PATTERNS = new HashMap<String, String>();

    private static final List<JSONObject> REQUESTS = new ArrayList<JSONObject>();

    private static String signType = "";

    private static boolean paid;

    private static String smsCode;

    private static int nextAgreement = 1;

    static synchronized void reset() {
        CARDS.clear();
        PATTERNS.clear();
        REQUESTS.clear();
        signType = "";
        paid = false;
        smsCode = null;
    }

    /** For tests: the next payment is paid. */
    public static synchronized void setPaid(boolean value) {
        paid = value;
    }

    /** For tests: how the user's payments are confirmed ("2"/"5": with the pattern). */
    public static synchronized void setSignType(String value) {
        signType = value;
    }

    /** For tests: a card the user has bound already (card_no, id_no, bind_mob, bank_name...). */
    public static synchronized void addBoundCard(String userId, JSONObject card) throws JSONException {
        card.put("no_agree", "A" + nextAgreement++);
        cards(userId).add(card);
    }

    /** For tests: the pattern code the user has set. */
    public static synchronized void setPattern(String userId, String code) {
        PATTERNS.put(userId, code);
    }

    public static synchronized String lastSmsCode() {
        return smsCode;
    }

    public static synchronized List<JSONObject> requests() {
        return new ArrayList<JSONObject>(REQUESTS);
    }

    public static synchronized List<JSONObject> boundCards(String userId) {
        return new ArrayList<JSONObject>(cards(userId));
    }

    private static List<JSONObject> cards(String userId) {
        List<JSONObject> list = CARDS.get(userId);
        if (list == null) {
            list = new ArrayList<JSONObject>();
            CARDS.put(userId, list);
        }
        return list;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            answer = trade(new JSONObject(SdkStandIn.readBody(exchange))).toString();
        } catch (JSONException e) {
            answer = "{\"ret_code\":\"9999\",\"ret_msg\":\"bad request\"}";
        }
        SdkStandIn.answer(exchange, 200, answer);
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("ret_code", "0000").put("ret_msg", "交易成功");
    }

    private static JSONObject refuse(String code, String msg) throws JSONException {
        return new JSONObject().put("ret_code", code).put("ret_msg", msg);
    }

    private static String sendSms() {
        smsCode = String.format("%06d", new Random().nextInt(1000000));
        return smsCode;
    }

    static synchronized JSONObject trade(JSONObject req) throws JSONException {
        REQUESTS.add(req);
        String user = req.optString("user_id");
        String code = req.optString("verify_code");
        String trans = req.optString("transcode");
        if ("2001".equals(trans)) {
            return ok().put("service_phone", "4000000000").put("sign_type", signType)
                    .put("flag_sign", PATTERNS.containsKey(user) ? "1" : "0")
                    .put("agreement_list", new JSONArray(cards(user)));
        } else if ("2003".equals(trans)) {
            if (code.length() == 0) {
                sendSms();
                return ok().put("token", "T" + System.currentTimeMillis());
            }
            if (!code.equals(smsCode)) {
                return refuse("1008", "短信验证码错误");
            }
            smsCode = null;
            if (req.optString("no_agree").length() == 0) {
                JSONObject card = new JSONObject();
                for (String key : new String[]{"card_no", "card_type", "bank_code", "bank_name", "acct_name", "id_no", "bind_mob", "vali_date"}) {
                    card.put(key, req.optString(key));
                }
                addBoundCard(user, card);
            }
            boolean isPaid = paid;
            paid = false;
            return isPaid ? ok().put("result_pay", "SUCCESS").put("no_order", req.optString("no_order"))
                    : ok().put("result_pay", "FAILURE").put("ret_msg", "未支付");
        } else if ("2005".equals(trans)) {
            sendSms();
            return ok();
        } else if ("2006".equals(trans)) {
            return code.length() > 0 && code.equals(smsCode) ? ok() : refuse("1008", "短信验证码错误");
        } else if ("2007".equals(trans)) {
            for (JSONObject card : cards(user)) {
                if (card.optString("id_no").equalsIgnoreCase(req.optString("id_no"))) {
                    return ok();
                }
            }
            return refuse("1009", "身份证号与持卡人不符");
        } else if ("2008".equals(trans)) {
            PATTERNS.put(user, req.optString("sign_code"));
            return ok();
        } else if ("2009".equals(trans)) {
            String set = PATTERNS.get(user);
            return set != null && set.equals(req.optString("sign_code")) ? ok() : refuse("1010", "手势密码错误");
        } else if ("2010".equals(trans)) {
            List<JSONObject> list = cards(user);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).optString("no_agree").equals(req.optString("no_agree"))) {
                    list.remove(i);
                    return ok();
                }
            }
            return refuse("1011", "银行卡不存在");
        }
        return refuse("9999", "交易异常");
    }
}
