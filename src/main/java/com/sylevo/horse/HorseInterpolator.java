/*
 * Piecewise-linear interpolator with two curves that meet their segments at inputs 0.3 and 0.6.
 * Mode -1 gives 0.24 and 0.42 at those points, and any other mode gives 0.15 and 0.33. Both curves
 * reach 0.65 at input 1.
 */
package com.sylevo.horse;

import android.view.animation.Interpolator;

public class HorseInterpolator implements
		Interpolator {
	private int mode = -1;

	public HorseInterpolator(int mode) {
		this.mode = mode;
	}

	@Override
	public float getInterpolation(float input) {
		if (mode != -1) {
			if (input <= 0.3f) {
				return 0.5f * input;
			} else if (input > 0.3f
					&& input <= 0.6) {
				return ((float) (0.6 * input - 0.03));
			} else if (input > 0.6f
					&& input <= 1.0f) {
				return ((float) (0.8f * input - 0.15));
			}
		} else {
			if (input <= 0.3f) {
				return 0.8f * input;
			} else if (input > 0.3f
					&& input <= 0.6f) {
				return (float) (0.6 * input + 0.06);
			} else if (input > 0.6f
					&& input <= 1.0f) {
				return (float) (0.575 * input + 0.075);
			}
		}
		// Only an input above 1 gets here, and it maps to 0.
		return 0;
	}
}
