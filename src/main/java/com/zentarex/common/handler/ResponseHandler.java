package com.zentarex.common.handler;

public class ResponseHandler {
}
