package com.sylevo.base.async.request;

public class PendingRequest {
}
