package com.zentarex.common.net;

public class HttpConnection {
}
