/*
 * Builds the list rows for basketball bet details shown in BetInfoDialog, choosing one of three
 * row layouts from the lottery id given at construction. getView sends ids "27", "28" and "29" to
 * a matching bind method. On first use, that method inflates its layout through the dialog's
 * inflater, caches the row's buttons in a BetInfoViewHolder stored as the view tag, and fills them
 * from the BetInfo at that position. The id is fixed for the adapter's lifetime, so every recycled
 * row was produced by the same bind method and carries the holder that method expects.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.sylevo.caibo.db.BetInfo;
import com.sylevo.caibowin.R;

import java.util.ArrayList;

public class BetInfoAdapter extends BaseAdapter
{
	/**
	 * Supplies the LayoutInflater used by every bind method and is handed to each new view holder.
	 */
	final BetInfoDialog dialog;
    /**
     * Kept by reference from the constructor, so getCount and getView read the caller's list as it
     * stands at each call.
     */
    ArrayList <BetInfo>betInfos;
    /**
     * Compared with equals in getView on every row, so it must be non-null; one value decides the
     * layout of all rows.
     */
    String lotteryId;
	
	/**
	 * Takes a raw ArrayList; the bind methods read each element as a BetInfo, so the list must
	 * hold only BetInfo objects.
	 */
	public BetInfoAdapter(BetInfoDialog betInfoDialog,String lotteryId, ArrayList betInfos)
    {
		dialog = betInfoDialog;
		this.lotteryId = lotteryId;
		this.betInfos=betInfos;
    }
	
	@Override
	public int getCount()
	{
		return betInfos.size();
	}
	
	@Override
	public Object getItem(int position)
	{
		return betInfos.get(position);
	}
	
	@Override
	public long getItemId(int position)
	{
		// Row ids are just positions, so an id names a different bet once the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// For any id other than 27, 28 or 29, no binding happens and convertView is returned
		// exactly as passed.
		View view = convertView;
		if (lotteryId.equals("27")) {
			view = bindRangfenItem(view,position);
		} else if (lotteryId.equals("28")) {
			view = bindShengfenItem(view,position);
		} else if (lotteryId.equals("29")) {
			view = bindBigSmallItem(view,position);
		}
		
		return view;
	}
	
	private View bindRangfenItem(View convertView,int position)
	{
		View view = convertView;
		BetInfoViewHolder holder;
		// Inflate only when there is no row to recycle; findViewById then runs once per row, and
		// reused rows get their buttons back from the tag.
		if (view == null) {
			view = dialog.inflater.inflate(R.layout.betinfo_basketballrangfenlayout_item, null);
			holder = new BetInfoViewHolder(dialog);
			holder.numberView=(Button)view.findViewById(R.id.betinfo_basketballrangfen_no);
			holder.leagueNameView=(Button)view.findViewById(R.id.betinfo_basketballrangfen_legguename);
			holder.versusView=(Button)view.findViewById(R.id.betinfo_basketballrangfen_versus);
			holder.startTimeView=(Button)view.findViewById(R.id.betinfo_basketballrangfen_starttime);
			holder.endTimeView=(Button)view.findViewById(R.id.betinfo_basketballrangfen_endtime);
			holder.danView=(Button)view.findViewById(R.id.betinfo_basketballrangfen_dan);
			holder.betView=(Button)view.findViewById(R.id.betinfo_basketballrangfen_touzhu);
			holder.startTextView=(Button)view.findViewById(R.id.betinfo_basketballrangfen_starttext);
			holder.endTextView=(Button)view.findViewById(R.id.betinfo_basketballrangfen_endtext);
			holder.letBallView=(Button)view.findViewById(R.id.betinfo_basketballrangfen_rangfen);
			view.setTag(holder);
		} else {
			holder = (BetInfoViewHolder)view.getTag();
		}

		// Even positions get white and odd ones the blue tint, giving striped rows; both branches
		// set a colour because a recycled row may still carry the other one.
		if (position % 2 == 0) {
			view.setBackgroundResource(R.color.white);
		} else {
			view.setBackgroundResource(R.color.betinfobluebg);		
		}

		// Only the first row shows the start/end caption buttons; setting GONE on every other row
		// also undoes the VISIBLE left on a recycled first row.
		if (position == 0) {
			holder.startTextView.setVisibility(View.VISIBLE);
			holder.endTextView.setVisibility(View.VISIBLE);
		} else {
			holder.startTextView.setVisibility(View.GONE);
			holder.endTextView.setVisibility(View.GONE);
		}

		BetInfo betInfo = betInfos.get(position);

		holder.numberView.setText(betInfo.mMatchNumber);
		holder.leagueNameView.setText(betInfo.mLeagueName);
		holder.versusView.setText(betInfo.mChangCi);
		holder.letBallView.setText(betInfo.mLetBall);
		// Drops the first five characters, so a 7-character value shows its last two; values of
		// six characters or fewer clear the field, which also keeps substring(5) from running past
		// the end of shorter strings.
		if (betInfo.mMatchStartTime.length()  > 6)
			holder.startTimeView.setText(betInfo.mMatchStartTime.substring(5));
		else
			holder.startTimeView.setText("");
		// Shows characters 5 through 15, which is 11 characters. A shorter value clears the
		// field.
		if (betInfo.mEndTime.length() >= 16)
			holder.endTimeView.setText(betInfo.mEndTime.substring(5, 16));
		else
			holder.endTimeView.setText("");

		holder.betView.setText(betInfo.mTouZhu);
		// Only the exact string "0" shows a dash; every other value, including an empty one, shows
		// a check mark, and mDan must be non-null.
		if (betInfo.mDan.equals("0")) {
			holder.danView.setText("-");
		} else {
			holder.danView.setText("√");
		}

		return view; 
	}
	
	/**
	 * Follows the same steps as bindRangfenItem with its own layout, but this layout has no
	 * let-ball column, so letBallView is neither looked up nor written.
	 */
	private View bindShengfenItem(View convertView,int position)
	{
		View view = convertView;
		BetInfoViewHolder holder;
		if (view == null) {
			view = dialog.inflater.inflate(R.layout.betinfo_basketballshengfenlayout_item, null);
			holder = new BetInfoViewHolder(dialog);
			holder.numberView=(Button)view.findViewById(R.id.betinfo_basketballshengfen_no);
			holder.leagueNameView=(Button)view.findViewById(R.id.betinfo_basketballshengfen_legguename);
			holder.versusView=(Button)view.findViewById(R.id.betinfo_basketballshengfen_versus);
			holder.startTimeView=(Button)view.findViewById(R.id.betinfo_basketballshengfen_starttime);
			holder.endTimeView=(Button)view.findViewById(R.id.betinfo_basketballshengfen_endtime);
			holder.danView=(Button)view.findViewById(R.id.betinfo_basketballshengfen_dan);
			holder.betView=(Button)view.findViewById(R.id.betinfo_basketballshengfen_touzhu);
			holder.startTextView=(Button)view.findViewById(R.id.betinfo_basketballshengfen_starttext);
			holder.endTextView=(Button)view.findViewById(R.id.betinfo_basketballshengfen_endtext);
			view.setTag(holder);
		} else {
			holder = (BetInfoViewHolder)view.getTag();
		}

		if (position % 2 == 0) {
			view.setBackgroundResource(R.color.white);
		} else {
			view.setBackgroundResource(R.color.betinfobluebg);		
		}

		if (position == 0) {
			holder.startTextView.setVisibility(View.VISIBLE);
			holder.endTextView.setVisibility(View.VISIBLE);
		} else {
			holder.startTextView.setVisibility(View.GONE);
			holder.endTextView.setVisibility(View.GONE);
		}

		BetInfo betInfo = betInfos.get(position);
		holder.numberView.setText(betInfo.mMatchNumber);
		holder.leagueNameView.setText(betInfo.mLeagueName);
		holder.versusView.setText(betInfo.mChangCi);
		if (betInfo.mMatchStartTime.length()  > 6)
			holder.startTimeView.setText(betInfo.mMatchStartTime.substring(5));
		else
			holder.startTimeView.setText("");
		if (betInfo.mEndTime.length() >= 16)
			holder.endTimeView.setText(betInfo.mEndTime.substring(5, 16));
		else
			holder.endTimeView.setText("");

		holder.betView.setText(betInfo.mTouZhu);
		if (betInfo.mDan.equals("0")) {
			holder.danView.setText("-");
		} else {
			holder.danView.setText("√");
		}

		return view;
	}
	
	/**
	 * Follows the same steps as bindRangfenItem with its own layout; letBallView is bound to this
	 * layout's yusezongfen button and shows mLetBall.
	 */
	private View bindBigSmallItem(View convertView, int position)
	{
		BetInfoViewHolder holder;
		View view = convertView;
		if (view == null) {
			view = dialog.inflater.inflate(R.layout.betinfo_basketballbigandsmalllayout_item, null);
			holder = new BetInfoViewHolder(dialog);
			holder.numberView=(Button)view.findViewById(R.id.betinfo_basketballbigandsmall_no);
			holder.leagueNameView=(Button)view.findViewById(R.id.betinfo_basketballbigandsmall_legguename);
			holder.versusView=(Button)view.findViewById(R.id.betinfo_basketballbigandsmall_versus);
			holder.startTimeView=(Button)view.findViewById(R.id.betinfo_basketballbigandsmall_starttime);
			holder.endTimeView=(Button)view.findViewById(R.id.betinfo_basketballbigandsmall_endtime);
			holder.danView=(Button)view.findViewById(R.id.betinfo_basketballbigandsmall_dan);
			holder.betView=(Button)view.findViewById(R.id.betinfo_basketballbigandsmall_touzhu);
			holder.startTextView=(Button)view.findViewById(R.id.betinfo_basketballbigandsmall_starttext);
			holder.endTextView=(Button)view.findViewById(R.id.betinfo_basketballbigandsmall_endtext);
			holder.letBallView=(Button)view.findViewById(R.id.betinfo_basketballbigandsmall_yusezongfen);
			view.setTag(holder);
		} else {
			holder = (BetInfoViewHolder)view.getTag();
		}

		if (position % 2 == 0) {
			view.setBackgroundResource(R.color.white);
		} else {
			view.setBackgroundResource(R.color.betinfobluebg);		
		}
		if (position == 0) {
			holder.startTextView.setVisibility(View.VISIBLE);
			holder.endTextView.setVisibility(View.VISIBLE);
		} else {
			holder.startTextView.setVisibility(View.GONE);
			holder.endTextView.setVisibility(View.GONE);
		}

		BetInfo betInfo = betInfos.get(position);
		holder.numberView.setText(betInfo.mMatchNumber);
		holder.leagueNameView.setText(betInfo.mLeagueName);
		holder.versusView.setText(betInfo.mChangCi);
		holder.letBallView.setText(betInfo.mLetBall);
		
		if (betInfo.mMatchStartTime.length()  > 6)
			holder.startTimeView.setText(betInfo.mMatchStartTime.substring(5));
		else
			holder.startTimeView.setText("");
		if (betInfo.mEndTime.length() >= 16)
			holder.endTimeView.setText(betInfo.mEndTime.substring(5, 16));
		else
			holder.endTimeView.setText("");

		holder.betView.setText(betInfo.mTouZhu);
		if (betInfo.mDan.equals("0")) {
			holder.danView.setText("-");
		} else {
			holder.danView.setText("√");
		}


		return view;
	}
}
