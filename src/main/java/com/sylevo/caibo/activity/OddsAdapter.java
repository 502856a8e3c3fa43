/*
 * Feeds a ListView with one row per company key of companyOdds. The constructor copies the keys
 * once, so row count and order follow that snapshot and ignore keys added or removed later.
 * getView reuses rows through OddsViewHolder and picks the layout and the company name lookup by
 * type. It parses the company's odds string as a JsonArray to fill the instant and closing texts.
 * The logo is shown only when historyOdds has the key, and clicking it opens that company's change
 * history through OddsClickListener.
 */
package com.sylevo.caibo.activity;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.zentarex.common.util.json.JsonArray;
import com.zentarex.common.util.json.JsonException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 
 * <p>
 * <b>欧水赔率或亚盘赔率的ListView的适配器<b>
 * </p>
 *
 */
public class OddsAdapter  extends BaseAdapter {
    final BasketballForcastActivity activity;
    /**
     * Type 1 selects the European layout, its name lookup and four-value parsing; any other value
     * selects the six-value path.
     */
    public byte type;
    /**
     * Maps each company key to a JSON array string of odds values; its key set fixes which rows
     * exist.
     */
    HashMap<String, String> companyOdds;
    /**
     * Only whether a key is present decides the logo here; the value itself is passed on by
     * OddsClickListener.
     */
    HashMap<String, String> historyOdds;
    ArrayList<String> keys;
    
    public OddsAdapter(BasketballForcastActivity activity, byte type, HashMap companyOdds, HashMap historyOdds) {
        this.activity = activity;
        this.type = type;
        this.companyOdds = companyOdds;
        this.historyOdds = historyOdds;
        
        keys = new ArrayList<String>();
        // HashMap gives no defined iteration order, so rows are not sorted by key or by company
        // name.
        Iterator<String> iter = companyOdds.keySet().iterator();
        while (iter.hasNext()) {
            keys.add(iter.next());
        }
    }

    
    @Override
    public int getCount() {
        return keys.size(); 
    }

