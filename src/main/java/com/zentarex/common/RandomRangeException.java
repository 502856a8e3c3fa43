/*
 * Checked exception whose getMessage returns the string passed to the constructor.
 */
package com.zentarex.common;

public class RandomRangeException extends Exception {
	public String message = "";
	public RandomRangeException(String mg){
		this.message = mg;
	}
	public String getMessage(){
		return this.message;
	}
}
