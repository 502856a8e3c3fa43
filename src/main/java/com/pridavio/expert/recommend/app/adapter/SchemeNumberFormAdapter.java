/*
 * Binds rows whose items are maps with "title" and "content" keys. The content is coloured against
 * highlightKeys by a rule chosen by highlightType and the row position. Types 1 and 2 split the
 * keys at "+" into a first and a second part, and rows 0 to 5 read the first part while rows 6 to
 * 8 read the second. Types 3 and 4 use the whole string as one comma list, and rows 7 and 8 derive
 * a key from three numbers. Some rows colour matching keys red. Others start fully red and switch
 * matching entries to color_tv_black_54.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.Map;

public class SchemeNumberFormAdapter<T>  extends BaseListAdapter<T> {
    /**
     * An empty or null value turns off all highlighting, because the check in getView uses
     * TextUtils.isEmpty.
     */
    private String highlightKeys = "";//高亮显示的Key
    /**
     * Only 1 to 4 have rules; any other value shows the content without colour.
     */
    private int highlightType = -1;//高亮显示的类型
    /**
     * Kept for the colour lookup in highlightMatch.
     */
    private Resources resources = null;
    private ArrayList<SpannableString> cachedSpans = null;

    public SchemeNumberFormAdapter(Context context, ArrayList<T> list, String highlightKeys, int highlightType) {
        super(context, list);
        this.highlightKeys = highlightKeys;
        this.highlightType = highlightType;
        resources = context.getResources();
    }

    /**
     * For example, (3, 7, 5) gives 7.
     */
    private int maxOfThree(int n1,int n2,int n3){
        int n = n2>n3?n2:n3;
        n = n1>n?n1:n;
        return n;
    }

    private SpannableString highlightMatch(SpannableString ssb,String matchStr,String key,
                                           boolean isHighlight){
        // Only the first occurrence is coloured. Each caller first checks that the key is present,
        // so start is never −1.
        int start = matchStr.indexOf(key);
        int end = start+ key.length();
        // 不在末尾时连同后面的分隔符一起着色
        if(end!=matchStr.length()){
            end=end+1;
        }
        // true colours the match red. false applies color_tv_black_54, which rows that start fully
        // red use for their matching entries.
        if(isHighlight){
            ssb.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            ssb.setSpan(new ForegroundColorSpan(resources.
                            getColor(R.color.color_tv_black_54)), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }
    /**
     * For example, (3, 7, 5) gives 3.
     */
    private int minOfThree(int n1,int n2,int n3){
        int n = n2<n3?n2:n3;
        n = n1<n?n1:n;
        return n;
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ItemHolder holder;
        // A new row inflates the layout once and stores its two TextViews in the tag, and a
        // recycled row reads them back.
        if (view == null) {
            holder = new ItemHolder(this);

            view = inflater.inflate(
                    R.layout.item_number_form_lv, parent, false);
            holder.titleView = (android.widget.TextView) view.findViewById(R.id.tv_column_title);
            holder.subtitleView = (android.widget.TextView) view.findViewById(R.id.tv_column_content);

            view.setTag(holder);
        } else {
            holder = (ItemHolder) view.getTag();

        }
        T t = getItem(position);
        // Items that are not maps skip all binding, so a recycled row keeps the text of its
        // previous item.
        if(t instanceof Map){
            Map map = (Map)t;
            holder.titleView.setText((CharSequence) map.get("title"));
            String content = (String) map.get("content");
            // A null content becomes "", so the SpannableString and the splits below never receive
            // null.
            content = TextUtils.isEmpty(content) ? "" : content;
            SpannableString ssb = new SpannableString(content);

            if(!TextUtils.isEmpty(highlightKeys)){
                switch (highlightType) {
                    case 1:
                        // split takes a regex, so "+" is escaped. For example, "01,05+03,07" gives
                        // keys[0] "01,05" and keys[1] "03,07". Rows 6 to 8 read keys[1], so
                        // highlightKeys needs a "+" part for them.
                        String[] keys = highlightKeys.split("\\+");
                        // Rows 0 to 3 colour red each first-part key found in the content.
                        if (position>=0 && position <= 3) {
                            String[] nums = keys[0].split(",");
                            for (String num : nums) {
                                if (content.contains(num)) {
                                    ssb=highlightMatch(ssb,content,num,true);
                                }
                            }
                        }else if (position == 4 || position== 5) {
                            // Rows 4 and 5 start fully red. Then each comma entry that exactly
                            // equals a first-part key gets the color_tv_black_54 span over it,
                            // while entries not in the keys keep only the red.
                            String[] genTras = content.split(",");
                            ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, content.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            for(int i=0;i<genTras.length;i++){
                                // The key list is split again for every entry, giving the same
                                // array each time.
                                String[] names= keys[0].split(",");
                                for (String name : names) {
                                    if (genTras[i].equals(name)) {
                                        ssb=highlightMatch(ssb,content,name,false);
                                    }
                                }

                            }
                        }else if(position == 6 || position == 7){
                            // Rows 6 and 7 colour red each second-part key found in the content.
                            String[] names = keys[1].split(",");
                            for (String ball : names) {
                                if (content.contains(ball)) {
                                    ssb=highlightMatch(ssb,content,ball,true);
                                }
                            }
                        }else if(position==8){
                            // Row 8 follows the rows 4 and 5 rule but compares against the second
                            // part.
                            String[] genTras = content.split(",");
                            ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, content.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            for(int i=0;i<genTras.length;i++){
                                String[] names= keys[1].split(",");
                                for (String name : names) {
                                    if (genTras[i].equals(name)) {
                                        ssb=highlightMatch(ssb,content,name,false);
                                    }
                                }

                            }
                        }
                        break;
                    // Type 2 runs the same four position rules as type 1, on its own split keys1.
                    case 2:
                        String[] keys1 = highlightKeys.split("\\+");
                        if (position>=0 && position <= 3) {
                            String[] nums = keys1[0].split(",");
                            for (String num : nums) {
                                if (content.contains(num)) {
                                    ssb=highlightMatch(ssb,content,num,true);
                                }
                            }
                        }else if (position == 4 || position== 5) {
                            String[] genTras = content.split(",");
                            ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, content.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            for(int i=0;i<genTras.length;i++){
                                String[] names= keys1[0].split(",");
                                for (String name : names) {
                                    if (genTras[i].equals(name)) {
                                        ssb=highlightMatch(ssb,content,name,false);
                                    }
                                }

                            }
                        }else if(position == 6 || position == 7){
                            String[] names = keys1[1].split(",");
                            for (String ball : names) {
                                if (content.contains(ball)) {
                                    ssb=highlightMatch(ssb,content,ball,true);
                                }
                            }

                        }else if(position==8){
                            String[] genTras = content.split(",");
                            ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, content.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            for(int i=0;i<genTras.length;i++){
                                String[] names= keys1[1].split(",");
                                for (String name : names) {
                                    if (genTras[i].equals(name)) {
                                        ssb=highlightMatch(ssb,content,name,false);
                                    }
                                }

                            }
                        }
                        break;
                    case 3:
                    // Types 3 and 4 share one branch and treat the whole highlightKeys as a single
                    // comma list, with no "+" split.
                    case 4:
                        // Rows 3 and 4 start fully red and switch each entry equal to a key to
                        // color_tv_black_54.
                        if (position==3 || position== 4) {
                            String[] genTras = content.split(",");
                            ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, content.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            for(int i=0;i<genTras.length;i++){
                                String[] names= highlightKeys.split(",");
                                for (String name : names) {
                                    if (genTras[i].equals(name)) {
                                        ssb=highlightMatch(ssb,content,name,false);
                                    }
                                }

                            }
                        }else if(position == 7 || position == 8){
                            String[] nums = highlightKeys.split(",");
                            // Rows 7 and 8 need exactly three comma-separated integers; any other
                            // count leaves the row without colour.
                            if(3==nums.length){
                                int num1=Integer.parseInt(nums[0]);
                                int num2=Integer.parseInt(nums[1]);
                                int num3=Integer.parseInt(nums[2]);
                                String key;
                                if (position == 7) {
                                    // For example, keys "3,8,5" give a sum of 16. The last
                                    // character, "6", becomes the key, and row 7 colours the first
                                    // "6" in the content.
                                    int sum =num1+num2+num3;
                                    key=sum+"";
                                    if(!TextUtils.isEmpty(key)){
                                        // Keeps only the last character of the sum's text, which
                                        // is its units digit.
                                        key=key.substring(key.length()-1,key.length());
                                        if (content.contains(key)) {
                                            ssb=highlightMatch(ssb,content,key,true);
                                        }
                                    }
                                }else{
                                    // Row 8 uses max minus min. With "3,8,5" that is 8 − 3 = 5, so
                                    // the first "5" is coloured.
                                    key=(maxOfThree(num1,num2,num3)-minOfThree(num1,num2,num3))+"";
                                    if (content.contains(key)) {
                                        ssb=highlightMatch(ssb,content,key,true);
                                    }
                                }
                            }
                        } else {
                            // On the other rows each key is coloured red. Single-character content
                            // equal to a key is coloured as a whole; otherwise the key's first
                            // occurrence is coloured through its following separator.
                            String[] balls = highlightKeys.split(",");

                            for (String ball : balls) {
                                if (content.length() == 1 && content.equals(ball)) {
                                    ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, content.length(),
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }else if (content.contains(ball)) {
                                    ssb=highlightMatch(ssb,content,ball,true);
                                }
                            }
                        }
                        break;
                }
            }
            // Every path ends here, including unknown types and empty keys, so the row always gets
            // the spannable, coloured or not.
            holder.subtitleView.setText(ssb);
        }
        return view;
    }
}
