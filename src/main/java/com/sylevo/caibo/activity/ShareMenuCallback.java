/*
 * Handles the share menu: action 4 checks login, maps the chosen row to a share type, reshapes the
 * screen for a screenshot, measures it and posts a ShareRunnable; action 5 with item 0 only closes
 * the menu. Every path returns false.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.control.DialogCallback;

class ShareMenuCallback implements DialogCallback
{
	final MyBetRecordInfoActivity activity;

	ShareMenuCallback( final MyBetRecordInfoActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	public boolean handleAction( final int aid, final Object... args )
	{
		switch ( aid )
		{
			case 4:
				
				if ( ! ( activity.isLogin( ) ) )
				{
					activity.showNotLoginToast( activity.context );
					return false;
				}
				
				final int position = Integer.parseInt( args[0].toString( ) );
				String type = "0";

				// When neither isCaipiao365 nor isCaipiaoDaoJia holds, row 0 gives "1"; otherwise
				// row 0 gives "5", which ShareRunnable sends to wechatShare, and row 1 gives "1";
				// any other row keeps "0".
				if ( ! ( activity.isCaipiao365( ) || activity.isCaipiaoDaoJia( ) ) )
				{
					switch ( position )
					{
						case 0:
							type = "1";
							break;
					}
				}
				else
				{
					switch ( position )
					{
						case 0:
							com.umeng.analytics.MobclickAgent.onEvent( activity.context, "event_wodecaipiao_weixinfenxiang" );

							
							type = "5";
							break;
						case 1:
							type = "1";
							break;
					}
				}

				activity.shareMenuDialog.dismiss( );
				activity.baseLayout.headerView.setVisibility( View.GONE );
				activity.prepareScreenshot( );
				activity.shareFooter.setVisibility( View.VISIBLE );
				int shareRowsHeight = 0;

				activity.shotHeight = 0;
				for ( int i = 0; i < activity.contentLayout.getChildCount( ); i++ )
				{
					shareRowsHeight = shareRowsHeight + activity.contentLayout.getChildAt( i ).getHeight( );
				}
				// Example: child heights 200, 300 and 150 plus a header of 80 give shotHeight 730.
				activity.shotHeight = shareRowsHeight + activity.headerLayout.getHeight( );
				
				if ( activity.shareTitle != null && !activity.shareTitle.equals( "" ) )
				{
					activity.shareTitleText.setText( activity.shareTitle );
				}
				else
				{
					activity.shareTitleText.setText( activity.betRecord.playName );
				}
				
				// Posted so the screenshot is taken after the visibility changes above have been
				// laid out.
				activity.contentLayout.post( new ShareRunnable(this,type) );

				break;
			case 5:
				final int item = Integer.parseInt( args[0].toString( ) );

				switch ( item )
				{
					case 0:
						activity.shareMenuDialog.dismiss( );
						break;
				}
				break;

		}

		return false;
	}

}
