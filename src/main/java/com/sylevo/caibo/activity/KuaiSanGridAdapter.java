/*
 * Supplies a betting-number grid in which each cell shows the number of one BetItemTag, a mission
 * text taken from a parallel numbers array, and selected or unselected styling. getView picks the
 * layout from layoutMode: 0 gives a single-number cell, and any other value gives a cell with up
 * to three number columns. A tap goes to the supplied listener, which identifies the item through
 * the tag stored on the cell container. setList, setNumbers and setSelected only store values, so
 * none of them redraws the grid on its own.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.core.model.BetItemTag;
import com.sylevo.betting.ChineseNumber;
import com.zentarex.widget.PressItemView;

import java.util.ArrayList;

public class KuaiSanGridAdapter extends BaseAdapter
{

    PressItemView cellCache;
    android.view.View.OnClickListener clickListener;
    Context context;
    LayoutInflater inflater;
    String key;
    /**
     * Fixed per adapter. 0 selects the single-number layout, 23 hides the second column, 29 and 30
     * show the third column, and 30 also puts a star there.
     */
    int layoutMode;
    ArrayList<BetItemTag> list;
    /**
     * Mission texts indexed by cell position. When this is null or has at most one entry, every
     * cell shows "-" instead.
     */
    String numbers[];
    /**
     * Compared as text with numbers[i] to decide which mission text is painted yellow.
     */
    int selected;
    /**
     * The mission text's default colors, captured whenever a cell is inflated. Each bind restores
     * them so a yellow highlight left on a recycled cell does not carry over.
     */
    ColorStateList missionColors;

    /**
     * Leaves layoutMode at 0, so getView produces single-number cells.
     */
    public KuaiSanGridAdapter(Context context, ArrayList<BetItemTag> list, String key, android.view.View.OnClickListener clickListener)
    {
        inflater = LayoutInflater.from(context);
        this.context = context;
        layoutMode = 0;
        this.clickListener = clickListener;
        cellCache = new PressItemView();
        this.key = key;
        setList(list);
    }

    /**
     * Same as the other constructor, but the caller picks layoutMode.
     */
    public KuaiSanGridAdapter(Context context, ArrayList<BetItemTag> list, String key, android.view.View.OnClickListener clickListener, int layoutMode)
    {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.clickListener = clickListener;
        cellCache = new PressItemView();
        this.layoutMode = layoutMode;
        this.key = key;
        setList(list);
    }

    /**
     * Parses the tag's number as an int before formatting it with ChineseNumber. Text that is not
     * a number throws NumberFormatException from Integer.valueOf.
     */
    private String formatNumber(String s)
    {
        return ChineseNumber.format(Integer.valueOf(s).intValue());
    }

    /**
     * Binds a multi-column cell. On first use it inflates the layout and caches its views in a
     * GridItemHolder. It then resets every styled property on each call, because the view may be a
     * recycled cell that last showed another item.
     */
    private View getItemView(int i, View view)
    {
        GridItemHolder holder;
        BetItemTag tag;
        if(view == null)
        {
            holder = new GridItemHolder(this);
            view = inflater.inflate(R.layout.kuai3_griditem_layout, null);
            holder.container = (LinearLayout)view.findViewById(R.id.kuai3twothree_ll_parent);
            holder.missionText = (TextView)view.findViewById(R.id.kuai3two_tv_mission);
            missionColors = holder.missionText.getTextColors();
            holder.omitText = (TextView)view.findViewById(R.id.kuai3_img_rowone_lou);
            // The three number columns are the first three children of the container's first child
            // LinearLayout, so the layout must keep that nesting and order.
            holder.numberText = (TextView)((LinearLayout)holder.container.getChildAt(0)).getChildAt(0);
            holder.secondText = (TextView)((LinearLayout)holder.container.getChildAt(0)).getChildAt(1);
            holder.thirdText = (TextView)((LinearLayout)holder.container.getChildAt(0)).getChildAt(2);
            // Modes 29 and 30 make the third column visible; any other mode leaves it as the
            // layout defines it.
            if(layoutMode != 29 && layoutMode != 30)
            {
                if(layoutMode == 29 || layoutMode == 30)
                    holder.secondText.setVisibility(View.VISIBLE);
            } else
            {
                holder.thirdText.setVisibility(View.VISIBLE);
            }
            // Column visibility is set only at inflation, which works because layoutMode is the
            // same for every cell of this adapter.
            setSecondColumnVisible(holder, layoutMode);
            view.setTag(holder);
        } else
        {
            holder = (GridItemHolder)view.getTag();
        }
        holder.numberText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/newnum.ttf"));
        holder.secondText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/newnum.ttf"));
        holder.thirdText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/newnum.ttf"));
        holder.numberText.getPaint().setFakeBoldText(true);
        holder.secondText.getPaint().setFakeBoldText(true);
        holder.thirdText.getPaint().setFakeBoldText(true);
        holder.missionText.setTextColor(missionColors);
        // When numbers has more than one entry, entry i is read for every position, so it needs at
        // least getCount() entries.
        if(numbers == null || numbers.length <= 1)
        {
            holder.missionText.setText("-");
        } else
        {
            holder.missionText.setText(numbers[i]);
            // For example, with selected set to 5, the cell whose mission text is "5" turns
            // yellow.
            if(getSelectedText().equals(numbers[i]))
                holder.missionText.setTextColor(context.getResources().getColor(R.color.yellow));
        }
        tag = getList().get(i);
        holder.numberText.setText(formatNumber(tag.getNumber()));
        holder.secondText.setText(formatNumber(tag.getNumber()));
        if(layoutMode == 30)
        {
            // Raises the "*" to the top of the cell.
            holder.thirdText.setGravity(Gravity.TOP);
            holder.thirdText.setText("*");
        } else
        {
            holder.thirdText.setText(formatNumber(tag.getNumber()));
        }
        int j;
        // A selected tag gets the pressed background and the kuaisan_kaijiangtime text color. Any
        // other tag gets the normal background and white1.
        if(tag.isSelected())
            j = R.drawable.kuaisan_touzhu_bg_pressed;
        else
            j = R.drawable.kuaisan_touzhu_bg;
        holder.container.setBackgroundResource(j);
        holder.numberText.setTextColor(tag.isSelected() ? context.getResources().getColor(R.color.kuaisan_kaijiangtime)
                : context.getResources().getColor(R.color.white1));
        holder.secondText.setTextColor(tag.isSelected() ? context.getResources().getColor(R.color.kuaisan_kaijiangtime)
                : context.getResources().getColor(R.color.white1));
        holder.thirdText.setTextColor(tag.isSelected() ? context.getResources().getColor(R.color.kuaisan_kaijiangtime)
                : context.getResources().getColor(R.color.white1));
        // The shared click listener learns which item was tapped from this container tag.
        holder.container.setTag(tag);
        holder.container.setOnClickListener(clickListener);
        // The key_is_showmission setting, true by default, hides both the omit label and the
        // mission text when it is false.
        boolean flag = AppSettings.getSettingBooleanWithDefault(context, "key_is_showmission", true);
        // Only the first cell shows the omit label. The other cells hide it and centre their
        // mission text.
        if(i == 0)
        {
            if(flag)
                holder.omitText.setVisibility(View.VISIBLE);
            else
                holder.omitText.setVisibility(View.GONE);
        } else
        {
            holder.missionText.setGravity(Gravity.CENTER);
            holder.omitText.setVisibility(View.GONE);
        }
        if(flag)
            holder.missionText.setVisibility(View.VISIBLE);
        else
            holder.missionText.setVisibility(View.GONE);
        return view;
    }

    /**
     * Binds the single-number cell used when layoutMode is 0. It follows the same inflate-once,
     * restyle-every-time pattern as getItemView, with only one number column.
     */
    private View getSecondItemView(int i, View view)
    {
        GridItemHolder holder;
        BetItemTag tag;
        if(view == null)
        {
            holder = new GridItemHolder(this);
            view = inflater.inflate(R.layout.kuai3_griditem_second_layout, null);
            holder.container = (LinearLayout)view.findViewById(R.id.kuai3twothree_second_ll_parent);
            holder.missionText = (TextView)view.findViewById(R.id.kuai3two_tv_mission);
            missionColors = holder.missionText.getTextColors();
            holder.omitText = (TextView)view.findViewById(R.id.kuai3_img_rowone_lou);
            holder.numberText = (TextView)((LinearLayout)holder.container.getChildAt(0)).getChildAt(0);
            view.setTag(holder);
        } else
        {
            holder = (GridItemHolder)view.getTag();
        }
        holder.numberText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/newnum.ttf"));
        holder.numberText.getPaint().setFakeBoldText(true);
        holder.missionText.setTextColor(missionColors);
        if(numbers == null || numbers.length <= 1)
        {
            holder.missionText.setText("-");
        } else
        {
            holder.missionText.setText(numbers[i]);
            if(getSelectedText().equals(numbers[i]))
                holder.missionText.setTextColor(context.getResources().getColor(R.color.yellow));
        }
        tag = getList().get(i);
        holder.numberText.setText(formatNumber(tag.getNumber()));
        holder.numberText.setTextColor(context.getResources().getColor(R.color.white1));
        int j;
        if(tag.isSelected())
            j = R.drawable.kuaisan_touzhu_bg_pressed;
        else
            j = R.drawable.kuaisan_touzhu_bg;
        holder.container.setBackgroundResource(j);
        holder.numberText.setTextColor(tag.isSelected() ? context.getResources().getColor(R.color.kuaisan_kaijiangtime)
                : context.getResources().getColor(R.color.white1));
        holder.container.setTag(tag);
        holder.container.setOnClickListener(clickListener);
        boolean flag = AppSettings.getSettingBooleanWithDefault(context, "key_is_showmission", true);
        if(i == 0)
        {
            if(flag)
                holder.omitText.setVisibility(View.VISIBLE);
            else
                holder.omitText.setVisibility(View.GONE);
        } else
        {
            holder.missionText.setGravity(Gravity.CENTER);
            holder.omitText.setVisibility(View.GONE);
        }
        if(flag)
            holder.missionText.setVisibility(View.VISIBLE);
        else
            holder.missionText.setVisibility(View.GONE);
        return view;
    }

    /**
     * Hides the second column only for mode 23 and shows it for every other mode.
     */
    private void setSecondColumnVisible(GridItemHolder holder, int i)
    {
        if(i != 23)
            holder.secondText.setVisibility(View.VISIBLE);
        else
            holder.secondText.setVisibility(View.GONE);
    }

    public int getCount()
    {
        return getList().size();
    }

    public Object getItem(int i)
    {
        return null;
    }

    public long getItemId(int i)
    {
        return 0L;
    }

    /**
     * Returns selected as decimal text, so 7 gives "7", ready to compare with the numbers entries.
     */
    public String getSelectedText()
    {
        return String.valueOf(selected);
    }

    /**
     * Swaps a null list for an empty one, so getCount returns 0 rather than failing when setList
     * was given null.
     */
    public ArrayList<BetItemTag> getList()
    {
        if(list == null)
            list = new ArrayList<BetItemTag>();
        return list;
    }

    public View getView(int i, View view, ViewGroup parent)
    {
        if(layoutMode != 0)
            return getItemView(i, view);
        else
            return getSecondItemView(i, view);
    }

    /**
     * Keeps the caller's list object itself, so later changes to it show up on the next redraw.
     */
    public void setList(ArrayList<BetItemTag> items)
    {
        list = items;
    }

    public void setNumbers(String as[])
    {
        numbers = as;
    }

    public void setSelected(int i)
    {
        selected = i;
    }
}
