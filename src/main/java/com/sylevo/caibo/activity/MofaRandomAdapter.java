/*
 * List adapter for MoFaActivity's number rows: each row shows redNumbers[position], and for
 * lottery ids "001" and "113" also blueNumbers[position] in a second text view, which is hidden
 * otherwise.
 */
package com.sylevo.caibo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibowin.R;

class MofaRandomAdapter extends BaseAdapter
{
	final MoFaActivity activity;

	MofaRandomAdapter( final MoFaActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	public int getCount( )
	{
		// Row count comes from redNumbers alone, so blueNumbers needs at least as many entries
		// whenever the second column is shown.
		return activity.redNumbers.length;
	}

	@Override
	public Object getItem( final int position )
	{
		return activity.redNumbers[position];
	}

	@Override
	public long getItemId( final int position )
	{
		return position;
	}

	@Override
	public View getView( final int position, View convertView, final ViewGroup parent )
	{
		final String str_ssq = activity.redNumbers[position];
		// Replaces the activity's shared inflater field on every call, built from appContext.
		activity.inflater = LayoutInflater.from( activity.appContext );
		MoFaViewHolder viewHolder = null;

		if ( convertView == null )
		{
			convertView = activity.inflater.inflate( R.layout.mofa_random_item, null );

			viewHolder = new MoFaViewHolder( activity );
			viewHolder.titleView = (TextView) convertView.findViewById( R.id.random_red_tv );
			viewHolder.contentView = (TextView) convertView.findViewById( R.id.random_blue_tv );

			convertView.setTag( viewHolder );
		}
		else
			viewHolder = (MoFaViewHolder) convertView.getTag( );

		// Visibility is set in both branches because a recycled row may carry the other state.
		if ( "001".equals( activity.lotteryId ) || "113".equals( activity.lotteryId ) )
		{
			viewHolder.contentView.setVisibility( View.VISIBLE );
			final String blue = activity.blueNumbers[position];
			viewHolder.contentView.setText( blue );
		}
		else
			viewHolder.contentView.setVisibility( View.GONE );

		viewHolder.titleView.setText( str_ssq );

		return convertView;
	}
}
