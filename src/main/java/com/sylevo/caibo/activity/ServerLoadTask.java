/*
 * Async task that pings two configured servers on a background thread, joins both results into one
 * string and shows it in networkText on the UI thread; its parameters are ignored.
 */
package com.sylevo.caibo.activity;

import android.os.AsyncTask;

class ServerLoadTask extends AsyncTask<String, Void, String>
{
	final MoreItemsActivity activity;

	ServerLoadTask( final MoreItemsActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	protected String doInBackground( final String... params )
	{
		return loadServers( params );
	}

	@Override
	protected void onPostExecute( final String result )
	{
		showResult( result );
	}

	protected void showResult( final String result )
	{
		activity.networkText.setText( result );
	}

	protected String loadServers( final String... params )
	{
		return activity.pingHost( com.sylevo.caibo.ServerConfig.host("203.0.113.2") ) + activity.pingHost( com.sylevo.caibo.ServerConfig.host("lottery-api.example") );
	}

}
