/*
 * Builds a table of card views for one bet record from a list of card codes and a play type. The
 * constructor inflates the root layout, and buildCards picks a branch: play types "03", "04" and
 * "05" expand each code into three consecutive ranks, three copies or two copies, while any other
 * type, or a first code of "00", shows one view per code. Each branch inflates enough table rows,
 * collects every Button in them in order, and binds the i-th expanded code to the i-th button
 * through bindCard, which sets suit icons, rank text or a fixed label and colors red codes red.
 */
package com.zentarex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;

import java.util.ArrayList;

public class PokerCardView {

    /**
     * The finished table; getRootView hands it to the caller, since it is inflated without a
     * parent.
     */
    View rootView;
    TableLayout tableLayout;
    TextView playWayText;

    /**
     * Raw codes; a "_red" suffix marks a code to draw in red, e.g. "07_red".
     */
    ArrayList<String> cards;
    String playType;

    /**
     * Every Button from the inflated rows in row order; index i receives the i-th displayed code.
     */
    ArrayList<TextView> cardViews;
    LayoutInflater inflater;

    /**
     * The whole view is built in the constructor, so cards and playType must be set before
     * buildCards, which reads both.
     */
    public PokerCardView(Context context,
                         ArrayList<String> cards,
                         String playType) {
        inflater = LayoutInflater.from(context);
        this.playType = playType;
        this.cards = cards;
        buildCards();
    }

