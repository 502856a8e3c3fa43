package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the tapped entry to the calling screen and closes this one.
 */
class BaiduPoiItemClickListener implements AdapterView.OnItemClickListener
{
	final BaiduMapActivity activity;

	BaiduPoiItemClickListener( final BaiduMapActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick( final AdapterView<?> arg0, final View arg1, final int arg2, final long arg3 )
	{
		final Intent intent = new Intent( );
		final Bundle bundle = new Bundle( );

		// arg2 indexes locationResults directly. The result keys, including "Lan" for the
		// latitude, must match what the caller reads.
		bundle.putDouble( "Lan", activity.locationResults.get( arg2 ).lat );
		bundle.putDouble( "Lon", activity.locationResults.get( arg2 ).lon );
		bundle.putString( "Address", activity.locationResults.get( arg2 ).address );
		bundle.putString( "province", activity.locationResults.get( arg2 ).province );
		bundle.putString( "district", activity.locationResults.get( arg2 ).district );
		bundle.putString( "city", activity.locationResults.get( arg2 ).city );
		bundle.putString( "name", activity.locationResults.get( arg2 ).name );

		intent.putExtras( bundle );
		activity.setResult( Activity.RESULT_OK, intent );
		activity.finish( );

	}
}
