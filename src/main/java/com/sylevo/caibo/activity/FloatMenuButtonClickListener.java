/*
 * Click handler for one float-menu button. It sets menuOpen, hides the server text, then shrinks
 * every other button and expands the tapped one, each over 300 ms.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ImageButton;

/**
 * The tapped button grows and fades; the others shrink away.
 */
class FloatMenuButtonClickListener implements View.OnClickListener {

	final FloatMenuActivity activity;
	final ImageButton button;
	final int index;

	FloatMenuButtonClickListener(FloatMenuActivity activity, ImageButton button, int index) {
		this.activity = activity;
		this.button = button;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// Set true before any animation starts; FloatMenuFadeInListener is what sets this flag
		// back to false.
		activity.menuOpen = true;
		activity.setServerTextVisible(false);
		// Buttons are compared by reference, so only the tapped instance is left out of the
		// shrink.
		for (ImageButton other : activity.menuButtons) {
			if (other != button)
				other.startAnimation(activity.createShrinkAnimation(300, other));
		}
		button.startAnimation(activity.createExpandAnimation(300, button, index));
	}
}
