/*
 * List adapter that shows one row per BetItemTag plus one extra footer row that holds a trash
 * layout. getView fills item rows with the formatted number, label, miss value and selection
 * colours, and attaches fresh click and touch listeners to each row's trash layout.
 * BallTouchListener and its chained animation listeners read the context, footer view and
 * animating flag from this adapter. The trash layout shows on the footer row once at least one
 * item is selected. Labels are read by row position, so the labels list must be at least as long
 * as the items list.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.core.model.BetItemTag;
import com.sylevo.betting.ChineseNumber;

import java.util.ArrayList;

public class Happy10Adapter extends BaseAdapter {
	LayoutInflater inflater;
	Context context;
	View.OnClickListener itemClickListener;
	View.OnClickListener footerClickListener;

	Happy10Adapter( Context _context, ArrayList<BetItemTag> _items, ArrayList<String> _tempTitles , View.OnClickListener _clickListener , View.OnClickListener _footerClickListener ) {
		inflater = LayoutInflater.from( _context );
		context = _context;
		itemClickListener = _clickListener;
		footerClickListener = _footerClickListener;
		
		// Both lists are stored by reference, so later changes the caller makes to them appear on
		// the next getView.
		setItems( _items );
		setLabels( _tempTitles );
	}
	
	private String formatBallNumber( String _text ) {

		// The text is parsed as an int first, so non-numeric text throws NumberFormatException;
		// for example "07" becomes 7 before ChineseNumber formats it.
		return ChineseNumber.formatNumber( Integer.valueOf( _text ) );
	}

	private String formatText( String _text ) {

		return ChineseNumber.formatText( _text );
	}
	
	ArrayList<BetItemTag>items;
	public ArrayList<BetItemTag> getItems() {
		// Creates an empty list on demand, so getCount and getView still work when no items were
		// set.
		if( items == null )
			items = new ArrayList<BetItemTag>();
		return items;
	}

	public void setFooterView( View footerView ) {
		this.footerView = footerView;
	}

	public void setItems( ArrayList<BetItemTag> items ) {
		this.items = items;
	}

	ArrayList<String>labels;
	public ArrayList<String> getLabels() {
		return labels;
	}

	public void setLabels( ArrayList<String> labels ) {
		this.labels = labels;
	}
	
	public View getFooterView() {
		return footerView;
	}
	
	/**
	 * Counts the items whose isSelected is true; for three items with only the second selected,
	 * the result is 1.
	 */
	public int countChecked() {

		int result = 0;
		for( int i = 0 ; i < items.size() ; ++i ) {
			if( items.get( i ).isSelected() )
				++result;
		}

		return result;
	}

	// one extra row for the trash-can footer
	@Override
	public int getCount() {
		// With 5 items the count is 6, and position 5 is the footer row.
		return getItems().size() + 1;
	}

	@Override
	public Object getItem( int position ) {

		// No item objects are exposed; rows read getItems directly.
		return null;
	}

	@Override
	public long getItemId( int position ) {

		// Every row reports id 0.
		return 0;
	}

	/**
	 * BigAnimListener sets this to 1 when the gai animation starts, and BigAnimEndListener sets it
	 * back to 0; while it is non-zero, getView leaves the trash layout as the earlier branches set
	 * it.
	 */
	int animating = 0;
	/**
	 * Holds the item of the row being bound; on the footer row it keeps the item from the previous
	 * call.
	 */
	BetItemTag selectedItem = null;
	/**
	 * getView sets this to whichever row view it bound most recently, not only the footer row, and
	 * the animation listeners look up the gai and tong views in it.
	 */
	View footerView = null;

	@Override
	public View getView( int position , View convertView , ViewGroup parent ) {

		if( position < getItems().size() ) {
			selectedItem = getItems().get( position );
		}

		Happy10ViewHolder holder;
		// A recycled row already carries its Happy10ViewHolder as its tag, so only new rows are
		// inflated and have their item views looked up.
		if( convertView == null ) {
			holder = new Happy10ViewHolder( this );
			convertView = inflater.inflate( R.layout.happy10daitem , null );

			holder.itemLayout = (LinearLayout)convertView.findViewById( R.id.happy10_dalin );
			holder.numberText = (TextView)convertView.findViewById( R.id.happy10_da_tv1 );
			holder.unitText = (TextView)convertView.findViewById( R.id.happy10_da_tv2 );
			holder.labelText = (TextView)convertView.findViewById( R.id.happy10_da_tv3 );
			holder.missText = (TextView)convertView.findViewById( R.id.happy10_da_tv4 );

			convertView.setTag( holder );
		}
		else {
			holder = (Happy10ViewHolder)convertView.getTag();
		}

		// The trash-layout views are looked up on every bind, whether the row is new or recycled.
		holder.trashLayout = (LinearLayout)convertView.findViewById( R.id.lajitong );
		holder.canImage = (ImageView)convertView.findViewById( R.id.tong );
		holder.lidImage = (ImageView)convertView.findViewById( R.id.gai );

		if( position < getItems().size() ) {
			String bigindex = selectedItem.getNumber();

			// A Typeface is created from the asset file twice each time an item row is bound.
			holder.numberText.setTypeface( Typeface.createFromAsset( context.getAssets() , "fonts/newnum.ttf" ) );
			holder.unitText.setTypeface( Typeface.createFromAsset( context.getAssets() , "fonts/newnum.ttf" ) );

			holder.numberText.getPaint().setFakeBoldText( true );
			holder.unitText.getPaint().setFakeBoldText( true );

			holder.numberText.setText( formatBallNumber( bigindex ) );
			holder.unitText.setText( formatText( "个" ) );
			holder.labelText.setText( getLabels().get( position ) );
			// A miss value of -1 shows as "-"; any other value, such as 12, shows as "12".
			holder.missText.setText( ( selectedItem.getMissionValue() == -1 ) ? "-" : ( "" + selectedItem.getMissionValue() ) );
			holder.missText.setTextColor( context.getResources().getColor( selectedItem.getMissionColorRes() ) );
			holder.missText.setVisibility( View.GONE );

			// The item is stored as the row's tag so the shared itemClickListener can tell which
			// item was clicked.
			holder.itemLayout.setTag( selectedItem );
			holder.itemLayout.setOnClickListener( itemClickListener );
			// Selected items get the pressed background and white1 text; all other items get the
			// normal background and titletextcolor.
			holder.itemLayout.setBackgroundResource( selectedItem.isSelected() ? R.drawable.happy10_press : R.drawable.happy10_normal );
			holder.unitText.setTextColor( selectedItem.isSelected() ? context.getResources().getColor( R.color.white1 ) : context.getResources().getColor( R.color.titletextcolor ) );
			holder.labelText.setTextColor( selectedItem.isSelected() ? context.getResources().getColor( R.color.white1 ) : context.getResources().getColor( R.color.titletextcolor ) );
			holder.numberText.setTextColor( selectedItem.isSelected() ? context.getResources().getColor( R.color.white1 ) : context.getResources().getColor( R.color.titletextcolor ) );

			// The miss text, hidden just above, is shown again when the key_is_showmission setting
			// is true, which is its default when unset.
			boolean ismission = AppSettings.getSettingBooleanWithDefault( context , "key_is_showmission" , true );
			holder.missText.setVisibility( ismission ? View.VISIBLE : View.GONE );

		}

		setFooterView( convertView );

		if( position < getItems().size() ) {
			holder.itemLayout.setVisibility( View.VISIBLE );
			holder.trashLayout.setVisibility( View.GONE );
		}

		// The position equal to the item count is the footer row: its item layout is hidden and
		// its trash layout shown.
		if( position == getItems().size() ) {
			holder.itemLayout.setVisibility( View.GONE );
			holder.trashLayout.setVisibility( View.VISIBLE );
		}

		// Each bind attaches new listener instances; the touch listener starts the animations on
		// touch-up but does not consume the event.
		holder.trashLayout.setOnClickListener( new Happy10DelayedClickListener(this));
		holder.trashLayout.setOnTouchListener( new BallTouchListener(this));

		// On the footer row with at least one selected item, the trash layout shows. In every
		// other case it is hidden only when animating is 0; for example, with nothing selected and
		// no animation running, the footer row's trash layout ends up hidden.
		if( countChecked() >= 1 && position == getItems().size() ) {
			convertView.setVisibility( View.VISIBLE );
			holder.trashLayout.setVisibility( View.VISIBLE );
		}
		else if( animating == 0 ) {
			holder.trashLayout.setVisibility( View.GONE );
		}

		return convertView;
	}
}
