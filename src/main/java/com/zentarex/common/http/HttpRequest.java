package com.zentarex.common.http;

public class HttpRequest {
}
