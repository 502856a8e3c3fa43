package com.sylevo.client.response;

/**
 * The play type the user last bet with, as reply 1534 (BetListResponse) carries it.
 */
public class PlayTypeInfo {
	public String playType;
}
