package com.pridavio.expert.recommend.app.view;

/**
 * Toast levels of Utils.makeText.
 */
public class Customtoast {
	public static final int COMMON_TOAST_LEVEL = 0;
}
