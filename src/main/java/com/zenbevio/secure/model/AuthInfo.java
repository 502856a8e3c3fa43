package com.zenbevio.secure.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What the gateway knows of the paying user: bound cards, sign type and service phone.
 */
public class AuthInfo {

    /** The user's main card (the one verified by ID and SMS). */
    public BankCard card;

    public List<BankCard> bankCards = new ArrayList<BankCard>();

    public String servicePhone = "";

    /** "2"/"5": payments are confirmed with the pattern lock. */
    public String signType = "";

    /** Whether a pattern is set for this user. */
    public boolean signCodeSet;

    /** Card type this order takes: "" any, "0" debit only, "1" credit only. */
    public String cardTypeLimit = "";

    /** Codes of banks whose service is suspended. */
    public List<String> suspendedBanks = new ArrayList<String>();

    public static AuthInfo fromJson(JSONObject json) {
        AuthInfo info = new AuthInfo();
        info.servicePhone = json.optString("service_phone");
        info.signType = json.optString("sign_type");
        info.signCodeSet = "1".equals(json.optString("flag_sign"));
        info.cardTypeLimit = json.optString("card_type_limit");
        JSONArray cards = json.optJSONArray("agreement_list");
        if (cards != null) {
            for (int i = 0; i < cards.length(); i++) {
                info.bankCards.add(BankCard.fromJson(cards.optJSONObject(i)));
            }
        }
        if (!info.bankCards.isEmpty()) {
            info.card = info.bankCards.get(0);
        }
        JSONArray banks = json.optJSONArray("suspend_banks");
        if (banks != null) {
            for (int i = 0; i < banks.length(); i++) {
                info.suspendedBanks.add(banks.optString(i));
            }
        }
        return info;
    }
}
