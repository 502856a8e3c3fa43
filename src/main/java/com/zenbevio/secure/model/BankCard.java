package com.zenbevio.secure.model;

import org.json.JSONObject;

/**
 * A bank card as the gateway lists it for the user, or as typed into the bind form.
 */
public class BankCard {

    public String cardId = "";

    /** Bind id from the gateway; empty for a card not bound yet. */
    public String bindId = "";

    public String bankCode = "";

    public String bankName = "";

    /** "1" credit, anything else debit. */
    public String cardType = "0";

    public String cardNo = "";

    public String acctName = "";

    public String identityNo = "";

    /** Phone bound to the card. */
    public String phone = "";

    /** "0" usable. */
    public String status = "0";

    /** Credit card expiry as MMyy; empty for debit cards. */
    public String validDate = "";

    public String cvv2 = "";

    public static BankCard fromJson(JSONObject json) {
        BankCard card = new BankCard();
        card.cardId = json.optString("card_id");
        card.bindId = json.optString("no_agree");
        card.bankCode = json.optString("bank_code");
        card.bankName = json.optString("bank_name");
        card.cardType = json.optString("card_type", "0");
        card.cardNo = json.optString("card_no");
        card.acctName = json.optString("acct_name");
        card.identityNo = json.optString("id_no");
        card.phone = json.optString("bind_mob");
        card.status = json.optString("status", "0");
        card.validDate = json.optString("vali_date");
        return card;
    }
}
