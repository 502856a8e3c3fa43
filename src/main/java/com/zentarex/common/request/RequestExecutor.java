package com.zentarex.common.request;

public class RequestExecutor {
}