    @Override
    public Object getItem(int position) {
        return keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OddsViewHolder holder;
        // A new row is inflated for the type current at that moment, and a reused row keeps its
        // views, so layouts match only while type stays the same.
        if(convertView == null){
            holder = new OddsViewHolder(activity);
            if( type ==1 )
            {
                convertView = activity.layoutInflater.inflate(R.layout.basketballforcast_europpeilv_item, null);
                holder.logo = (ImageView)convertView.findViewById(R.id.basketballforcast_europ_leftimg); 
                holder.company = (TextView)convertView.findViewById(R.id.basketballforcast_europitem_company);
                holder.instant = (TextView)convertView.findViewById(R.id.basketballforcast_europitem_jishi);
                holder.closing = (TextView)convertView.findViewById(R.id.basketballforcast_europitem_chupan);

            }
            else
            {
                convertView = activity.layoutInflater.inflate(R.layout.basketballforcast_otherpeilv_item, null);
                holder.logo = (ImageView)convertView.findViewById(R.id.basketballforcast_other_leftimg); 
                holder.company = (TextView)convertView.findViewById(R.id.basketballforcast_otheritem_company);
                holder.instant = (TextView)convertView.findViewById(R.id.basketballforcast_otheritem_jishi);
                holder.closing = (TextView)convertView.findViewById(R.id.basketballforcast_otheritem_chupan);

                // setTextSize(float) uses sp units. Only rows inflated on this path get the
                // smaller text.
                holder.instant.setTextSize(12.0f);
                holder.closing.setTextSize(12.0f);
            }
            
            convertView.setTag(holder);
        }else{
            holder = (OddsViewHolder)convertView.getTag();
        }
        
        
        String companyKey = (String) keys.get(position);
        // The Asian name is looked up first and then replaced for type 1, so European rows run
        // both lookups.
        String companyName = activity.asiaCompanyName(companyKey);
        //欧水使用欧水公司名称
        if(type == 1)
            companyName=activity.companyName(companyKey);
        
        holder.company.setText(companyName);
        
        // The keys came from this map, so the lookup finds each key unless it was removed after
        // the adapter was built.
        String odds =  companyOdds.get(companyKey);
        try {
            // A string that is not valid JSON throws JsonException, which is caught below and
            // leaves the instant and closing texts unchanged.
            JsonArray jsonArray = new JsonArray(odds);
            if(type == 1)
            {
                //欧水
                if(jsonArray.length()==4)
                {
                    //即时
                    
                    //生成带颜色的内容
                    try {
                        // All four entries must parse as floats. If any fails, the inner catch
                        // prints the error and neither text is set; a length other than four also
                        // leaves both texts as they were.
                        float jinBiPeilv = Float.parseFloat(jsonArray.get(0).toString());
                        float jinBiRang = Float.parseFloat(jsonArray.get(1).toString());
                        float chuPanPeilv = Float.parseFloat(jsonArray.get(2).toString());
                        float chuPanRang = Float.parseFloat(jsonArray.get(3).toString());
                        
                        // Each colour leaves its near-black default only when the instant value
                        // differs from the opening one. For entries 1.95, 3.5, 1.90 and 3.5, the
                        // first instant number turns red and the second stays dark.
                        String instantPeiluColor = "#111111";
                        String chupanPeiluColor = "#111111";
                        
                        //设置颜色趋势
                        //即时比初盘升高红，降低绿，一样的黑色
                        if(jinBiPeilv > chuPanPeilv)
                            instantPeiluColor = "red";
                        else if(jinBiPeilv < chuPanPeilv)
                            instantPeiluColor = "green";
                        
                        if(jinBiRang > chuPanRang)
                            chupanPeiluColor = "red";
                        else if(jinBiRang < chuPanRang)
                            chupanPeiluColor = "green";
                        
                        
                        // Only the instant line is HTML, with two colour fonts and two
                        // non-breaking spaces between them; the closing line is plain text of
                        // entries 2 and 3.
                        String instantStr = "<font color='" + instantPeiluColor + "'>" + jsonArray.get(0).toString() + "</font>&nbsp;&nbsp;<font color='" + chupanPeiluColor + "'>" + jsonArray.get(1).toString() + "</font>";

                        holder.instant.setText(Html.fromHtml(instantStr));
                        
                        //初盘
                        String chupanStr = jsonArray.get(2).toString() + "  " + jsonArray.get(3).toString();
                        holder.closing.setText(chupanStr);
                    } catch (Exception e) {
                       e.printStackTrace();
                    }
                    
                }
            }
            else
            {
                //即时赔率、盘口、赔率，初盘赔率、盘口、赔率
                //0,1,2,3,4,5
                if(jsonArray.length()==6)
                {                                       
                    // The instant line is built from entries 0 to 2 with the middle one in blue,
                    // and the closing line from entries 3 to 5 in the same way. For 0.9, 0.5 and
                    // 1.0 it reads 0.9, a blue 0.5, then 1.0. Any length other than six leaves
                    // both texts unchanged.
                    String instantAsiaStr="";
                    
                    String instantPeilu = jsonArray.get(0).toString();
                    String instantPankou = jsonArray.get(1).toString();
                    String instantPanpei = jsonArray.get(2).toString();
                    
                    instantAsiaStr=instantPeilu+"&nbsp;<font color='blue'>"+instantPankou+"</font>&nbsp;"+instantPanpei;
                    
                    holder.instant.setText(Html.fromHtml(instantAsiaStr));
                    
                    
                    String chupanAsiaStr="";
                    
                    String chupanPeilu = jsonArray.get(3).toString();
                    String chupanPankou = jsonArray.get(4).toString();
                    String chupanPanpei = jsonArray.get(5).toString();
                    
                    chupanAsiaStr=chupanPeilu+"&nbsp;<font color='blue'>"+chupanPankou+"</font>&nbsp;"+chupanPanpei;
                    
                    holder.closing.setText(Html.fromHtml(chupanAsiaStr));
                }
            }
        } catch (JsonException e) {
            // JSON errors are only printed, so the company name and the logo below are still set.
            e.printStackTrace();
        }
        
        // A fresh OddsClickListener carrying this row's name and key is set on each bind, so a
        // reused row's logo opens the company it now shows.
        if(historyOdds.containsKey(companyKey)==true){
            holder.logo.setVisibility(View.VISIBLE);
            holder.logo.setOnClickListener(new OddsClickListener(this,companyName,companyKey));
        }
        else
        {
            holder.logo.setVisibility(View.GONE);  
        }
        
        return convertView;
    }
    
   
}
