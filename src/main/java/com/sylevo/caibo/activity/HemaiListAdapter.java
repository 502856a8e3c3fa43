/*
 * Binds bet records to list rows in one of two shapes, date header or record row. getView sends
 * layout type 0x10 to bindRow. bindRow inflates a row once, keeps its views in a RecordViewHolder
 * stored as the view's tag, and on reuse takes the holder back from the tag. Record rows have two
 * modes, fixed by the constructor. The saved-bet mode shows money, name, issue and play type. The
 * normal mode also turns numeric ticket and prize codes into labels through getTicketStatus and
 * getPrizeText, and sets icons from buy type, win amount, voice length and two flags.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.model.BetRecord;
import com.sylevo.caibowin.R;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.util.StyledText;

import java.util.List;

public class HemaiListAdapter extends BaseAdapter {

    /**
     * Used only to read the dimension that sets the win-amount text size.
     */
    Context context;

    /**
     * Every element must be a BetRecord, because bindRow casts each one without checking.
     */
    List<?> items;
    LayoutInflater inflater;

    /**
     * Static, so each constructor call changes the layout type for every HemaiListAdapter
     * instance, not only the new one.
     */
    public static byte layoutType;

    boolean hemaiFlag = false;

    /**
     * Scratch values overwritten for each header row bound; they carry nothing from one row to the
     * next.
     */
    String dateText;
    String[] weekParts;
    String[] dateParts;
    boolean savedBetMode = false;

    public HemaiListAdapter(List<?> l, Context context, byte layoutType, boolean hemaiFlag,
                            boolean savedBet) {
        items = l;
        this.context = context;
        this.hemaiFlag = hemaiFlag;
        this.savedBetMode = savedBet;
        HemaiListAdapter.layoutType = layoutType;
        inflater = LayoutInflater.from(context);
        textStyler = new StyledText();
    }

    /**
     * Views are recycled, so every branch below must set the visibility and text of each view it
     * depends on; anything left untouched keeps whatever the previous row bound to this view set.
     */
    private View bindRow(int position, View convertView, ViewGroup parent) {
        BetRecord record = (BetRecord) items.get(position);

        final RecordViewHolder holder;
        // Only a fresh row pays for inflate and findViewById; recycled rows skip straight to the
        // data binding below.
        if (convertView == null) {
            holder = new RecordViewHolder(this);
            convertView = inflater.inflate(R.layout.ta_hemai_item, null);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.myhemai_item_img_winstate);
            holder.nameText = (TextView) convertView.findViewById(R.id.myhemai_item_tv_caizhongName);
            holder.typeText = (TextView) convertView.findViewById(R.id.myhemai_item_tv_playway);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.myhemai_item_img_buyway);
            holder.moneyText = (TextView) convertView.findViewById(R.id.myhemai_item_tv_issue);
            holder.stateText = (TextView) convertView.findViewById(R.id.myhemai_item_tv_betmoney);
            holder.topLine = (TextView) convertView.findViewById(R.id.myhemai_item_tv_projectstate);
            holder.bottomLine = (TextView) convertView.findViewById(R.id.my_bet_tv_line_top);
            holder.dateText = (TextView) convertView.findViewById(R.id.my_bet_tv_line_bottom);
            holder.bonusImage = (ImageView) convertView.findViewById(R.id.myhemai_item_img_lock);
            holder.playText = (TextView) convertView.findViewById(R.id.myhemai_item_textview_goodvoice);
            holder.timeLayout = (RelativeLayout) convertView.findViewById(R.id.myhemai_item_relative_goodvoice);
            holder.rewardImage = (ImageView) convertView.findViewById(R.id.myhemai_item_img_baodi);

            holder.issueText = (TextView) convertView.findViewById(R.id.date);
            holder.countText = (TextView) convertView.findViewById(R.id.week);
            holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.betrecordinfo_item_ll_title);
            holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.betrecordinfo_item_rl_content);
            holder.lockImage = (ImageView) convertView.findViewById(R.id.myhemai_item_img_usaward);
            holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.left_ll);
            holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.money_ll);
            holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.state_ll);
            holder.footerLayout = (LinearLayout) convertView.findViewById(R.id.hemai_ll);
            holder.headerLayout = (LinearLayout) convertView.findViewById(R.id.savebet_left_ll);
            holder.extraLayout = (LinearLayout) convertView.findViewById(R.id.savebet_money_ll);

            holder.noteText = (TextView) convertView.findViewById(R.id.savebet_item_tv_caizhongName);
            holder.hintText = (TextView) convertView.findViewById(R.id.savebet_item_tv_playway);
            holder.titleText = (TextView) convertView.findViewById(R.id.savebet_item_tv_betmoney);

            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }
        // A header row shows infoLayout and hides contentLayout; a record row does the reverse.
        if(record.isDateHeader)

        {
            holder.infoLayout.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);
            // Takes the part of betTime before the first space, splits it on '-', and uses fields
            // 1 and 2 as month and day; "Y-M-D hh:mm" becomes "M月D日". Fewer than three
            // dash-separated parts throws ArrayIndexOutOfBoundsException.
            dateParts = record.betTime.split(" ")[0].split("-");
            dateText = dateParts[1] + "月" + dateParts[2] + "日";

            // Only the second element of the returned array is used, as the week text.
            weekParts = DateFormatter.getDateAndWeek(record.betTime);

            holder.issueText.setText(dateText);
            holder.countText.setText(weekParts[1]);
            // Both branches hide the same two divider views, so header rows never show them,
            // whatever their position.
            if(position !=0)

            {
                holder.bottomLine.setVisibility(View.GONE);
                holder.dateText.setVisibility(View.GONE);
            } else

            {
                holder.dateText.setVisibility(View.GONE);
                holder.bottomLine.setVisibility(View.GONE);
            }
        } else

        {
            // Hides the header parts and the dividers so a recycled header view does not leak into
            // a record row.
            holder.dateText.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.GONE);
            holder.infoLayout.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            // The views hidden here are never made visible again in the other branch, which is
            // fine only because savedBetMode is fixed per adapter, so all record rows take the
            // same branch.
            if (savedBetMode) {
                holder.footerLayout.setVisibility(View.GONE);
                holder.topLine.setVisibility(View.GONE);
                holder.leftLayout.setVisibility(View.GONE);

                holder.headerLayout.setVisibility(View.VISIBLE);
                holder.extraLayout.setVisibility(View.VISIBLE);

                // In saved-bet mode both the amount and the unit are grey.
                holder.titleText.setText(Html
                                .fromHtml("<font color='#b5b5b5'>" + record.betMoney
                                        + "</font><font color='#b5b5b5'>元</font>")
                );
                // Only these two exact names are shortened; any other name is shown unchanged.
                // lotteryName must not be null, since equals is called on it.
                if (record.lotteryName.equals("排列三")) {
                    holder.noteText.setText("排列3");
                } else if (record.lotteryName.equals("排列五")) {
                    holder.noteText.setText("排列5");
                } else {
                    holder.noteText.setText(record.lotteryName);
                }


                // A null issue or one starting with "-" shows blank. For lottery IDs "001", "002"
                // and "003" the first two characters are dropped, so "ab0456" shows "0456期". That
                // case needs an issue at least two characters long, and lotteryId must not be
                // null.
                if (record.issue == null) {
                    holder.moneyText.setText("");
                } else if (!record.issue.startsWith("-")) {
                    String qi = record.issue;
                    if (record.lotteryId.equals("001") || record.lotteryId.equals("002") || record.lotteryId.equals("003")) {
                        qi = record.issue.substring(2, record.issue.length());
                    }
                    holder.moneyText.setText(qi + "期");
                } else {
                    holder.moneyText.setText("");
                }

                // A null play type or one starting with "-" shows blank, so placeholder values
                // don't appear.
                if (record.playType == null) {
                    holder.hintText.setText("");
                } else if (!record.playType.startsWith("-")) {
                    holder.hintText.setText(record.playType);
                } else {
                    holder.hintText.setText("");
                }
            } else {
                // In normal mode the amount is blue and the unit grey.
                holder.stateText.setText(Html
                                .fromHtml("<font color='#197ae4'>" + record.betMoney
                                        + "</font><font color='#b5b5b5'>元</font>")
                );
                if (record.lotteryName.equals("排列三")) {
                    holder.nameText.setText("排列3");
                } else if (record.lotteryName.equals("排列五")) {
                    holder.nameText.setText("排列5");
                } else {
                    holder.nameText.setText(record.lotteryName);
                }
                if (record.issue == null) {
                    holder.moneyText.setText("");
                } else if (!record.issue.startsWith("-")) {
                    String qi = record.issue;
                    if (record.lotteryId.equals("001") || record.lotteryId.equals("002") || record.lotteryId.equals("003")) {
                        qi = record.issue.substring(2, record.issue.length());
                    }
                    holder.moneyText.setText(qi + "期");
                } else {
                    holder.moneyText.setText("");
                }
                if (record.playType == null) {
                    holder.typeText.setText("");
                } else if (!record.playType.startsWith("-")) {
                    holder.typeText.setText(record.playType);
                } else {
                    holder.typeText.setText("");
                }
                // secretFlag must be non-null and exactly "1" to count as set. Such rows show the
                // lock image and hide iconImage; INVISIBLE keeps its space in the layout. The
                // win-amount block further down can still make iconImage visible and replace the
                // topLine text.
                if (record.secretFlag.equals("1")) {
                    holder.iconImage.setVisibility(View.INVISIBLE);
                    holder.bonusImage.setVisibility(View.VISIBLE);
                    holder.bonusImage.setImageResource(R.drawable.betrecordinfo_lockicon);
                    if (getTicketStatus(record.ticketState).equals("出票成功")) {
                        holder.topLine.setText(getPrizeText(record.prizeState));
                    } else {
                        holder.topLine.setText(getTicketStatus(record.ticketState));
                    }

                } else {
                    holder.bonusImage.setVisibility(View.GONE);
                    // "7" is tested before getTicketStatus because that method has no case 7 and
                    // would return an empty label.
                    if (record.ticketState.equals("7")) {
                        holder.topLine.setText("撤资");
                    } else if (getTicketStatus(record.ticketState).equals("出票成功")) {
                        holder.topLine.setText(getPrizeText(record.prizeState));
                        if (getPrizeText(record.prizeState).equals("中奖")) {
                            holder.iconImage.setVisibility(View.VISIBLE);
                            holder.iconImage.setBackgroundResource(R.drawable.xbp_xingxing);
                        } else {
                            holder.iconImage.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        holder.iconImage.setVisibility(View.INVISIBLE);
                        holder.topLine.setText(getTicketStatus(record.ticketState));
                    }
                }


                // A buy type containing "合买" anywhere gets the hemai icon; "追号" must match
                // exactly.
                if (record.buyType.contains("合买")) {
                    holder.arrowImage.setVisibility(View.VISIBLE);
                    holder.arrowImage.setBackgroundResource(R.drawable.hemai_icon);
                } else if (record.buyType.equals("追号")) {
                    holder.arrowImage.setVisibility(View.VISIBLE);
                    holder.arrowImage.setBackgroundResource(R.drawable.mylottery_zuiqi_icon);
                } else {
                    holder.arrowImage.setVisibility(View.GONE);
                }

                // Runs after the ticket and prize block and overrides it. Only the exact strings
                // "0.00" and "-" count as no win; anything else goes through Double.valueOf, which
                // throws NumberFormatException on non-numeric text. For "100000.00" the value is
                // over 99999 and the placeholder text shows; for "99999.00" the row shows
                // "99999.00元".
                if (record.winMoney.equals("0.00") || record.winMoney.equals("-")) {
                    holder.iconImage.setVisibility(View.INVISIBLE);
                } else {
                    holder.iconImage.setVisibility(View.VISIBLE);
                    holder.iconImage.setBackgroundResource(R.drawable.xbp_xingxing);
                    if (Double.valueOf(record.winMoney) > 99999) {
                        // Each piece is built as markup with the same red colour and pixel size,
                        // the pieces are joined, and the result is parsed once into styled text.
                        holder.topLine.setText(textStyler.parse(textStyler.buildMarkup(
                                "#FF3b30", context.getResources().getDimensionPixelSize(R.dimen.hemai_rewardmoney),
                                "金额无法显示")));
                    } else {
                        holder.topLine.setText(textStyler.parse(textStyler.buildMarkup(
                                "#FF3b30", context.getResources().getDimensionPixelSize(R.dimen.hemai_rewardmoney),
                                record.winMoney
                        ) + textStyler.buildMarkup(
                                "#FF3b30", context.getResources().getDimensionPixelSize(R.dimen.hemai_rewardmoney),
                                "元")));
                    }

                }


                // A non-zero length shows the voice layout with a '' suffix; 12 gives "12''".
                if (record.voiceLength != 0) {
                    holder.timeLayout.setVisibility(View.VISIBLE);
                    holder.playText.setText(record.voiceLength + "''");
                } else {
                    holder.timeLayout.setVisibility(View.GONE);
                }
                // The guarantee and plus-award flags must be non-null; only the exact string "1"
                // shows each image.
                if (record.guaranteeFlag.equals("1")) {
                    holder.rewardImage.setVisibility(View.VISIBLE);
                } else {
                    holder.rewardImage.setVisibility(View.GONE);
                }
                if (record.plusAwardFlag.equals("1")) {
                    holder.lockImage.setVisibility(View.VISIBLE);
                } else {
                    holder.lockImage.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }

    /**
     * Integer.parseInt throws NumberFormatException on null or non-numeric input. Codes 0 to 6 map
     * to labels; any other number returns "".
     */
    public String getTicketStatus(String ticketState) {
        String ticket = "";
        switch (Integer.parseInt(ticketState)) {
            case 0:
                ticket = "未出票";
                break;
            case 1:
                ticket = "出票成功";
                break;
            case 2:
                ticket = "出票失败";
                break;
            case 3:
                ticket = "部分成功";
                break;
            case 4:
                ticket = "已撤销";
                break;
            case 5:
                ticket = "流单";
                break;
            case 6:
                ticket = "扣款失败";
                break;
        }
        return ticket;
    }

    private StyledText textStyler;

    /**
     * Replaces the backing list only; the caller still has to call notifyDataSetChanged for the
     * list to redraw.
     */
    public void setList(List<?> l) {
        items = l;
    }

    /**
     * Codes 0 to 3 map to labels; any other number returns "", and parseInt throws on null or
     * non-numeric input.
     */
    public String getPrizeText(String prizeState) {
        String prize = "";
        switch (Integer.parseInt(prizeState)) {
            case 0:
                prize = "等待开奖";
                break;
            case 1:
                prize = "未中奖";
                break;
            case 2:
                prize = "中奖";
                break;
            case 3:
                prize = "等待派奖";
                break;
        }
        return prize;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as IDs, so an ID is only stable while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result = null;
        // Reads the static layoutType, so the most recently constructed adapter decides how every
        // instance binds its rows.
        switch (layoutType) {
            case 0x10:
                result = bindRow(position, convertView, parent);

                break;
            default:
                break;
        }
        return result;
    }

}
