package com.sylevo.lib.bean;

/**
 * The result of an issue check.
 */
public class IssueCheckResult {
	public String result;
}
