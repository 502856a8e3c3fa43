package com.zentarex.common.request;

/**
 * What an executor knows of the call it carries out.
 */
public interface RequestRelay {

	short getCallId();

	boolean isCacheable();

	void fail(Exception e);
}
