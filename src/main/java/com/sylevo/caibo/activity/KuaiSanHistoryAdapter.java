/*
 * Lists past draw results, one row per LotteryInfo, showing the issue, the three numbers spaced
 * out, their sum with big/small and odd/even marks, and the numbers' pattern plus any title.
 * getView recycles rows through a holder, stripes even rows and shows the split image only on the
 * first row. The three private helpers all read the same nine-character note text.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;

import java.util.ArrayList;

class KuaiSanHistoryAdapter extends BaseAdapter {
    final KuaiSanActivity activity;

    LayoutInflater inflater;

    /**
     * Read directly by the adapter methods, so a replacement through setItems shows only once the
     * list is refreshed.
     */
    ArrayList<LotteryInfo> items;

    public KuaiSanHistoryAdapter(KuaiSanActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.items = items;
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
    }

    /**
     * Picks the characters at indexes 2, 5 and 8 and joins them with spaces; text not exactly nine
     * characters long comes back unchanged.
     */
    private String formatDigits(String digits) {
        String noDigitsStr = digits;
        if (digits.length() == 9) {
            noDigitsStr = digits.substring(2, 3) + " "
                    + digits.substring(5, 6) + " "
                    + digits.substring(8, 9);
        }

        return noDigitsStr;
    }

    /**
     * Parses the two-character pieces at 1-3, 4-6 and 7-9 as numbers. Text shorter than nine
     * characters throws StringIndexOutOfBoundsException, and non-digit pieces throw
     * NumberFormatException.
     */
    private String describeSum(String digits) {
     // 计算和，大小，与单双.
        int total = 0;
        String result = "";
        String[] intsDigits = new String[3];
        String bigSmall;
        String singleDouble;
        intsDigits[0] = digits.substring(1, 3);
        intsDigits[1] = digits.substring(4, 6);
        intsDigits[2] = digits.substring(7, 9);
        
        if (intsDigits.length == 3) {
            total = Integer.parseInt(intsDigits[0])
                    + Integer.parseInt(intsDigits[1])
                    + Integer.parseInt(intsDigits[2]);
            // Sums of 11 and above are 大, lower sums 小, and even sums are 双. Example: pieces 01,
            // 04 and 06 give 11, so 大 and 单.
            bigSmall = total >= 11 ? "\u5927" : "小";
            singleDouble = (total % 2 == 0) ? "双" : "单";
            // The result is the total followed by the two marks, each trailed by two spaces, e.g.
            // "11  大  单  ".
            result = total > 9 ?
                    total + "  " + bigSmall + "  " + singleDouble + "  ":
                    total + "  " + bigSmall + "  " + singleDouble + "  ";
         
        }

        return result;
    }

    private String classifyPattern(String digits) {
        // 三同号，二同号，三不相同，三连号.
        String resultStr = "";
        String[] intsDigits = new String[3];
        intsDigits[0] = digits.substring(1, 3);
        intsDigits[1] = digits.substring(4, 6);
        intsDigits[2] = digits.substring(7, 9);
        if (intsDigits.length == 3) {
            int num1 = Integer.parseInt(intsDigits[0]);
            int num2 = Integer.parseInt(intsDigits[1]);
            int num3 = Integer.parseInt(intsDigits[2]);
            // All three equal gives 三同号 and any two equal gives 二同号; otherwise the numbers are
            // sorted ascending.
            if (num1 == num2 && num1 == num3) {
                resultStr = "三同号";
            } else if (num1 == num2 || num2 == num3 || num1 == num3) {
                resultStr = "二同号";
            } else {
                // This is a bubble sort on the parsed values. A swapped piece is stored back
                // without its leading zero, which parseInt still reads.
                for (int i = 0; i < intsDigits.length - 1; i++) {
                    for (int j = 0; j < intsDigits.length - 1 - i; j++) {
                        if (Integer.parseInt(intsDigits[j]) > Integer.parseInt(intsDigits[j + 1])) {
                            int tmp = Integer.parseInt(intsDigits[j]);
                            intsDigits[j] = intsDigits[j + 1];
                            intsDigits[j + 1] = tmp + "";
                        }
                    }
                }

                // With three distinct numbers, a spread of exactly 2 means they are consecutive:
                // 2, 3, 4 give 三连号, while 1, 3, 6 give 三不同号.
                resultStr = Integer.parseInt(intsDigits[2]) - Integer.parseInt(intsDigits[0]) == 2 ?
                        "三连号" : "三不同号";
            }
        }

        return resultStr;
    }

    public void setItems(ArrayList<LotteryInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int item) {
        return items.get(item);
    }

    @Override
    public long getItemId(int item) {
        return item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KuaiSanHistoryViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.kuaisan_top_wangqikaijiang_list_item, null);
            holder = new KuaiSanHistoryViewHolder(KuaiSanHistoryAdapter.this);
            holder.issueView = (TextView) convertView.findViewById(R.id.qishu);
            holder.resultView = (TextView) convertView.findViewById(R.id.kaijiangnum);
            holder.splitView = (ImageView) convertView.findViewById(R.id.image_split);
            holder.sumView = (TextView) convertView.findViewById(R.id.hezhi);
            holder.typeView = (TextView) convertView.findViewById(R.id.leixing);
            convertView.setTag(holder);
        } else {
            holder = (KuaiSanHistoryViewHolder) convertView.getTag();
        }
        
        // Even positions get the stripe colour. Passing 0 clears it, which matters because a
        // recycled row may still carry the stripe.
        if (position%2 == 0) {
        	convertView.setBackgroundResource(R.color.kuaisan_geyilan);
		} else {
			convertView.setBackgroundResource(0);
		}
        
        // Only row 0 shows the split image; recycled rows must hide it again.
        if(position == 0){
            holder.splitView.setVisibility(View.VISIBLE);
        } else {
            holder.splitView.setVisibility(View.GONE);
        }
        LotteryInfo l = items.get(position);
        holder.issueView.setText(l.shortIssue());
        // Pattern text comes first, and a non-empty title is appended directly, without a
        // separator.
        String winAward = classifyPattern(l.noteText());
        if(!StringUtils.isEmpty(l.title)) winAward += l.title;
        holder.resultView.setText(formatDigits(l.noteText()));
        holder.sumView.setText(describeSum(l.noteText()));
        holder.typeView.setText(winAward);

        return convertView;
    }

}
