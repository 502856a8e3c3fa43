package com.sylevo.core.response;

public class StringListResponse {
}
