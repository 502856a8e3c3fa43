/*
 * Totals the bytes in Glide's photo cache directory, two folders under the app cache directory
 * and, when external storage is mounted, a folder there, then passes the sum to messageHandler as
 * message what=1 for CacheSizeHandler to format.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.os.Environment;

import com.zentarex.common.util.log.Logger;

import ext.io.file.util.FileUtils;

import java.io.File;

class CacheSizeCalculator implements Runnable
{
	final MoreItemsActivity activity;

	CacheSizeCalculator( final MoreItemsActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	public void run( )
	{
		// Kept as a double because CacheSizeHandler casts msg.obj to Double; boxing another number
		// type here would make that cast fail.
		double countSize = 0;

		File cacheFileFolder = null;

		final File glideFolder = com.bumptech.glide.Glide.getPhotoCacheDir( (Context) activity );
		if ( glideFolder.exists( ) )
		{
			countSize += FileUtils.sizeOf( glideFolder );
		}

		cacheFileFolder = new File( activity.getCacheDir( ), "picasso-cache" );
		if ( cacheFileFolder.exists( ) )
		{
			countSize += FileUtils.sizeOf( cacheFileFolder );
		}

		// File with a child of "/cache" resolves under the cache directory, not at the filesystem
		// root.
		cacheFileFolder = new File( activity.getCacheDir( ), "/cache" );
		if ( cacheFileFolder.exists( ) )
		{
			countSize += FileUtils.sizeOfDirectory( cacheFileFolder );
		}
		
		if ( Environment.getExternalStorageState( ).equals( Environment.MEDIA_MOUNTED ) )
		{
			final String path = "/sylevo/caibo/cache";
			final File file = new File( Environment.getExternalStorageDirectory( ), path );
			if ( file.exists( ) )
			{
				countSize += FileUtils.sizeOf( file );
			}
		}

		Logger.log( "MoreItemActivity ", "cache size = " + countSize );
		activity.messageHandler.sendMessage( activity.workerHandler.obtainMessage( 1, countSize ) );
	}
}
