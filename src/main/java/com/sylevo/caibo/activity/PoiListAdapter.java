/*
 * List adapter over BaiduMapActivity's poiList that shows each entry's name and address in a row.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibowin.R;

class PoiListAdapter extends BaseAdapter
{	
	final BaiduMapActivity activity;
	
	PoiListAdapter(final BaiduMapActivity activity){
		this.activity=activity;
	}
	@Override
	public int getCount( )
	{
		// A null poiList yields zero rows, so getItem and getView are only reached once the list
		// exists.
		return activity.poiList == null ? 0 : activity.poiList.size( );
	}

	@Override
	public Object getItem( final int position )
	{
		return activity.poiList.get( position );
	}

	@Override
	public long getItemId( final int position )
	{
		return position;
	}

	@Override
	public View getView( final int position, View convertView, final ViewGroup parent )
	{
		if ( convertView == null )
		{
			// Passing the parent with attachToRoot false keeps the row's XML layout params without
			// adding the row to the list.
			convertView = activity.getLayoutInflater( ).inflate( R.layout.arrayadapter_item_one, parent, false );
		}
		// No holder is used, so both text views are looked up on every bind.
		final TextView name = (TextView) convertView.findViewById( R.id.poi_name );
		name.setText( activity.poiList.get( position ).name );

		final TextView address = (TextView) convertView.findViewById( R.id.poi_address );
		address.setText( activity.poiList.get( position ).address );

		return convertView;
	}

}
