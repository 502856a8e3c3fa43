package com.zentarex.common.http;

public class Request {
}
