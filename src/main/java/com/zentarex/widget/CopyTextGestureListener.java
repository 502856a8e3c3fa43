/*
 * Gesture callbacks for a CopyTextView in which only a long press does anything: it copies the
 * view's text to the clipboard, shows a toast and sets the view's background to the trans color.
 * Every other callback reports the event as not handled.
 */
package com.zentarex.widget;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

import com.sylevo.caibowin.R;

class CopyTextGestureListener implements
		GestureDetector.OnGestureListener {

	final CopyTextView view;

	CopyTextGestureListener(CopyTextView copyTextView) {
		view = copyTextView;
	}

	public boolean onDown(MotionEvent e) {
		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	public void onLongPress(MotionEvent e) {
		ClipboardManager clip = (ClipboardManager) view.getContext()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// Copies the text as a plain string, so any styling spans on the view's text are dropped.
		clip.setText(view.getText().toString());
		Toast.makeText(view.getContext(), "已复制到粘贴板", 1000).show();
		view.setBackgroundColor(view.getContext().getResources()
				.getColor(R.color.trans));
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent e) {

	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
