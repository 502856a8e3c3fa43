package com.zentarex.common.parse;

public class ResponseParser {
}
