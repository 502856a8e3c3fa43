/*
 * List adapter that shows one row per CityInfo with the city name in the row's text view; rows are
 * recycled through a LocationViewHolder kept in the view tag.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibo.CityInfo;
import com.sylevo.caibowin.R;

import java.util.List;

public class LocationAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	/**
	 * The caller's list is kept by reference, not copied, so changes to it show after
	 * notifyDataSetChanged; it must not be null.
	 */
	private List<CityInfo> items;

	public LocationAdapter(final Context context, final List<CityInfo> items)
	{
		inflater = LayoutInflater.from( context );
		this.items = items;
	}

	@Override
	public int getCount( )
	{
		return items.size( );
	}

	@Override
	public Object getItem( final int i )
	{
		return items.get( i );
	}

	@Override
	public long getItemId( final int i )
	{
		// The id is just the position, so ids are not stable when the list changes.
		return i;
	}

	@Override
	public View getView( final int position, View v, final ViewGroup p )
	{
		LocationViewHolder holder;

		if ( v == null )
		{
			v = inflater.inflate( R.layout.location_row, null );
			holder = new LocationViewHolder( this );
			holder.label = (TextView) v.findViewById( R.id.text );
			v.setTag( holder );
		}
		else
		{
			holder = (LocationViewHolder) v.getTag( );
		}

		final CityInfo item = items.get( position );

		holder.label.setText( item.getName( ) );

		return v;
	}
}
