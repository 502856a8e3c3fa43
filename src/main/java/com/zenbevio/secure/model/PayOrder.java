/*
 * Parses the merchant's order text once into a JSONObject and copies six keys into public fields.
 * Absent keys read as empty strings, and testMode is true only when test_mode is "1". Malformed
 * text makes fromJson throw JSONException.
 */
package com.zenbevio.secure.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The merchant's order handed to the SDK (a JSON object string).
 */
public class PayOrder {

    public String partnerId = "";

    public String userId = "";

    public String orderNo = "";

    public String amount = "";

    public String goodsName = "";

    public boolean testMode;

    final JSONObject json;

    PayOrder(JSONObject json) {
        this.json = json;
    }

    public static PayOrder fromJson(String content) throws JSONException {
        JSONObject json = new JSONObject(content);
        PayOrder order = new PayOrder(json);
        order.partnerId = json.optString("oid_partner");
        order.userId = json.optString("user_id");
        order.orderNo = json.optString("no_order");
        order.amount = json.optString("money_order");
        order.goodsName = json.optString("name_goods");
        order.testMode = "1".equals(json.optString("test_mode"));
        return order;
    }

    /** The order's own fields, to send with a trade. */
    public JSONObject toJson() {
        // Returns the parsed object itself, so BaseCallback's key loop sends every merchant key,
        // including keys not copied into fields.
        return json;
    }
}
