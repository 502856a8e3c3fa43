/*
 * Returns a picked place to the activity that started BaiduMapActivity: when a list row is tapped,
 * the matching locationResults entry is copied into a Bundle of coordinates, address, province,
 * district, city and name, set as the result with RESULT_OK, and the activity finishes.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class BaiduPoiItemClickListener implements AdapterView.OnItemClickListener
{
	final BaiduMapActivity activity;

	BaiduPoiItemClickListener( final BaiduMapActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick( final AdapterView<?> parent, final View view, final int position, final long id )
	{
		final Intent intent = new Intent( );
		final Bundle bundle = new Bundle( );

		// position indexes locationResults directly. The result keys, including "Lan" for the
		// latitude, must match what the caller reads.
		bundle.putDouble( "Lan", activity.locationResults.get( position ).lat );
		bundle.putDouble( "Lon", activity.locationResults.get( position ).lon );
		bundle.putString( "Address", activity.locationResults.get( position ).address );
		bundle.putString( "province", activity.locationResults.get( position ).province );
		bundle.putString( "district", activity.locationResults.get( position ).district );
		bundle.putString( "city", activity.locationResults.get( position ).city );
		bundle.putString( "name", activity.locationResults.get( position ).name );

		intent.putExtras( bundle );
		// setResult has to come before finish, because a result set after finish is not delivered
		// to the caller.
		activity.setResult( Activity.RESULT_OK, intent );
		activity.finish( );

	}
}
