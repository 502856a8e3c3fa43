/*
 * Holds fixed codes shared across the app as public static final constants: platform, lottery and
 * type codes, request key names, source and play-type codes, level flags, page addresses and int
 * request codes. It has no methods or state. Most values are strings, so callers compare them with
 * equals rather than ==. Several values repeat across groups, so a value alone does not show which
 * group it came from.
 */
package com.pridavio.expert.recommend.app.model;

/**
 * ClassName: Const</br>
 * Description:常量</br>
 */

public class Const {
    /**
     * The strings "1" and "2" used for the two platforms also appear as CODE_SOURCE_BETTING and
     * CODE_SOURCE_ASIA, in swapped order.
     */
    public static final String CODE_ANDROID = "1";
    public static final String CODE_IOS = "2";
    /**
     * Holds the same "-201" as LOTTERY_CODE_ATHLETICS, while CODE_ASIA and CODE_ROLL have no minus
     * sign.
     */
    public static final String CODE_BETTING = "-201";
    public static final String CODE_ASIA = "202";
    public static final String CODE_ROLL = "203";

    /**
     * The pay pages and the specialist pages each come as a set of three; each address is a plain
     * http string used exactly as written.
     */
    public static final String URL_WINPAY = "http://www.forecast.example/xieyi/cpzj.html";

    public static final String URL_CPPAY = "http://www.lottery-shop.example/goumaixy.shtml";
    public static final String URL_KNOWPAY = "http://www.ballknow.example/xieyi/cpzj.html";

    public static final String URL_WINSPECIALIST = "http://www.forecast.example/xieyi/zjfw.html";
    public static final String URL_CPSPECIALIST = "http://public.sportsdata.example/module/zjtj/zjxy.shtml";
    public static final String URL_KNOWSPECIALIST = "http://www.ballknow.example/xieyi/zjfw.html";

    /**
     * Points straight at an .apk file, so moving to a new release build means editing this string.
     */
    public static final String URL_WINGOTOLOAD = "http://download.lottery-shop.example/app/version/android/android_app-27001100000-release.apk";

    /**
     * Comma-separated values of four LOTTERY_CODE_* constants, in ascending order: 001 (SSQ), 002
     * (FC3D), 108 (PL3), 113 (DLT); ATHLETICS is not in the list. If one of those codes changes,
     * this list must be edited to match.
     */
    public static final String CODE_NUMBER = "001,002,108,113";
    public static final String NUMBER_ZERO = "0";

    public static final String LOTTERY_CODE_SSQ = "001";
    public static final String LOTTERY_CODE_DLT = "113";
    public static final String LOTTERY_CODE_PL3 = "108";
    public static final String LOTTERY_CODE_FC3D = "002";
    public static final String LOTTERY_CODE_ATHLETICS = "-201";

    /**
     * These reuse "002" and "001", the same strings as LOTTERY_CODE_FC3D and LOTTERY_CODE_SSQ, so
     * a value's meaning depends on which request key it was read from.
     */
    public static final String LOTTERY_TYPE_NUMBER = "002";
    public static final String LOTTERY_TYPE_ATHLETICS = "001";

    public static final String REQUEST_KEY_LOTTERY_CODE = "lottery_code";
    public static final String REQUEST_KEY_POSITION = "position";
    public static final String REQUEST_KEY_LOTTERY_TYPE = "lottery_type";
    public static final String REQUEST_KEY_SCHEME_ID = "scheme_id";

    public static final String CODE_SOURCE_ASIA = "2";
    public static final String CODE_SOURCE_BETTING = "1";

