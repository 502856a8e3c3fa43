package com.sylevo.model.account;

/**
 * An account record title.
 */
public class AccountRecord {
	public String title;
}
