/*
 * Lets a dialog report a user action as an id plus data.
 */
package com.zentarex.control;

public interface DialogCallback {
	boolean handleAction(int actionId,Object... data);
}
