/*
 * Scrolls scrollView to bring anchorView up under the title bar, taking the status bar, the title
 * bar and a 5 dp gap off the anchor's on-screen top.
 */
package com.sylevo.caibo.activity;

import android.graphics.Rect;
import android.view.ViewGroup;

class ScrollAdjustRunnable implements Runnable
{
	final MyBetRecordInfoActivity activity;

	ScrollAdjustRunnable( final MyBetRecordInfoActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	public void run( )
	{
		ViewGroup.MarginLayoutParams el_mlp = null;
		el_mlp = (ViewGroup.MarginLayoutParams) activity.scrollView.getLayoutParams( );
		// Setting the same params again makes the scroll view request a new layout.
		activity.scrollView.setLayoutParams( el_mlp );

		int height = activity.baseLayout.titleBar.getHeight( );
		final Rect r = new Rect( );
		activity.getWindow( ).getDecorView( ).getWindowVisibleDisplayFrame( r );
		final int statusBar = r.top;

		final Rect rect = new Rect( );
		activity.anchorView.getGlobalVisibleRect( rect );
		// scroll so the anchor sits just below the title bar
		height += statusBar;
		// Example: anchor top 800 px, status bar 50, title bar 100 and density 2 give 800 - 150 -
		// 10 = 640 px of scroll.
		height = (int) ( rect.top - height - 5.0F * activity.density );

		activity.scrollView.scrollTo( 0, height );
	}

}