    /**
     * Each PLAY_TYPE_CODE_n is the decimal text of n, from 1 to 49, with no leading zero.
     */
    public static final String PLAY_TYPE_CODE_1 = "1";
    public static final String PLAY_TYPE_CODE_2 = "2";
    public static final String PLAY_TYPE_CODE_3 = "3";
    public static final String PLAY_TYPE_CODE_4 = "4";
    public static final String PLAY_TYPE_CODE_5 = "5";
    public static final String PLAY_TYPE_CODE_6 = "6";
    public static final String PLAY_TYPE_CODE_7 = "7";
    public static final String PLAY_TYPE_CODE_8 = "8";
    public static final String PLAY_TYPE_CODE_9 = "9";
    public static final String PLAY_TYPE_CODE_10 = "10";
    public static final String PLAY_TYPE_CODE_11 = "11";
    public static final String PLAY_TYPE_CODE_12 = "12";
    public static final String PLAY_TYPE_CODE_13 = "13";
    public static final String PLAY_TYPE_CODE_14 = "14";
    public static final String PLAY_TYPE_CODE_15 = "15";
    public static final String PLAY_TYPE_CODE_16 = "16";
    public static final String PLAY_TYPE_CODE_17 = "17";
    public static final String PLAY_TYPE_CODE_18 = "18";
    public static final String PLAY_TYPE_CODE_19 = "19";
    public static final String PLAY_TYPE_CODE_20 = "20";
    public static final String PLAY_TYPE_CODE_21 = "21";
    public static final String PLAY_TYPE_CODE_22 = "22";
    public static final String PLAY_TYPE_CODE_23 = "23";
    public static final String PLAY_TYPE_CODE_24 = "24";
    public static final String PLAY_TYPE_CODE_25 = "25";
    public static final String PLAY_TYPE_CODE_26 = "26";
    public static final String PLAY_TYPE_CODE_27 = "27";
    public static final String PLAY_TYPE_CODE_28 = "28";
    public static final String PLAY_TYPE_CODE_29 = "29";
    public static final String PLAY_TYPE_CODE_30 = "30";
    public static final String PLAY_TYPE_CODE_31 = "31";
    public static final String PLAY_TYPE_CODE_32 = "32";
    public static final String PLAY_TYPE_CODE_33 = "33";
    public static final String PLAY_TYPE_CODE_34 = "34";
    public static final String PLAY_TYPE_CODE_35 = "35";
    public static final String PLAY_TYPE_CODE_36 = "36";
    public static final String PLAY_TYPE_CODE_37 = "37";
    public static final String PLAY_TYPE_CODE_38 = "38";
    public static final String PLAY_TYPE_CODE_39 = "39";
    public static final String PLAY_TYPE_CODE_40 = "40";
    public static final String PLAY_TYPE_CODE_41 = "41";
    public static final String PLAY_TYPE_CODE_42 = "42";
    public static final String PLAY_TYPE_CODE_43 = "43";
    public static final String PLAY_TYPE_CODE_44 = "44";
    public static final String PLAY_TYPE_CODE_45 = "45";
    public static final String PLAY_TYPE_CODE_46 = "46";
    public static final String PLAY_TYPE_CODE_47 = "47";
    public static final String PLAY_TYPE_CODE_48 = "48";
    public static final String PLAY_TYPE_CODE_49 = "49";

    /**
     * These are two characters long, so "01" never equals PLAY_TYPE_CODE_1, but "10" does equal
     * PLAY_TYPE_CODE_10.
     */
    public static final String PLAYTYPE_CODE_FIR = "01";
    public static final String PLAYTYPE_CODE_SEC = "10";
    public static final String TYPE_LOTTERY = "lotteryClassCode";

    public static final String CODE_LEVEL = "1";
    public static final String CODE_LEVEL_BEFORE = "0";


    /**
     * The values are distinct and run from 0 to 5 with no gaps: ATHLETICS is 0, the four number
     * lotteries are 1 to 4, and ASIA is 5. Any new code needs a value that is not yet taken.
     */
    public static final int REQUEST_CODE_ATHLETICS = 0;
    public static final int REQUEST_CODE_NUMBER_SSQ = 1;
    public static final int REQUEST_CODE_NUMBER_DLT = 2;
    public static final int REQUEST_CODE_NUMBER_FC3D = 3;
    public static final int REQUEST_CODE_NUMBER_PL3 = 4;
    public static final int REQUEST_CODE_ASIA = 5;

}
