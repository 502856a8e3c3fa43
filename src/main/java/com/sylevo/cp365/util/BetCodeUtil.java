/*
 * Static helpers for lottery bet screens: play-code mapping, order-string building, lottery id
 * checks, odds trimming, sport icons, and rendering of a bet record into Android layouts.
 * showNumberBets builds one coloured TextView per number bet. showMatchBets parses ';'-separated
 * match records into BetItem objects, adds them to matchList and inflates one row per match, using
 * formatOdds, isBasketball, field and text along the way.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.lottery.model.BetItem;

import java.util.ArrayList;
import java.util.List;

public class BetCodeUtil {
    /**
     * Maps "20106" to "43" and "20107" to "44". Other keys match no case and leave playCode at its
     * starting value, and a null key throws NullPointerException, as any switch on a String does.
     */
    public static String getPlayCode(String key) {
        String playCode = "";
        switch (key) {
            case "20106":
                playCode = "43";
                break;
            case "20107":
                playCode = "44";
                break;
        }
        return playCode;
    }

    /**
     * Builds one '^'-separated order line from the lottery type, the selected bets and the
     * multiple settings.
     */
    public static String buildOrderString(String lotteryType, ArrayList<String> playID, ArrayList<JCBean> selectedBets, String multipleType, String caiFang, String multiple) {
        StringBuilder sb = new StringBuilder();
        sb.append(lotteryType);
        sb.append("^");
        if(playID.size()==0){
            sb.append("");
        }
        sb.append("^");

        // Only the first bet's matchId and matchNo are written, as a single "matchId:matchNo:"
        // prefix before the bracket; with no bets the prefix is skipped and the bracket part is
        // "[]".
        if(selectedBets.size()>0) {
            sb.append(selectedBets.get(0).matchId);
            sb.append(":");
            sb.append(selectedBets.get(0).matchNo);
            sb.append(":");
        }
        sb.append("[");
        // A comma goes before each playId except right after the "[", so two bets with playIds "a"
        // and "b" give "m1:001:[a,b]" when the first bet has matchId "m1" and matchNo "001".
        for(JCBean bean:selectedBets) {
            if(!sb.toString().endsWith("["))
                sb.append(",");
            sb.append(bean.playId);
        }
        sb.append("]");

        // After the bracket come, separated by '^', multipleType, multiple, caiFang, the fixed
        // "1", multipleType again, two empty fields and a final "0".
        sb.append("^");
        sb.append(multipleType);
        sb.append("^");
        sb.append(multiple);
        sb.append("^");
        sb.append(caiFang);
        sb.append("^");
        sb.append("1");
        sb.append("^");
        sb.append(multipleType);
        sb.append("^");

        sb.append("^");
        sb.append("^");
        sb.append("0");
        return sb.toString();
    }


    /** Lotteries 200 and 203 are jingcai basketball. */
    public static boolean isBasketball(String lotteryId) {
        return "200".equals(lotteryId) || "203".equals(lotteryId);
    }

    /** Jingcai football and basketball (200 to 203) are sold by match, not by issue. */
    public static boolean hideIssue(String lotteryId, String playType) {
        return "200".equals(lotteryId) || "201".equals(lotteryId) || "202".equals(lotteryId) || "203".equals(lotteryId);
    }

    /** Odds cut (not rounded) to two decimals: "1.567" gives "1.56"; other text is returned as is. */
    public static String formatOdds(String odds) {
        // The pattern needs digits on both sides of the dot and at least three decimals, so "1.5",
        // "2.10", "3" and null all come back unchanged.
        if (odds != null && odds.matches("\\d+\\.\\d{3,}")) {
            return odds.substring(0, odds.indexOf('.') + 3);
        }
        return odds;
    }

    /**
     * SPORTS and SPORT_ICONS are parallel arrays, so the name at index i maps to the icon at index
     * i and an entry must be added or moved in both together.
     */
    private static final String[] SPORTS = {"足球", "篮球", "冰球", "橄榄球", "乒乓球", "曲棍球", "沙滩排球", "排球", "手球",
            "羽毛球", "网球", "水球"};
    private static final int[] SPORT_ICONS = {R.drawable.bdsfguoguan_football, R.drawable.bdsfguoguan_icon_basketball,
            R.drawable.bdsfguoguan_icon_iceball, R.drawable.bdsfguoguan_icon_afootball, R.drawable.bdsfguoguan_icon_pingpong,
            R.drawable.bdsfguoguan_icon_hockey, R.drawable.bdsfguoguan_icon_beachvolley, R.drawable.bdsfguoguan_icon_volleyball,
            R.drawable.bdsfguoguan_icon_handball, R.drawable.bdsfguoguan_icon_badminton, R.drawable.bdsfguoguan_icon_tennis,
            R.drawable.bdsfguoguan_icon_waterpolo};

    /** Icon of a beidan 胜负过关 match's sport, or -1 for an unlisted or null sport. */
    public static int getMatchTypeRes(String matchType) {
        for (int i = 0; i < SPORTS.length; i++) {
            if (SPORTS[i].equals(matchType)) {
                return SPORT_ICONS[i];
            }
        }
        return -1;
    }

    /**
     * One line per number bet; numbers among the drawn balls are red (red balls) or blue (blue
     * balls). Nothing is coloured before the draw (drawNumber empty or "-").
     */
    public static void showNumberBets(Context context, LinearLayout container, List<String> betContents, String playType,
                                      String betWay, String drawNumber, String winStatus, String lotteryId,
                                      List<String> redBalls, List<String> blueBalls) {
        // drawn decides whether any colouring happens at all; before the draw every part keeps the
        // row's plain dark grey.
        boolean drawn = !TextUtils.isEmpty(drawNumber) && !drawNumber.equals("-");
        for (String content : betContents) {
            SpannableStringBuilder line = new SpannableStringBuilder();
            // The zero-width split cuts before and after every non-digit and keeps digit runs
            // whole: "01,05|12" gives "01", ",", "05", "|", "12", so each number is looked up as
            // one string.
            for (String part : content.split("(?<=[^0-9])|(?=[^0-9])")) {
                int start = line.length();
                line.append(part);
                // Red is checked first, so a number found in both lists turns red. Matching is by
                // exact text, so "5" does not match "05", and a colour of 0 means no span is
                // added.
                int color = !drawn ? 0 : redBalls.contains(part) ? 0xffff3b30 : blueBalls.contains(part) ? 0xff13a3ff : 0;
                if (color != 0) {
                    line.setSpan(new ForegroundColorSpan(color), start, line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            TextView row = new TextView(context);
            row.setText(line);
            // setTextSize(float) takes sp, while the padding below is in raw pixels.
            row.setTextSize(15);
            row.setTextColor(Color.DKGRAY);
            row.setPadding(15, 8, 15, 8);
            container.addView(row);
        }
    }

    /**
     * Match bets: each content is ';'-separated (number, host, handicap, dan "1", score, result,
     * bonus, mix flag, bet, -, time, "win draw lose" odds, win flag "true", guest, league, match
     * no, "dg"). Each match is added to matchList and shown as a row tagged with its match no.
     */
    public static void showMatchBets(Context context, LinearLayout container, LinearLayout zhushiLayout,
                                     LinearLayout headerLayout, ArrayList<BetItem> matchList, List<String> betContents,
                                     String passType, String winStatus, String lotteryId, String playType,
                                     String optimizeType, boolean hasOrderId) {
        // The header is shown even when betContents is empty.
        headerLayout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String content : betContents) {
            // split returns at least one element, so reading f[0] directly cannot go out of range.
            // Later fields go through field, and fields 7 and 9 are not read.
            String[] f = content.split(";");
            BetItem item = new BetItem();
            // Traced: "001;A" gives changci "001", hostName "A" and "-" for every later field, a
            // rangqiu shown as "VS", no odds, no win background, and matchNo "001".
            item.changci = f[0];
            item.hostName = field(f, 1);
            // A handicap of "0" is stored as "-" and shown as "VS" below.
            item.rangqiu = field(f, 2).equals("0") ? "-" : field(f, 2);
            item.isDan = field(f, 3).equals("1");
            item.score = field(f, 4);
            item.caiguo = field(f, 5);
            item.bonus = field(f, 6);
            item.touzhu = field(f, 8);
            item.matchTime = field(f, 10);
            String[] odds = field(f, 11).split(" ");
            // Odds appear only for playType "01" or "10" with at least three space-separated
            // values, and only the win odds are trimmed by formatOdds.
            boolean showOdds = odds.length > 2 && ("01".equals(playType) || "10".equals(playType));
            item.winOdds = showOdds ? formatOdds(odds[0]) : "";
            item.drawOdds = showOdds ? odds[1] : "";
            item.loseOdds = showOdds ? odds[2] : "";
            item.winFlag = field(f, 12);
            item.guestName = field(f, 13);
            item.leagueName = field(f, 14);
            // Without a sixteenth field the match number falls back to changci; unlike field, a
            // present value is kept even when it is the text "null".
            item.matchNo = f.length > 15 ? f[15] : item.changci;
            item.danguanFlag = field(f, 16);
            matchList.add(item);

            // Basketball lotteries use the item layout and others use the big-item layout. Both
            // must contain every id set below, because text uses findViewById's result without a
            // check.
            View row = inflater.inflate(isBasketball(lotteryId) ? R.layout.mybetrecordinfo_zucai_item_layout
                    : R.layout.mybetrecordinfo_zucai_bigitem_layout, container, false);
            text(row, R.id.mybetrecordinfo_zucaiitem_tv_changci, item.changci);
            text(row, R.id.mybetrecordinfo_zucaiitem_tv_time, item.matchTime);
            text(row, R.id.mybetrecordinfo_zucaiitem_tv_hostname, item.hostName);
            text(row, R.id.mybetrecordinfo_zucaiitem_tv_guestname, item.guestName);
            text(row, R.id.mybetrecordinfo_zucaiitem_tv_rangqiu, item.rangqiu.equals("-") ? "VS" : item.rangqiu);
            text(row, R.id.mybetrecordinfo_zucaiitem_tv_score, item.score);
            // Several results or bets separated by '/' or ',' are put on separate lines.
            text(row, R.id.mybetrecordinfo_zucaiitem_tv_caiguo, item.caiguo.replaceAll("/", "\n"));
            text(row, R.id.mybetrecordinfo_zucaiitem_tv_winpeilv, item.winOdds);
            text(row, R.id.mybetrecordinfo_zucaiitem_tv_drawpeilv, item.drawOdds);
            text(row, R.id.mybetrecordinfo_zucaiitem_tv_losepeilv, item.loseOdds);
            text(row, R.id.mybetrecordinfo_zucaiitem_tv_leaguename, item.leagueName);
            TextView bet = text(row, R.id.mybetrecordinfo_zucaiitem_tv_touzhu, item.touzhu.replace(",", "\n"));
            row.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_dan).setVisibility(item.isDan ? View.VISIBLE : View.GONE);
            // A winFlag other than empty or "-" picks the bet background: "true" gives the win
            // background and any other value gives the other one. Each such match also shows
            // zhushiLayout when hasOrderId is true and hides it otherwise.
            if (!TextUtils.isEmpty(item.winFlag) && !item.winFlag.equals("-")) {
                bet.setBackgroundResource(item.winFlag.equals("true") ? R.drawable.xbp_fanandetail_win_bg
                        : R.drawable.xbp_fanandetail_getscore_bg);
                zhushiLayout.setVisibility(hasOrderId ? View.VISIBLE : View.GONE);
            }
            row.setTag(item.matchNo);
            container.addView(row);
        }
    }

    private static String field(String[] fields, int i) {
        // A missing index and the literal text "null" both become "-", so callers can compare the
        // result without null checks.
        return i < fields.length && !fields[i].equals("null") ? fields[i] : "-";
    }

    /**
     * Returns the view it filled, so the caller can style it further, as is done for the bet
     * column.
     */
    private static TextView text(View row, int id, String text) {
        TextView view = (TextView) row.findViewById(id);
        view.setText(text);
        return view;
    }
}
