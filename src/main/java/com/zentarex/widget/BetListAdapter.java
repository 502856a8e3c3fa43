/*
 * Adapts a list of BallSelectionManager entries to bet rows. getView reuses or inflates a row and
 * builds a comma-joined pick string, either from the three fixed options or from the ball items of
 * the play type. It then fills in league, teams, picks and the dan icon. The list reference is
 * kept rather than copied, so the adapter reads whatever the list holds when it is asked.
 */
package com.zentarex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.data.model.BallItem;
import com.sylevo.data.model.BallSelectionManager;

import java.util.ArrayList;

/**
 * The picked matches of a beidan bet (zucai_item rows): league, teams, the picks (option names
 * for play types 5 and 10, else the names of the picked options) and the dan mark.
 */
public class BetListAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final ArrayList<BallSelectionManager> matches;
	/**
	 * Decides how picks are read: 5 and 10 use the option flags and names, and any other value
	 * reads the ball items of that type.
	 */
	private final byte playType;

	public BetListAdapter(Context context, ArrayList<BallSelectionManager> matches, byte playType) {
		this.inflater = LayoutInflater.from(context);
		this.matches = matches;
		this.playType = playType;
	}

	@Override
	public int getCount() {
		return matches.size();
	}

	@Override
	public Object getItem(int position) {
		return matches.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reused rows keep their old text and icon, so every field below is set again each time.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.zucai_item, parent, false);
		}
		BallSelectionManager m = matches.get(position);
		StringBuffer picks = new StringBuffer();
		if (playType == 5 || playType == 10) {
			if (m.option0Selected) picks.append(m.option0Name).append(",");
			if (m.option1Selected) picks.append(m.option1Name).append(",");
			if (m.option2Selected) picks.append(m.option2Name).append(",");
		} else {
			for (BallItem item : m.getBallItems(playType)) {
				if (item.isSelected()) picks.append(item.getName()).append(",");
			}
		}
		// Drops the trailing comma, so "3,1," becomes "3,1"; the length check keeps a match with
		// no picks from calling setLength(-1).
		if (picks.length() > 0) {
			picks.setLength(picks.length() - 1);
		}
		((TextView) convertView.findViewById(R.id.zucai_item_tv_saishi)).setText(m.getLeagueName());
		((TextView) convertView.findViewById(R.id.zucai_item_tv_zhudui)).setText(m.homeTeam);
		((TextView) convertView.findViewById(R.id.zucai_item_tv_kedui)).setText(m.awayTeam);
		((TextView) convertView.findViewById(R.id.zucai_item_tv_touzhu)).setText(picks);
		ImageView danIcon = (ImageView) convertView.findViewById(R.id.zucai_item_img_dan);
		if (m.dan) {
			danIcon.setImageResource(R.drawable.zucaidanselected);
		} else {
			// Clears the image so a recycled row that showed a dan mark does not keep it.
			danIcon.setImageBitmap(null);
		}
		return convertView;
	}
}
