/*
 * Declares one argument-free execute method for a unit of work.
 */
package com.zentarex.widget;

public interface Task {
	public void execute();
}
