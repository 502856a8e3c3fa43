/*
 * Gateway trades as shared constants. Each pairs a trade code and path with the field names that a
 * task's positional arguments are sent under. BaseRequestCallback and PayTask both map arguments
 * onto fields by index.
 */
package com.zenbevio.secure.request;

/**
 * A gateway trade: its code, its path under the gateway address, and the names under which a
 * task's execute(..) arguments are sent, in order.
 */
public class TradeRequest {

    /**
     * Has no field names, because BaseCallback sends the order's own keys instead of positional
     * arguments.
     */
    public static final TradeRequest PAY_INIT = new TradeRequest("2001", "init");

    public static final TradeRequest PAY = new TradeRequest("2003", "pay", "sign_type", "token", "verify_code");

    public static final TradeRequest FIND_SIGNS = new TradeRequest("2005", "findsigns", "bind_mob", "card_no", "flag");

    public static final TradeRequest AUTH_SMS = new TradeRequest("2006", "authsms", "bind_mob", "card_no", "verify_code");

    public static final TradeRequest AUTH_IDCARD = new TradeRequest("2007", "authidcard", "id_no");

    public static final TradeRequest SET_SIGN = new TradeRequest("2008", "setsign", "sign_code", "id_no");

    public static final TradeRequest VERIFY_SIGN = new TradeRequest("2009", "verifysign", "sign_code");

    public static final TradeRequest UNBIND = new TradeRequest("2010", "unbind", "no_agree", "flag_expired");

    public final String transCode;

    public final String path;

    public final String[] fields;

    /**
     * fields keeps the varargs array in the given order, so the arguments passed to execute(..)
     * must follow that order.
     */
    TradeRequest(String transCode, String path, String... fields) {
        this.transCode = transCode;
        this.path = path;
        this.fields = fields;
    }
}