    private void buildCards() {
        rootView = inflater.inflate(R.layout.mybetrecordinfo_pocker_item_layout, null);
        tableLayout = (TableLayout) rootView.findViewById(R.id.mybetrecordinfo_pockeritem_tablelayout);
        playWayText = (TextView) rootView.findViewById(R.id.mybetrecordinfo_pockeritem_tv_playway);

        cardViews = new ArrayList<TextView>();

        // For play types 03 to 05 the first code is read here, so cards must not be empty; a first
        // code of "00" or "00_red" skips expansion and falls through to the last branch.
        if (playType.equals("03") &&
            !cards.get(0).equals("00") &&
            !cards.get(0).equals("00_red")) { // 顺子

            // Two codes per row, rounded up: 5 codes give 2 + 1 = 3 rows. Each code expands to
            // three cards, so the rows together must hold at least three buttons per code, or
            // cardViews.get below throws IndexOutOfBoundsException.
            int totalRow = (cards.size() / 2) + (cards.size() % 2 > 0 ? 1 : 0);
            for (int i = 0; i < totalRow; i++) {
                TableRow tableRow = (TableRow) inflater.inflate(R.layout.mybetrecordinfo_poker_shunzi_item_tablerow, null);
                tableLayout.addView(tableRow);

                // 搜索所有行的扑克牌
                for (int j = 0; j < tableRow.getChildCount(); j++) {
                    // Only Button children are collected; buttons that receive no card keep
                    // whatever visibility the row layout gives them.
                    if (tableRow.getChildAt(j) instanceof Button) {
                        cardViews.add((Button) tableRow.getChildAt(j));
                    }
                }
            }

            // 展开顺子数据，每个数字按连续3张牌处理，起始为12时按Q、K、A处理
            ArrayList<String> dCards = new ArrayList<String>();
            for (int j = 0; j < cards.size(); j++) {
                if (cards.get(j).contains("_red")) {
                    // The text before the first underscore is the number, so "5_red" yields "5"
                    // and expands to "5_red", "6_red", "7_red".
                    String card = cards.get(j).substring(0, cards.get(j).indexOf("_"));
                    // A start of 12 is written out as Q, K, A because rankToText has no rank 14.
                    if (card.equals("12")) {
                        dCards.add("Q_red");
                        dCards.add("K_red");
                        dCards.add("A_red");
                    } else {
                        dCards.add(rankToText(Integer.parseInt(card)) + "_red");
                        dCards.add(rankToText(Integer.parseInt(card) + 1) + "_red");
                        dCards.add(rankToText(Integer.parseInt(card) + 2) + "_red");
                    }

                } else {
                    if (cards.get(j).equals("12")) {
                        dCards.add("Q");
                        dCards.add("K");
                        dCards.add("A");
                    } else {
                        // Plain codes expand the same way: "1" gives A, 2, 3 and "11" gives J, Q,
                        // K; a non-numeric code throws NumberFormatException.
                        dCards.add(rankToText(Integer.parseInt(cards.get(j))));
                        dCards.add(rankToText(Integer.parseInt(cards.get(j)) + 1));
                        dCards.add(rankToText(Integer.parseInt(cards.get(j)) + 2));
                    }
                }
            }

            // 对号码进行绑定
            for (int i = 0; i < dCards.size(); i++) {
                String code = "";
                boolean isRed = false;
                // The expanded entries already hold rank text such as "Q", which bindCard shows
                // unchanged for play type 03.
                if (dCards.get(i).contains("_red")) {
                    isRed = true;
                    code = dCards.get(i).substring(0, dCards.get(i).indexOf("_"));
                } else {
                    code = dCards.get(i);
                }
                // A button is made visible only when it receives a card.
                cardViews.get(i).setVisibility(View.VISIBLE);
                bindCard(code, cardViews.get(i), isRed);
            }

        } else if (playType.equals("04") &&
                   !cards.get(0).equals("00") &&
                   !cards.get(0).equals("00_red")) { // 豹子

            // Same row count as for 03: two codes per row, rounded up, and the rows must hold
            // three buttons per code.
            int totalRow = (cards.size() / 2) + (cards.size() % 2 > 0 ? 1 : 0);
            for (int i = 0; i < totalRow; i++) {
                // Inflating against tableLayout without attaching lets the row XML's root layout
                // attributes apply; with a null parent, as in the 03 and 05 branches, they are not
                // applied.
                TableRow tableRow = (TableRow) inflater.inflate(R.layout.mybetrecordinfo_poker_shunzi_item_tablerow, tableLayout, false);
                tableLayout.addView(tableRow);

                // 搜索所有行的扑克牌
                for (int j = 0; j < tableRow.getChildCount(); j++) {
                    if (tableRow.getChildAt(j) instanceof Button) {
                        cardViews.add((Button) tableRow.getChildAt(j));
                    }
                }
            }

            // 展开豹子数据，即单个数字按3个数字处理
            ArrayList<String> dCards = new ArrayList<String>();
            // Each code, red suffix included, is copied three times, e.g. ["7_red"] becomes three
            // "7_red" entries; bindCard later turns the number into rank text.
            for (int j = 0; j < cards.size(); j++) {
                dCards.add(cards.get(j));
                dCards.add(cards.get(j));
                dCards.add(cards.get(j));
            }

            // 对号码进行绑定
            for (int i = 0; i < dCards.size(); i++) {
                String code = "";
                boolean isRed = false;
                if (dCards.get(i).contains("_red")) {
                    isRed = true;
                    code = dCards.get(i).substring(0, dCards.get(i).indexOf("_"));
                } else {
                    code = dCards.get(i);
                }
                cardViews.get(i).setVisibility(View.VISIBLE);
                bindCard(code, cardViews.get(i), isRed);
            }

        } else if (playType.equals("05") &&
                   !cards.get(0).equals("00") &&
                   !cards.get(0).equals("00_red")) {
            // 对子

            int totalRow = (cards.size() / 3) + (cards.size() % 3 > 0 ? 1 : 0);
            // Three codes per row, rounded up: 4 codes give 1 + 1 = 2 rows, and the rows must hold
            // two buttons per code.
            for (int i = 0; i < totalRow; i++) {
                TableRow tableRow = (TableRow) inflater.inflate(R.layout.mybetrecordinfo_poker_duizi_item_tablerow, null);
                tableLayout.addView(tableRow);

                // 搜索所有行的扑克牌
                for (int j = 0; j < tableRow.getChildCount(); j++) {
                    if (tableRow.getChildAt(j) instanceof Button) {
                        cardViews.add((Button) tableRow.getChildAt(j));
                    }
                }
            }

            // 展开对子数据，即单个数字按2个数字处理
            ArrayList<String> dCards = new ArrayList<String>();
            // Each code is copied twice, so ["3", "9"] becomes "3", "3", "9", "9".
            for (int j = 0; j < cards.size(); j++) {
                dCards.add(cards.get(j));
                dCards.add(cards.get(j));
            }

            // 对号码进行绑定
            for (int i = 0; i < dCards.size(); i++) {
                String code = "";
                boolean isRed = false;
                if (dCards.get(i).contains("_red")) {
                    isRed = true;
                    code = dCards.get(i).substring(0, dCards.get(i).indexOf("_"));
                } else {
                    code = dCards.get(i);
                }
                cardViews.get(i).setVisibility(View.VISIBLE);
                bindCard(code, cardViews.get(i), isRed);
            }

        } else {
            // Six codes per row: 7 codes give 1 + 1 = 2 rows, and each code takes one button with
            // no expansion.
            int totalRow = (cards.size() / 6) + (cards.size() % 6 > 0 ? 1 : 0);
            for (int i = 0; i < totalRow; i++) {
                TableRow tableRow = (TableRow) inflater.inflate(R.layout.mybetrecordinfo_pocker_item_tablerow, tableLayout, false);
                tableLayout.addView(tableRow);

                // 搜索所有行的扑克牌
                for (int j = 0; j < tableRow.getChildCount(); j++) {
                    if (tableRow.getChildAt(j) instanceof Button) {
                        cardViews.add((Button) tableRow.getChildAt(j));
                    }
                }
            }

            // 对号码进行绑定
            for (int i = 0; i < cards.size(); i++) {
                // Codes bind one to one with the red suffix stripped, so a "00" code reaches
                // bindCard as it is and gets a fixed label for play types 03 to 05.
                String code = "";
                boolean isRed = false;
                if (cards.get(i).contains("_red")) {
                    isRed = true;
                    code = cards.get(i).substring(0, cards.get(i).indexOf("_"));
                } else {
                    code = cards.get(i);
                }
                cardViews.get(i).setVisibility(View.VISIBLE);
                bindCard(code, cardViews.get(i), isRed);
            }
        }

    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Maps 1 to A, 11 to J, 12 to Q, 13 to K and 2 to 10 to their digits; any other number, e.g. 0
     * or 14, yields an empty string.
     */
    public String rankToText(int rank) {
        String text = "";
        switch (rank) {
            case 1:
                text = "A";
                break;
            case 2:
                text = "2";
                break;
            case 3:
                text = "3";
                break;
            case 4:
                text = "4";
                break;
            case 5:
                text = "5";
                break;
            case 6:
                text = "6";
                break;
            case 7:
                text = "7";
                break;
            case 8:
                text = "8";
                break;
            case 9:
                text = "9";
                break;
            case 10:
                text = "10";
                break;
            case 11:
                text = "J";
                break;
            case 12:
                text = "Q";
                break;
            case 13:
                text = "K";
                break;
        }
        return text;
    }

    /**
     * Shows one code on one view according to playType; red codes get the red color resource,
     * while other codes keep whatever text color the view already has.
     */
    public void bindCard(String code, TextView view, boolean isRed) {
        if (playType.equals("01") ||
            playType.equals("02")) { //同花、同花顺
            String textRange = "";
            // Suit codes are matched with contains, tested in the order 01 to 04, so the first
            // match decides the icon and label; a red code gets the red icon plus red text, and a
            // code with no suit code gets a fixed label per play type.
            if (code.contains("01")) { //黑桃

                if (isRed) {
                    view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xbp_pockericon_heitao_red, 0, 0, 0);
                    textRange = "  黑桃";
                    view.setText(textRange);
                    view.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.red));
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xbp_pockericon_heitao_black, 0, 0, 0);
                    textRange = "  黑桃";
                    view.setText(textRange);
                }

            } else if (code.contains("02")) { //红桃

                if (isRed) {
                    view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xbp_pockericon_hongtao_red, 0, 0, 0);
                    textRange = "  红桃";
                    view.setText(textRange);
                    view.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.red));
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xbp_pockericon_hongtao_black, 0, 0, 0);
                    textRange = "  红桃";
                    view.setText(textRange);
                }

            } else if (code.contains("03")) { //梅花
                if (isRed) {
                    view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xbp_pockericon_meihua_red, 0, 0, 0);
                    textRange = "  梅花";
                    view.setText(textRange);
                    view.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.red));
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xbp_pockericon_meihua_black, 0, 0, 0);
                    textRange = "  梅花";
                    view.setText(textRange);
                }

            } else if (code.contains("04")) { //方块

                if (isRed) {
                    view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xbp_pockericon_fangkuai_red, 0, 0, 0);
                    textRange = "  方块";
                    view.setText(textRange);
                    view.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.red));
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xbp_pockericon_fangkuai_black, 0, 0, 0);
                    textRange = "  方块";
                    view.setText(textRange);
                }

            } else {
                // 对包选选项进行绑定
                if (playType.equals("01")) {
                    view.setText("同花包选");
                } else {
                    view.setText("同花顺包选");
                }
                if (isRed) {
                    view.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.red));
                }
            }

            // The background is cleared for every code in play types 01 and 02.
            view.setBackgroundDrawable(null);

        }
        //顺子
        else if (playType.equals("03")) {
            // The code is shown as given, since the 03 branch of buildCards already turned numbers
            // into rank text; only "00" gets a fixed label and loses its background.
            if (code.equals("00")) {
                view.setText("顺子包选");
                view.setBackgroundDrawable(null);
            } else {
                view.setText(code);
            }

            if (isRed) {
                view.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.red));
            }
        }
        //豹子
        else if (playType.equals("04")) {
            if (code.equals("00")) {
                view.setText("豹子包选");
                view.setBackgroundDrawable(null);
            } else {
                // Here the code is still a number, e.g. "07" parses to 7 and shows "7"; a
                // non-numeric code throws NumberFormatException.
                view.setText(rankToText(Integer.parseInt(code)));
            }

            if (isRed) {
                view.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.red));
            }
        }
        //对子
        else if (playType.equals("05")) {
            if (code.equals("00")) {
                view.setText("对子包选");
                view.setBackgroundDrawable(null);
            } else {
                view.setText(rankToText(Integer.parseInt(code)));
            }

            if (isRed) {
                view.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.red));
            }

        } else {
            // 对数字进行转换
            String value = rankToText(Integer.parseInt(code));
            // Other play types parse every code as a rank, so "00" shows an empty string, and the
            // text size is fixed at 14 scaled pixels.
            view.setTextSize(14.0f);
            view.setText(value);
            if (isRed) {
                view.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.red));
            }
        }

    }

}
