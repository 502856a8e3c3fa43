/*
 * Builds a row of cells, one for each entry in SelectionLists.items. The constructor inflates the
 * first cell as rootView and keeps its three views in fields. bindItems fills that cell from item
 * 0; for each later item it inflates a new cell into rootView and points the fields at it. An item
 * containing "red" gets the red background and white text, with the marker removed. An item
 * containing "全数" shows a fixed glyph pair from the bundled number font and hides the second
 * label.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.data.model.SelectionLists;

import java.util.ArrayList;

public class HappyTenItemView {
    TextView numText;
    TextView geText;
    LinearLayout background;
    Context context;
    LayoutInflater inflater;
    View rootView;
    ArrayList<String> items;
    ArrayList<String> extras;

    public HappyTenItemView(Context context, SelectionLists selectionLists) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = selectionLists.items;
        extras = selectionLists.extras;
        // inflateViews must run first, because bindItems writes item 0 into the views it found and
        // uses rootView as the parent for later cells.
        inflateViews();
        bindItems();
    }

    private void bindItems() {
        // Each item after the first gets its own cell, added to the row after the earlier ones.
        for (int i = 0; i < items.size(); i++) {
            String s = items.get(i);
            if (i > 0) {
                // attachToRoot is false, so inflate returns the cell itself for the lookups below;
                // rootView must be a ViewGroup for the cast and for addView.
                View cell = inflater.inflate(R.layout.mybetrecordinfo_happyten_item, (ViewGroup) rootView, false);
                ((ViewGroup) rootView).addView(cell);
                numText = (TextView) cell.findViewById(R.id.mybetrecordinfo_happyten_num);
                background = (LinearLayout) cell.findViewById(R.id.mybetrecordinfo_happyten_ll);
                geText = (TextView) cell.findViewById(R.id.mybetrecordinfo_happyten_ge);
            }
            // The marker is matched anywhere in the string and removed before display, so "red05"
            // is shown as "05".
            if (s.contains("red")) {
                s = s.replace("red", "");
                background.setBackgroundResource(R.drawable.xbp_mybet_happyten_red);
                if (s.contains("全数")) {
                    numText.setTextColor(Color.WHITE);
                    numText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/newnum.ttf"));
                    numText.setText("\u248e\u248f");
                } else {
                    numText.setTextColor(Color.WHITE);
                    numText.setText(Html.fromHtml("<font color='white'>" + s + "</font>"));
                }
                geText.setTextColor(Color.WHITE);
            } else {
                background.setBackgroundResource(R.drawable.xbp_mybet_happyten_touzhu);
                if (s.contains("全数")) {
                    numText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/newnum.ttf"));
                    numText.setText("\u248e\u248f");
                } else {
                    numText.setText(s);
                }
            }
            // This test runs on the string after "red" is removed: the second label shows a fixed
            // glyph in the number font unless the item holds "全数".
            if (!s.contains("全数")) {
                geText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/newnum.ttf"));
                geText.setText("\u2490");
                geText.setVisibility(View.VISIBLE);
            } else {
                geText.setVisibility(View.GONE);
            }
            numText.setVisibility(View.VISIBLE);
        }
    }

    private void inflateViews() {
        // Inflated with no parent, so this cell becomes the row container that getView returns and
        // that later cells are added to.
        rootView = inflater.inflate(R.layout.mybetrecordinfo_happyten_item, null);
        numText = (TextView) rootView.findViewById(R.id.mybetrecordinfo_happyten_num);
        background = (LinearLayout) rootView.findViewById(R.id.mybetrecordinfo_happyten_ll);
        geText = (TextView) rootView.findViewById(R.id.mybetrecordinfo_happyten_ge);
    }

    /**
     * Returns the row holding every cell; the constructor has already built and filled it.
     */
    public View getView() {
        return rootView;
    }
}
