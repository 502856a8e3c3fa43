/*
 * Clears cached files and then reports completion: it empties Glide's disk cache, deletes two
 * folders under the app cache directory and one on external storage when that is mounted, and
 * finally sends message what=2 to the activity's messageHandler.
 */
package com.sylevo.caibo.activity;

import android.os.Environment;

import ext.io.file.util.FileUtils;

import java.io.File;

class CacheClearTask implements Runnable
{
	final MoreItemsActivity activity;

	CacheClearTask( final MoreItemsActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	public void run( )
	{
		try
		{
			File cacheFileFolder = null;

			com.bumptech.glide.Glide.get( activity ).clearDiskCache( );

			cacheFileFolder = new File( activity.getCacheDir( ), "picasso-cache" );
			if ( cacheFileFolder.exists( ) )
			{
				FileUtils.deleteFile( cacheFileFolder );
			}

			cacheFileFolder = new File( activity.getCacheDir( ), "/cache" );

			if ( cacheFileFolder.exists( ) )
			{
				FileUtils.deleteFile( cacheFileFolder );
			}

			if ( Environment.getExternalStorageState( ).equals( Environment.MEDIA_MOUNTED ) )
			{
				final File file = new File( Environment.getExternalStorageDirectory( ), "/sylevo/caibo/cache" );
				if ( file.exists( ) )
					FileUtils.deleteFile( file );
			}
		}
		catch ( final Exception e )
		{
			e.printStackTrace( );
		}
		// Sent outside the try block so the completion message goes out even when a delete throws.
		activity.messageHandler.sendMessage( activity.workerHandler.obtainMessage( 2 ) );
	}
}
